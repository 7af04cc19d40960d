// Stand-in for HolographicDisplays' TextLine: a line of text.
package com.gmail.filoghost.holographicdisplays.api.line;

public class TextLine implements HologramLine {
	private final String text;

	public TextLine(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
