/*
 * Horsepower-loss screen that sets a title-bar icon, hands the Calculate button to an
 * HpLossClickListener, which does the work, supplies its help text through populateHelp and
 * attaches an ad view.
 */
package com.evnefen.garagebuddy;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.evnefen.garagebuddy.free.R;

public class HpLossActivity extends GBActivity {

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.hp_loss_calculator_help_title;
		state.messageId = R.string.hp_loss_calculator_help_text;
		state.iconId = R.drawable.hp_loss_calculator_icon;
		return true;
	};
	
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView( R.layout.hp_loss_activity );
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.hp_loss_calculator_icon );
    	
        ((Button)this.findViewById( R.id.ButtonCalculate )).setOnClickListener( 
                new HpLossClickListener(this) );
        
        AdTracker.attachAdView( this );
    }
	
}
