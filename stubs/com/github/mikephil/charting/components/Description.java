// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.components;

public class Description {

	private String text = "";
	private float textSize;

	public void setText(String text) {
		this.text = text;
	}

	public void setTextSize(float size) {
		textSize = size;
	}
}
