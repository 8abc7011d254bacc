/*
 * Derives a car's weight distribution from four corner scale readings: the total, the front share,
 * the left share and the cross share, each share as a percentage with one decimal. Each of the
 * four edit fields gets its own CornerWeightKeyListener bound to this activity, and there is no
 * calculate button. recalculate keeps no totals between calls and reads all four fields every
 * time.
 */
package com.evnefen.garagebuddy;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * Shows the total weight and the front, left and cross shares from the four corner weights,
 * updated as keys are pressed.
 */
public class CornerWeightActivity extends GBActivity {

	/**
	 * All four fields are read on every call, so a change in any one of them, including deleting
	 * text, shows up in all four results. Cross is left front plus right rear, the diagonal pair.
	 * Front is the two fronts and left is the two left corners, each over the total.
	 */
	final void recalculate() {
		// An empty field counts as 0.
		String buffer = ((TextView)findViewById( R.id.EditLeftFront )).getText().toString();
		float leftFront = 0.0f;
		if ( buffer.length() > 0 ) {
			leftFront = parseFloat( buffer );
		}
		buffer = ((TextView)findViewById( R.id.EditRightFront )).getText().toString();
		float rightFront = 0.0f;
		if ( buffer.length() > 0 ) {
			rightFront = parseFloat( buffer );
		}
		buffer = ((TextView)findViewById( R.id.EditLeftRear )).getText().toString();
		float leftRear = 0.0f;
		if ( buffer.length() > 0 ) {
			leftRear = parseFloat( buffer );
		}
		buffer = ((TextView)findViewById( R.id.EditRightRear )).getText().toString();
		float rightRear = 0.0f;
		if ( buffer.length() > 0 ) {
			rightRear = parseFloat( buffer );
		}

		// The total is the divisor for all three shares, so it is tested for zero before any share
		// is formatted.
		float total = leftFront + rightFront + leftRear + rightRear;
		// No result while there is no weight to divide by; old results are cleared.
		if ( total == 0.0f ) {
			((TextView)findViewById( R.id.TextTotal )).setText( "" );
			((TextView)findViewById( R.id.TextFrontPercent )).setText( "" );
			((TextView)findViewById( R.id.TextLeftPercent )).setText( "" );
			((TextView)findViewById( R.id.TextCrossPercent )).setText( "" );
			return;
		}
		// E.g. 800, 780, 700 and 720 give 3000, 52.7 % front, 50.0 % left and 50.7 % cross.
		((TextView)findViewById( R.id.TextTotal )).setText( String.format( "%1$.1f", total ) );
		((TextView)findViewById( R.id.TextFrontPercent )).setText( String.format( "%1$.1f %%", 100.0f * (leftFront + rightFront) / total ) );
		((TextView)findViewById( R.id.TextLeftPercent )).setText( String.format( "%1$.1f %%", 100.0f * (leftFront + leftRear) / total ) );
		((TextView)findViewById( R.id.TextCrossPercent )).setText( String.format( "%1$.1f %%", 100.0f * (leftFront + rightRear) / total ) );
	}

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.corner_weight_help_title;
		state.messageId = R.string.corner_weight_help_text;
		state.iconId = R.drawable.corner_weight_icon;
		return true;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// As on the other screens, the feature must be requested before setContentView and the
		// icon set after it.
		requestWindowFeature( Window.FEATURE_LEFT_ICON );
		setContentView( R.layout.corner_weight_activity );
		setFeatureDrawableResource( Window.FEATURE_LEFT_ICON, R.drawable.corner_weight_icon );

		// Each field gets its own listener instance, and every listener holds this activity.
		findViewById( R.id.EditLeftFront ).setOnKeyListener( new CornerWeightKeyListener( this ) );
		findViewById( R.id.EditRightFront ).setOnKeyListener( new CornerWeightKeyListener( this ) );
		findViewById( R.id.EditLeftRear ).setOnKeyListener( new CornerWeightKeyListener( this ) );
		findViewById( R.id.EditRightRear ).setOnKeyListener( new CornerWeightKeyListener( this ) );

		AdTracker.attachAdView( this );
	}
}
