package com.evnefen.garagebuddy;

import android.view.View;

final class CarbFlowClickListener implements View.OnClickListener {
	
	/**
	 * instance of the activity for callback
	 */
    private CarbFlowCalcActivity activity;
	
	// the constructor for the compute click listener
    CarbFlowClickListener(final CarbFlowCalcActivity activity) { this.activity = activity; }
	
    @Override
    public final void onClick(final View unusedView) {
    	// Any click calls calculate on the activity. The clicked view is ignored.
    	CarbFlowCalcActivity.calculate(activity);
    }
}
