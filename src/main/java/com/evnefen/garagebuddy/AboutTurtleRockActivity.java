package com.evnefen.garagebuddy;

import android.app.Activity;
import android.os.Bundle;

import com.evnefen.garagebuddy.free.R;

/**
 * Static text about the app and how to reach its maker.
 */
public class AboutTurtleRockActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}
}
