package com.evnefen.garagebuddy;

import android.view.View;

/**
 * 
 * This class will allow the user's actions to be responded to by the app.
 * 
 *
 */
final class DisplacementClickListener implements View.OnClickListener {

	/** The activity */
	private DisplacementCalcStandardActivity activity = null;
	
	/**
	 * 
	 * Creates an instance of the button listener
	 * 
	 * @param activity				The calling activity
	 */
	DisplacementClickListener( DisplacementCalcStandardActivity activity ) {
		this.activity = activity;
	}	
	
	
	/**
	 * Any click on the attached view runs calculate. Which view was clicked is ignored.
	 */
	@Override
	public final void onClick(View v) {
		this.activity.calculate();
	}
	
	
}
