package com.evnefen.garagebuddy;

import android.view.View;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * 
 * This class allows the app to react to the actions of the user as they 
 * interact with its interface. 
 * 
 *
 */
final class GearingRecalcClickListener implements View.OnClickListener {
	
	private GearingCalcRecalcActivity activity = null;
	
	GearingRecalcClickListener( GearingCalcRecalcActivity activity ) {
		this.activity = activity;
	}	
	
	@Override
	public final void onClick(View v) {
		float oldRadius = 0.0f;
		float newRadius = 0.0f;
		float gearRatio = 0.0f;
		
		String temp = ((TextView)this.activity.findViewById( R.id.EditOldTire )).getText().toString();
		// Empty fields and non-numeric text stay 0.0, which the check below rejects.
		if( temp.length() > 0 ) {
			oldRadius = GBActivity.parseFloat( temp );
		}
		
		temp = ((TextView)this.activity.findViewById( R.id.EditNewTire )).getText().toString();
		if( temp.length() > 0 ) {
			newRadius = GBActivity.parseFloat( temp );
		}		
		
		temp = ((TextView)this.activity.findViewById( R.id.EditGearRatio )).getText().toString();
		if( temp.length() > 0 ) {
			gearRatio = GBActivity.parseFloat( temp );
		}			
		
		// Any zero input makes the product 0 and shows the error dialog, not results. Example: 25,
		// 27 and 3.73 give 64.8 mph, about 55.56 mph and about 4.03:1.
		if( ( oldRadius * newRadius * gearRatio ) <= 0.0f ) {
			// show an error dialog
			this.activity.showDialog( GearingCalcRecalcActivity.DIALOG_REGEARING_ZERO_DIVISOR_ERROR );
		}
		else {
			((TextView)this.activity.findViewById( R.id.TextRealSpeed )).setText( newRadius*60.0f/oldRadius + " mph" );
			((TextView)this.activity.findViewById( R.id.TextSpeedo )).setText( oldRadius*60.0f/newRadius + " mph" );
			((TextView)this.activity.findViewById( R.id.TextCorrected )).setText( newRadius*gearRatio/oldRadius + ":1" );
		}		
	}
	
	
}
