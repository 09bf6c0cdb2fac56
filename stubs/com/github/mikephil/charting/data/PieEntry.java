// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.data;

public class PieEntry {

	private final float value;
	private final String label;

	public PieEntry(float value, String label) {
		this.value = value;
		this.label = label;
	}
}
