package com.evnefen.garagebuddy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * Takes one pulley's diameter and its centre distance to the next pulley, and hands both back to
 * the belt size screen.
 */
public class AddPulleyActivity extends Activity {

	final void addPulley() {
		// An empty field counts as 0.
		String buffer = ((TextView)findViewById( R.id.EditDiameter )).getText().toString();
		float diameter = 0.0f;
		if ( buffer.length() > 0 ) {
			diameter = GBActivity.parseFloat( buffer );
		}
		buffer = ((TextView)findViewById( R.id.EditDistance )).getText().toString();
		float distance = 0.0f;
		if ( buffer.length() > 0 ) {
			distance = GBActivity.parseFloat( buffer );
		}

		Intent result = new Intent();
		result.putExtra( "diameter", diameter );
		result.putExtra( "distance", distance );
		setResult( Activity.RESULT_OK, result );
		finish();
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.add_pulley_activity );

		((Button)findViewById( R.id.ButtonAdd )).setOnClickListener( new AddPulleyClickListener( this ) );
		((Button)findViewById( R.id.ButtonCancel )).setOnClickListener( new AddPulleyCancelListener( this ) );
	}
}
