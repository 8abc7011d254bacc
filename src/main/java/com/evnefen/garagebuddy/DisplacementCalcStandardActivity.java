/*
 * Solves displacement = cylinders × π/4 × bore² × stroke for whichever one of four fields is left
 * empty or zero. calculate reads all four fields, requires exactly one to read as zero, then
 * writes the solved value back into that field. A units switch chooses inches and cubic inches or
 * millimetres and cubic centimetres; updateFields relabels the three unit-bearing fields for the
 * switch state and runs at creation. A form with the wrong number of blanks raises dialog 11,
 * built in onCreateDialog, while other ids go to the parent's help dialog.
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

public class DisplacementCalcStandardActivity extends GBActivity {
	
	public DisplacementCalcStandardActivity() {
		super();
	}

	/**
	 * A checked switch means metric units.
	 */
	private boolean isMetric() {
		return ((ToggleSwitch)this.findViewById( R.id.ToggleUnits )).isChecked();
	}
	
	final void updateFields() {
		boolean metric = isMetric();
		Resources resourcesHandle = this.getResources();
		// Length fields get 39.37008 inches and 1000 millimetres per metre; the displacement field
		// below gets 61.023 cubic inches and 1000 cubic centimetres per litre.
		ConversionFieldHelper.updatePairedField( 
				metric, 
				39.37008f, 1000.0f, 
				R.string.bore_label, R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditBore ), 
				(TextView)this.findViewById( R.id.TextBore ) );
		
		ConversionFieldHelper.updatePairedField( 
				metric,
				39.37008f, 1000.0f, 
				R.string.stroke_label, R.string.inches_name, R.string.millimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditStroke ), 
				(TextView)this.findViewById( R.id.TextStroke ) );
		
		ConversionFieldHelper.updatePairedField( 
				metric,
				61.023f, 1000.0f,
				R.string.displacement_label, R.string.cubic_inches_name, R.string.cubic_centimeters_name,
				resourcesHandle,
				(EditText)this.findViewById( R.id.EditDisplacement ), 
				(TextView)this.findViewById( R.id.TextDisplacement ) );
	}
	
	public final void calculate() {
		// gather inputs
		float bore = 0.0f;
		float stroke = 0.0f;
		float cyls = 0.0f;
		float disp = 0.0f;
		
		String buffer = ((TextView)this.findViewById( R.id.EditBore )).getText().toString();
		if ( buffer.length() > 0 ) {
			bore = parseFloat( buffer );			
		}
		buffer =  ((TextView)this.findViewById( R.id.EditStroke )).getText().toString();
		if ( buffer.length() > 0 ) {
			stroke =  parseFloat( buffer );
		}
		buffer =  ((TextView)this.findViewById( R.id.EditCyls )).getText().toString();
		if ( buffer.length() > 0 ) {
			cyls = parseFloat( buffer );
		}
		buffer = ((TextView)this.findViewById( R.id.EditDisplacement )).getText().toString();
		if ( buffer.length() > 0 ) {
			disp = parseFloat( buffer );
		}
		
		// we can only deal with one field at a time so ensure inputs are valid
		int iEmpty = 0;
		// A typed 0 counts the same as an empty field, and so does text that does not parse.
		if ( bore == 0.0f ) { ++iEmpty; }
		if ( stroke == 0.0f ) { ++iEmpty; }
		if ( cyls == 0.0f ) { ++iEmpty; }
		if ( disp == 0.0f ) { ++iEmpty; }
		// No blanks and two or more blanks both show the dialog and change nothing; e.g. bore and
		// stroke filled with cylinders and displacement empty gives iEmpty 2.
		if ( iEmpty != 1) {
			this.showDialog( DIALOG_ONE_FIELD_ONLY_ERROR );
			return;
		}

		// break other inputs down to standard units for calculations
		float unitsConversionFactor;
		// In metric, bore and stroke are millimetres and displacement is cubic centimetres; 0.001
		// turns cubic millimetres into cubic centimetres, while inch input gives cubic inches
		// directly.
		if ( this.isMetric() == false ) {
			unitsConversionFactor = 1.0f;
		} else {
			unitsConversionFactor = 0.001f;
		}
		
		float result;
		float bore_sqr = bore * bore;
		if ( bore == 0.0f ) {
			// Scaling disp by 0.001 before the root and dividing the root by 0.001 afterwards
			// equals sqrt(disp × 1000 / …), the metric bore; e.g. imperial 350 cubic inches,
			// stroke 3.48, 8 cylinders gives sqrt(350 / 21.87) ≈ 4.0.
			result = disp*unitsConversionFactor / (0.7853982f * stroke * cyls);
			result = (float)Math.sqrt( result );
			result /= unitsConversionFactor;
			((TextView)this.findViewById( R.id.EditBore )).setText( String.valueOf( result ) );
		} else if ( stroke == 0.0f ) {
			// The metric factor sits in the divisor, so cubic centimetres over square millimetres
			// give a stroke in millimetres.
			result = disp / (0.7853982f * bore_sqr * cyls * unitsConversionFactor);
			((TextView)this.findViewById( R.id.EditStroke )).setText( String.valueOf( result ) );
		} else if ( cyls == 0.0f ) {
			// The cylinder count comes out as a float and is not rounded.
			result = disp / (0.7853982f * bore_sqr * stroke * unitsConversionFactor);
			((TextView)this.findViewById( R.id.EditCyls )).setText( String.valueOf( result ) );
		} else if ( disp == 0.0f ) {
			// E.g. imperial bore 4.0, stroke 3.48, 8 cylinders: 0.7853982 × 16 × 3.48 × 8 ≈ 349.8.
			result = 0.7853982f * bore_sqr * stroke * cyls * unitsConversionFactor;
			((TextView)this.findViewById( R.id.EditDisplacement )).setText( String.valueOf( result ) );
		}
	}

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.displacement_standard_help_title;
		state.messageId = R.string.displacement_standard_help_text;
		state.iconId = R.drawable.my_notes_icon;
		return true;
	};
	
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        
        super.setContentView( R.layout.displacement_calc_standard_activity );
        
        ((Button)this.findViewById( R.id.ButtonCalculate )).setOnClickListener( 
        		new DisplacementClickListener(this) );

        ((ToggleSwitch)this.findViewById( R.id.ToggleUnits )).setOnCheckedChangeListener( 
        		new DisplacementCheckListener( this ) );

        // Sets the labels once for the switch's starting state.
        updateFields();
    }
    
    
	/**
	 * Kept apart from 0, the help dialog id handled by GBActivity.
	 */
	static final int DIALOG_ONE_FIELD_ONLY_ERROR = 11;
	@Override
    protected Dialog onCreateDialog( int id ) {
        Dialog dialog;
        switch( id ) {
        default:
        	// Other ids, including the help dialog, go to GBActivity.
        	dialog = super.onCreateDialog(id);
        	break;
        
        case DIALOG_ONE_FIELD_ONLY_ERROR:
        	{
	            AlertDialog.Builder builder = new AlertDialog.Builder( this );
	            builder.setMessage( R.string.one_field_only_error_message );
	            builder.setCancelable( false );
	            builder.setNeutralButton( R.string.o_k_button_label, null );
	            dialog = builder.create();
        	}
            break;
        }
        
        return dialog;
    }
}
