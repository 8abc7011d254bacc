/*
 * Runs the rev-limit activity's updateConversions on every checked-state change, without using
 * which button changed or its new state.
 */
package com.evnefen.garagebuddy;

import android.widget.CompoundButton;

final class RevLimitCheckListener implements CompoundButton.OnCheckedChangeListener {

	private RevLimitActivity activity = null;
	
	RevLimitCheckListener( RevLimitActivity activity ) {
		this.activity = activity;
	}	
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.updateConversions();
	}

}
