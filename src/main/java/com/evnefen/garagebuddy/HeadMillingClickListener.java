package com.evnefen.garagebuddy;

import android.view.View;

final class HeadMillingClickListener implements View.OnClickListener {
	
	/**
	 * instance of the activity to run the computation
	 */
	private HeadMillingCalcActivity activity;
	
	// the constructor for the button click listener
    HeadMillingClickListener(final HeadMillingCalcActivity activity) { this.activity = activity; }
	
    @Override
    public final void onClick(final View view) { 
    	// The button passes true to calculate, while the checkbox listener passes false. The
    	// clicked view is not used.
    	HeadMillingCalcActivity.calculate(activity, true);
    }
}
