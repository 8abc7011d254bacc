package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * Works out the airflow an engine needs from its displacement, maximum rpm and volumetric
 * efficiency. The toggle chooses cubic inches (checked) or cubic centimetres.
 */
public class CarbFlowCalcActivity extends GBActivity {

	// computes the flow in cfm; shows an error when a field is missing
	static void calculate( CarbFlowCalcActivity activity ) {
		// An empty field counts as 0.
		String buffer = ((TextView)activity.findViewById( R.id.EditDisplacement )).getText().toString();
		float displacement = 0.0f;
		if ( buffer.length() > 0 ) {
			displacement = parseFloat( buffer );
		}
		buffer = ((TextView)activity.findViewById( R.id.EditRPM )).getText().toString();
		float rpm = 0.0f;
		if ( buffer.length() > 0 ) {
			rpm = parseFloat( buffer );
		}
		buffer = ((TextView)activity.findViewById( R.id.EditEfficiency )).getText().toString();
		float efficiency = 0.0f;
		if ( buffer.length() > 0 ) {
			efficiency = parseFloat( buffer );
		}

		if ( displacement == 0.0f || rpm == 0.0f || efficiency == 0.0f ) {
			activity.showDialog( DIALOG_ERROR_FILL_ALL_FIELDS );
			return;
		}
		if ( !((ToggleSwitch)activity.findViewById( R.id.ToggleUnits )).isChecked() ) {
			// cubic centimetres to cubic inches
			displacement = displacement * 61.023f / 1000.0f;
		}
		// E.g. 350 ci, 6000 rpm and 85 % give 350 × 6000 × 0.85 / 3456 = about 516.5 cfm.
		float cfm = displacement * rpm * (efficiency / 100.0f) / 3456.0f;
		((TextView)activity.findViewById( R.id.TextCfm )).setText( String.valueOf( cfm ) + " cfm" );
	}

	// converts and relabels the displacement field; imperial is the toggle's new state
	static void updateUnits( CarbFlowCalcActivity activity, boolean imperial ) {
		ConversionFieldHelper.updatePairedField(
				!imperial,
				61.023f, 1000.0f,
				R.string.displacement_label, R.string.cubic_inches_name, R.string.cubic_centimeters_name,
				activity.getResources(),
				(EditText)activity.findViewById( R.id.EditDisplacement ),
				(TextView)activity.findViewById( R.id.TextDisplacement ) );
	}

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.carb_flow_help_title;
		state.messageId = R.string.carb_flow_help_text;
		state.iconId = R.drawable.carb_flow_calculator_icon;
		return true;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		requestWindowFeature( Window.FEATURE_LEFT_ICON );
		setContentView( R.layout.carb_flow_calc_activity );
		setFeatureDrawableResource( Window.FEATURE_LEFT_ICON, R.drawable.carb_flow_calculator_icon );

		((Button)findViewById( R.id.ButtonCalculate )).setOnClickListener( new CarbFlowClickListener( this ) );
		ToggleSwitch toggle = (ToggleSwitch)findViewById( R.id.ToggleUnits );
		toggle.setOnCheckedChangeListener( new CarbFlowCheckedListener( this ) );

		// Sets the label to match the toggle's starting state.
		updateUnits( this, toggle.isChecked() );

		AdTracker.attachAdView( this );
	}

	/**
	 * Must not be 0, which GBActivity uses for help.
	 */
	static final int DIALOG_ERROR_FILL_ALL_FIELDS = 11;
	@Override
	protected Dialog onCreateDialog( int id ) {
		Dialog dialog;
		switch( id ) {
		default:
			dialog = super.onCreateDialog( id );
			break;

		case DIALOG_ERROR_FILL_ALL_FIELDS:
			{
				AlertDialog.Builder builder = new AlertDialog.Builder( this );
				builder.setMessage( R.string.fill_all_fields_error_message );
				builder.setCancelable( false );
				builder.setNeutralButton( R.string.o_k_button_label, null );
				dialog = builder.create();
			}
			break;
		}

		return dialog;
	}
}
