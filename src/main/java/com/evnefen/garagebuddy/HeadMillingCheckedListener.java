package com.evnefen.garagebuddy;

import android.widget.CompoundButton;

final class HeadMillingCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * instance of the activity to run the computation
	 */
	private HeadMillingCalcActivity activity;
	
	// the constructor for the checked change listener
    HeadMillingCheckedListener(final HeadMillingCalcActivity activity) { this.activity = activity; }
	
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) { 
    	// refreshStroke runs before calculate. The toggle passes false where the button passes
    	// true.
    	activity.refreshStroke();
    	HeadMillingCalcActivity.calculate(activity, false);
    }
}
