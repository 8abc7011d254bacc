package com.evnefen.garagebuddy;

import android.widget.CompoundButton;

final class CarbFlowCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * instance of the activity for callback
	 */
	private CarbFlowCalcActivity activity;
	
	// the constructor for the units toggle listener
    CarbFlowCheckedListener(final CarbFlowCalcActivity activity) { this.activity = activity; }
	
    @Override
    public final void onCheckedChanged(final CompoundButton unusedButton, final boolean imperial) { 
    	// Passes the switch's new state straight to the activity as the imperial flag. The button
    	// itself is not used.
    	CarbFlowCalcActivity.updateUnits(activity, imperial);
    }
}
