/*
 * Works out how much to mill to take a compression ratio from an old value to a new one, given the
 * stroke. The static calculate takes the activity, reads three fields and writes the amount with a
 * unit name chosen by the units switch. Callers pass showError to choose whether a missing field
 * raises dialog 11 or is ignored. refreshStroke relabels the stroke field for the switch state and
 * runs at creation; the Calculate button and the switch each get their own listener in onCreate.
 */
package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class HeadMillingCalcActivity extends GBActivity {

	// computes the amount to mill; shows an error when a field is missing and showError is set
	static void calculate( HeadMillingCalcActivity activity, boolean showError ) {
		// Empty fields stay 0, and text that does not parse also reads as 0 through parseFloat.
		String buffer = ((TextView)activity.findViewById( R.id.EditStroke )).getText().toString();
		float stroke = 0.0f;
		if ( buffer.length() > 0 ) {
			stroke = parseFloat( buffer );
		}
		buffer = ((TextView)activity.findViewById( R.id.EditOldRatio )).getText().toString();
		float oldRatio = 0.0f;
		if ( buffer.length() > 0 ) {
			oldRatio = parseFloat( buffer );
		}
		buffer = ((TextView)activity.findViewById( R.id.EditNewRatio )).getText().toString();
		float newRatio = 0.0f;
		if ( buffer.length() > 0 ) {
			newRatio = parseFloat( buffer );
		}
		
		// All three must be nonzero.
		if ( stroke != 0.0f && oldRatio != 0.0f && newRatio != 0.0f ) {
			// Equals stroke/(old − 1) − stroke/(new − 1), e.g. stroke 3.0, old 9.0 and new 10.0 give
			// 3.0 × 1/72 = about 0.0417.
			float amount = stroke * ((newRatio - oldRatio) / ((newRatio - 1.0f) * (oldRatio - 1.0f)));
			// Equal ratios give 0, and a ratio of exactly 1 makes the float divisor zero, so the
			// result shows as infinity or NaN rather than raising.
			TextView resultView = (TextView)activity.findViewById( R.id.TextAmtToMill );
			// The stroke is used as typed, so the amount is in the stroke's unit, which the switch
			// also picks for the suffix.
			String unitName = activity.isMetric() ? activity.getResources().getString( R.string.millimeters_name )
					: activity.getResources().getString( R.string.inches_name );
			resultView.setText( String.valueOf( amount ) + " (" + unitName + ")" );
		} else if ( showError ) {
			activity.showDialog( DIALOG_ERROR_FILL_ALL_FIELDS );
		}
	}

	/**
	 * A checked switch means metric units.
	 */
	final boolean isMetric() {
		return ((ToggleSwitch)this.findViewById( R.id.ToggleUnits )).isChecked();
	}
	
	final void refreshStroke() {
		Resources resourcesHandle = this.getResources();
		EditText textView = (EditText)this.findViewById( R.id.EditStroke );
		TextView textLabelView = (TextView)this.findViewById( R.id.TextStroke );
		// Passes 39.37008 inches and 1000 millimetres per metre with the current switch state.
		ConversionFieldHelper.updatePairedField( 
				this.isMetric(), 
				39.37008f, 1000.0f,
				R.string.stroke_label,
				R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				textView,
				textLabelView );
	}

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.head_milling_help_title;
		state.messageId = R.string.head_milling_help_text;
		state.iconId = R.drawable.my_notes_icon;
		return true;
	};
	
	public HeadMillingCalcActivity() {
		super();
	}

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        
        super.setContentView( R.layout.head_milling_calc_activity );
        
        ((Button)this.findViewById( R.id.ButtonCalculate ) ).setOnClickListener( 
                new HeadMillingClickListener( this ) );
        
        ((ToggleSwitch)this.findViewById( R.id.ToggleUnits )).setOnCheckedChangeListener( 
                new HeadMillingCheckedListener( this ) );

        // Labels the stroke field once for the switch's starting state.
        this.refreshStroke();
    }
    
	/**
	 * Kept apart from 0, the help dialog id handled by GBActivity.
	 */
	static final int DIALOG_ERROR_FILL_ALL_FIELDS = 11;
	@Override
    protected Dialog onCreateDialog( int id ) {
        Dialog dialog;
        switch( id ) {
        default:
        	dialog = super.onCreateDialog(id);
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
