/*
 * Rebuilds the wire gauge activity's table through populateTable on every checked-state change,
 * without using the new state.
 */
package com.evnefen.garagebuddy;

import android.widget.CompoundButton;

/**
 * 
 * This is a check listener for wire gauge
 * 
 */
final class WireGaugeCheckListener implements CompoundButton.OnCheckedChangeListener {

	private WireGaugeActivity activity = null;
	
	WireGaugeCheckListener( WireGaugeActivity activity ) {
		this.activity = activity;
	}
	
	
	@Override
	public final void onCheckedChanged( CompoundButton buttonView, boolean isChecked ) {
		this.activity.populateTable(); 
	}

}
