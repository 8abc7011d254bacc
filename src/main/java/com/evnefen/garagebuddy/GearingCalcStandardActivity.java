/*
 * Tire and gear tab: onCreate loads its layout and hands the Calculate button to a
 * GearingCalcClickListener, which does the calculation. populateHelp supplies the shared gearing
 * help. onCreateDialog adds dialog 11 with the one-field-only message and passes other ids to
 * GBActivity.
 */
package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.evnefen.garagebuddy.free.R;

public class GearingCalcStandardActivity extends GBActivity {

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.gearing_calculators_help_title;
		state.messageId = R.string.gearing_calculators_help_text;
		state.iconId = R.drawable.gearing_calculators_icon;
		return true;
	};
	
	public GearingCalcStandardActivity() {
		super();
	}

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        
        super.setContentView( R.layout.gearing_calc_standard_activity );
        
        ((Button)this.findViewById( R.id.ButtonCalculate )).setOnClickListener( 
                new GearingCalcClickListener(this) );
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
        	dialog = super.onCreateDialog(id);
            break;
            
        case DIALOG_ONE_FIELD_ONLY_ERROR:
        	{
	            AlertDialog.Builder builder = new AlertDialog.Builder( this );
	            builder.setMessage( R.string.one_field_only_error_message );
	            // With cancel off, Back does not dismiss it; only the OK button, whose listener is
	            // null, closes it.
	            builder.setCancelable( false );
	            builder.setNeutralButton( R.string.o_k_button_label, null );
	            dialog = builder.create();
        	}
            break;
        }
        
        return dialog;
    }	
}
