// Stand-in for HolographicDisplays' HologramLine: a line of a hologram.
package com.gmail.filoghost.holographicdisplays.api.line;

public interface HologramLine {
}
