/*
 * Hosts the two gearing screens as tabs: "standard", which runs GearingCalcStandardActivity, and
 * "recalc", which runs GearingCalcRecalcActivity, each with a label and icon from resources. A
 * title-bar icon and an ad view are added around them.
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

public class GearingCalcsActivity extends TabActivity {
	
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or the platform throws; the icon
        // is set only after the content exists.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView( R.layout.gearing_calcs_activity );
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.gearing_calculators_icon );
    	
    	Resources resources = getResources();
    	TabHost tabHost = getTabHost();
    	
        Intent intent;
        TabSpec tabSpec;
        String label;
        Drawable icon;
        
        intent = new Intent().setClass( this, GearingCalcStandardActivity.class );
        label = resources.getString( R.string.tire_gear_tab_title );        
        icon = resources.getDrawable( R.drawable.gearing_calculators_icon );
        // The first tab added is the one shown when the screen opens.
        tabSpec = tabHost.newTabSpec( "standard" ).setIndicator( label, icon ).setContent( intent );
        tabHost.addTab( tabSpec );
        
        intent = new Intent().setClass( this, GearingCalcRecalcActivity.class );
        label = resources.getString( R.string.regearing_section_title );        
        icon = resources.getDrawable( R.drawable.tire_size_calculator_icon );
        tabSpec = tabHost.newTabSpec( "recalc" ).setIndicator( label, icon ).setContent( intent );
        tabHost.addTab( tabSpec );
        
        // The ad view is attached after both tabs are in place.
        AdTracker.attachAdView( this );

    }
}
