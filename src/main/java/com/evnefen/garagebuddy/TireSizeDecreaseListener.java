/*
 * On each click, makes the comparison selector visible and moves its diameter down by one, never
 * below 13. Width, ratio and the current diameter always come from the current selector. The first
 * click while the comparison selector is hidden starts from the current tire's diameter. Later
 * clicks start from the comparison selector's own diameter. Example: a current diameter of 15
 * gives 14, then 13, then stays at 13.
 */
package com.evnefen.garagebuddy;

import android.view.View;

/**
 * This class reduces the size of the tire and ensures it will not go 
 * below the minimum diameter. 
 */
final class TireSizeDecreaseListener implements View.OnClickListener {

	private TireSizeCalcActivity activity = null;
	
	TireSizeDecreaseListener( TireSizeCalcActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if( this.activity.selectorOther.getVisibility() != View.VISIBLE ) {
			this.activity.selectorOther.setVisibility( View.VISIBLE );
			float newDiameter = Math.max( this.activity.selectorCurrent.getSelectedDiameter() - 1.0f, 13.0f );
			this.activity.selectorOther.setTireSize( 
					this.activity.selectorCurrent.getSelectedWidth(), 
					this.activity.selectorCurrent.getSelectedRatio(), 
					this.activity.selectorCurrent.getSelectedDiameter(), 
					newDiameter );			
		}
		else {
			float newDiameter = Math.max( this.activity.selectorOther.getSelectedDiameter() - 1.0f, 13.0f );
			this.activity.selectorOther.setTireSize( 
					this.activity.selectorCurrent.getSelectedWidth(), 
					this.activity.selectorCurrent.getSelectedRatio(), 
					this.activity.selectorCurrent.getSelectedDiameter(), 
					newDiameter );			
		}		
	}

}
