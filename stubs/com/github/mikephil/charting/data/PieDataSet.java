// Stand-in for MPAndroidChart (a chart renderer, not served by any registry reachable here):
// only the members BalanceActivity calls. It keeps what it is given and draws nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

	private final List<PieEntry> entries;
	private final String label;

	public PieDataSet(List<PieEntry> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

	public void setColors(int... colors) {
	}

	public void setSliceSpace(float space) {
	}

	public void setValueTextColor(int color) {
	}

	public void setValueTextSize(float size) {
	}
}
