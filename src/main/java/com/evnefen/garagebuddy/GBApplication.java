package com.evnefen.garagebuddy;

import android.app.Application;

/**
 * Starts page tracking before any screen resumes, and turns on the ads of this free build.
 */
public class GBApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AdTracker.startTracking(this);
		AdTracker.enableAds();
	}
}
