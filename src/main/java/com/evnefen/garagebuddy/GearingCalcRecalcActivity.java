/*
 * Regearing tab: onCreate loads its layout and hands the Calculate button to a
 * GearingRecalcClickListener, which does the calculation. populateHelp supplies the shared gearing
 * title, text and icon for the help dialog. onCreateDialog adds dialog 11 with the regearing zero
 * message and passes other ids to GBActivity.
 */
package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.evnefen.garagebuddy.free.R;

public class GearingCalcRecalcActivity extends GBActivity {

	@Override
	final boolean populateHelp( ActivityState state ) {
		state.titleId = R.string.gearing_calculators_help_title;
		state.messageId = R.string.gearing_calculators_help_text;
		state.iconId = R.drawable.gearing_calculators_icon;
		return true;
	};
	
	public GearingCalcRecalcActivity() {
		super();
	}

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        
        super.setContentView( R.layout.gearing_calc_recalc_activity );
        
        ((Button)this.findViewById( R.id.ButtonCalculate )).setOnClickListener( 
                new GearingRecalcClickListener(this) );
    }
    
	/**
	 * Kept apart from 0, the help dialog id handled by GBActivity.
	 */
	static final int DIALOG_REGEARING_ZERO_DIVISOR_ERROR = 11;
	@Override
    protected Dialog onCreateDialog( int id ) {
        Dialog dialog;
        switch( id ) {
        default:
        	dialog = super.onCreateDialog(id);
            break;
            
        case DIALOG_REGEARING_ZERO_DIVISOR_ERROR:
        	{
	            AlertDialog.Builder builder = new AlertDialog.Builder( this );
	            builder.setMessage( R.string.regearing_zero_error );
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
