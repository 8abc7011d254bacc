/*
 * Sets up a two-tab screen in which each tab runs a whole calculator activity: the compression
 * ratio calculator under the tag "standard" and the head milling calculator under the tag
 * "milling". Both tabs use the compression icon, and the ad view is attached once both tabs exist.
 */
package com.evnefen.garagebuddy;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.evnefen.garagebuddy.free.R;

/**
 * Tab host holding the compression ratio and head milling calculators, each as its own child
 * activity.
 */
public class CompressionRatioCalcsActivity extends TabActivity {

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        // The left-icon feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added; the icon can only be set after that.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView( R.layout.compression_ratio_calcs_activity );
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.compression_icon );

    	Resources resources = getResources();
    	TabHost tabHost = getTabHost();

        Intent intent;
        TabSpec tabSpec;
        String label;
        Drawable icon;

        // Passing an Intent to setContent makes the tab host start that activity and show its
        // window as the tab's body, so each calculator keeps its own state and dialogs.
        intent = new Intent().setClass( this, CompressionRatioCalcStandardActivity.class );
        label = resources.getString( R.string.compression_ratio_label );
        icon = resources.getDrawable( R.drawable.compression_icon );
        tabSpec = tabHost.newTabSpec( "standard" ).setIndicator( label, icon ).setContent( intent );
        tabHost.addTab( tabSpec );

        intent = new Intent().setClass( this, HeadMillingCalcActivity.class );
        label = resources.getString( R.string.head_milling_label );
        icon = resources.getDrawable( R.drawable.compression_icon );
        tabSpec = tabHost.newTabSpec( "milling" ).setIndicator( label, icon ).setContent( intent );
        tabHost.addTab( tabSpec );

        AdTracker.attachAdView( this );
    }
}
