package com.evnefen.garagebuddy;

public final class TabStateHolder {
	private int selectedIndex;
	private int pendingIndex;
	private int previousIndex;
	/**
	 * instance of the tab activity this object belongs to
	 */
	private GBTabActivity tabActivity;
	
	protected TabStateHolder(GBTabActivity activity) {
		tabActivity = activity;
		// -1 marks that no tab has been selected, pending or previous yet.
		selectedIndex = -1;
		previousIndex = -1;
		pendingIndex = -1;
	}
}
