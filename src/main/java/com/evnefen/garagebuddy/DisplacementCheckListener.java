/*
 * Runs the displacement activity's updateFields on every checked-state change of the button it is
 * attached to, whatever the new state is.
 */
package com.evnefen.garagebuddy;

import android.widget.CompoundButton;

final class DisplacementCheckListener implements CompoundButton.OnCheckedChangeListener {

	private DisplacementCalcStandardActivity activity = null;
	
	DisplacementCheckListener( DisplacementCalcStandardActivity activity ) {
		this.activity = activity;
	}	
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.updateFields();
	}

}
