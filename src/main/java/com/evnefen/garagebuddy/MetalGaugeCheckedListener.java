package com.evnefen.garagebuddy;

import android.widget.CompoundButton;

final class MetalGaugeCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	/**
	 * instance of the activity for callback
	 */
	private MetalGaugeActivity activity;
	
	// the constructor for the checked change listener
    MetalGaugeCheckedListener(final MetalGaugeActivity activity) { this.activity = activity; }
	
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    	// Every toggle rebuilds the whole table. Neither the button nor its new state is passed
    	// on.
    	activity.populateTable();
    }

}
