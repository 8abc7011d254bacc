package com.evnefen.garagebuddy;

import android.view.View;

/**
 * 
 * This class runs the rev limit calculation when clicked.
 *
 */
final class RevLimitClickListener implements View.OnClickListener {

	private RevLimitActivity activity = null;
	
	RevLimitClickListener( RevLimitActivity activity ) {
		this.activity = activity;
	}

	
	/**
	 * Any click on the attached view recalculates. Which view was clicked is ignored.
	 */
	@Override
	public final void onClick(View v) {
		this.activity.calculate();
	}	
}
