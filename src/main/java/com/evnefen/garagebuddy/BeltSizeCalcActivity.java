package com.evnefen.garagebuddy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * Lists the pulleys that a belt wraps, each with its diameter and the centre distance to the next
 * one, and shows the belt length.
 */
public class BeltSizeCalcActivity extends GBActivity {

	private BeltSizeAdapter adapter = null;

	// recomputes the belt length from the listed pulleys; blank while there is none
	static void calculate( BeltSizeCalcActivity activity ) {
		TextView lengthView = (TextView)activity.findViewById( R.id.TextBeltLength );
		int count = activity.adapter.getCount();
		if ( count == 0 ) {
			lengthView.setText( "" );
			return;
		}
		float distances = 0.0f;
		float diameters = 0.0f;
		for ( int i = 0; i < count; ++i ) {
			BeltSizeHolder pulley = activity.adapter.getPulley( i );
			distances += pulley.distance;
			diameters += pulley.diameter;
		}
		// Each pulley wraps an equal share of the loop, so two give the usual 2C + pi(D1 + D2)/2:
		// 6 and 4 in pulleys 10 in apart give about 35.71 in.
		float length = distances + (float)Math.PI * diameters / count;
		lengthView.setText( String.valueOf( length ) );
	}

	final void deletePulleys() {
		adapter.clear();
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
		if ( requestCode == 1 && resultCode == Activity.RESULT_OK ) {
			BeltSizeHolder pulley = new BeltSizeHolder( this );
			pulley.diameter = data.getFloatExtra( "diameter", 0.0f );
			pulley.distance = data.getFloatExtra( "distance", 0.0f );
			adapter.addPulley( pulley );
		}
	}

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.belt_size_help_title;
		state.messageId = R.string.belt_size_help_text;
		state.iconId = R.drawable.belt_size_calculator_icon;
		return true;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		requestWindowFeature( Window.FEATURE_LEFT_ICON );
		setContentView( R.layout.belt_size_calc_activity );
		setFeatureDrawableResource( Window.FEATURE_LEFT_ICON, R.drawable.belt_size_calculator_icon );

		adapter = new BeltSizeAdapter( this, this );
		((ListView)findViewById( R.id.ListPulleys )).setAdapter( adapter );
		((Button)findViewById( R.id.ButtonAdd )).setOnClickListener( new BeltSizeAddClickListener( this ) );
		((Button)findViewById( R.id.ButtonDelete )).setOnClickListener( new BeltSizeDeleteClickListener( this ) );

		AdTracker.attachAdView( this );
	}
}
