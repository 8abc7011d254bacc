/*
 * Shows a fixed drill-bit layout with an icon in the title bar and an ad view; it has no input
 * handling. requestWindowFeature must run before setContentView.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.evnefen.garagebuddy.free.R;

public class DrillBitActivity extends Activity {
	
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView( R.layout.drill_bit_activity );
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.drill_icon );
    	
        AdTracker.attachAdView( this );
    }
}
