/*
 * Shows a full-screen splash screen, records a page view for the pro or free case, starts
 * PhoneHomeTask and posts SplashFinishRunnable to run after a delay.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.evnefen.garagebuddy.free.R;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setFlags(flags, flags);
		setContentView(R.layout.splash_activity);

		// The delay is 1500 ms when isAdsDisabled() is true and 6000 ms otherwise.
		int buyDelay = 6000;
		int proDelay = 1500;
		int length = proDelay;

		if(AdTracker.isAdsDisabled()) { 
			length = proDelay;
		} else {
			length = buyDelay;
		}
		
		if(AdTracker.isAdsDisabled()) {
			AdTracker.trackPageView("/SplashScreenPro");
		}
		
		if(AdTracker.isAdsEnabled()) {
			AdTracker.trackPageView("/SplashScreenFree");
		}
		
		// The Handler is created on the main thread, so the runnable runs there once the delay has
		// passed.
		Handler handler = new Handler();
		handler.postDelayed(new SplashFinishRunnable(this), length);
		
		new PhoneHomeTask(this).execute();
		
		if(AdTracker.isAdsEnabled()) {
			Toast.makeText(this, R.string.pro_toast, Toast.LENGTH_LONG).show();
		}
	}
}
