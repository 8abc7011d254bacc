package com.evnefen.garagebuddy;

import android.content.Intent;

final class SplashFinishRunnable implements Runnable {

	/**
	 * the splash activity that starts the main menu and finishes
	 */
	private SplashActivity activity;
	
	// the constructor for the finish splash runnable
	SplashFinishRunnable(final SplashActivity activity) { this.activity = activity; }
	
	@Override
	final public void run() {
		final Intent activityLaunchIntent = new Intent(activity, MainMenuActivity.class);
		activity.startActivity(activityLaunchIntent);
		// Finishing the splash after starting the menu keeps it off the back stack, so Back does
		// not return to it.
		activity.finish();
	}
}
