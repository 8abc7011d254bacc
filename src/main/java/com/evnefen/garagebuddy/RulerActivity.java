/*
 * Shows a full-screen ruler layout with no title bar, then calls BugReporter.buildDeviceInfo with
 * this activity after the layout is set.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.evnefen.garagebuddy.free.R;

public class RulerActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ruler_activity);
		BugReporter.buildDeviceInfo(this);
	}
}
