/*
 * Reads the units toggle and passes its checked state to both tire selectors, so they always share
 * one unit setting. A null toggle passes false to both.
 */
package com.evnefen.garagebuddy;

import android.view.View;

final class TireSizeToggleListener implements View.OnClickListener {

	private TireSizeCalcActivity activity = null;
	
	TireSizeToggleListener( TireSizeCalcActivity activity ) {
		this.activity = activity;
	}
	
	
	@Override
	public final void onClick(View v) {
		boolean useMetric = false;
		if( this.activity.unitsToggle != null ) {
			useMetric = this.activity.unitsToggle.isChecked();
		}
		
		this.activity.selectorCurrent.setMetric( useMetric );
		this.activity.selectorOther.setMetric( useMetric );
	}
	
	
}
