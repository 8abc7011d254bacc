/*
 * On each click, makes the comparison selector visible and moves its diameter up by one, capped at
 * 24. Width, ratio and the current diameter always come from the current selector. While the
 * comparison selector is hidden, the first click starts from the current tire's diameter. After
 * that, each click starts from the comparison selector's own diameter. Example: a current diameter
 * of 22 gives 23, then 24, then stays at 24.
 */
package com.evnefen.garagebuddy;

import android.view.View;

/**
 * A listener that increases the other tire's diameter by one, up to 24.
 */
final class TireSizeIncreaseListener implements View.OnClickListener {
	
	private TireSizeCalcActivity activity = null;
	
	TireSizeIncreaseListener( TireSizeCalcActivity activity ) {
		this.activity = activity;
	}

	
	@Override
	public final void onClick(View v) {
		if( this.activity.selectorOther.getVisibility() != View.VISIBLE ) {
			this.activity.selectorOther.setVisibility( View.VISIBLE );
			float newDiameter = Math.min( this.activity.selectorCurrent.getSelectedDiameter() + 1.0f, 24.0f );
			this.activity.selectorOther.setTireSize( 
					this.activity.selectorCurrent.getSelectedWidth(), 
					this.activity.selectorCurrent.getSelectedRatio(), 
					this.activity.selectorCurrent.getSelectedDiameter(), 
					newDiameter );			
		}
		else {
			float newDiameter = Math.min( this.activity.selectorOther.getSelectedDiameter() + 1.0f, 24.0f );
			this.activity.selectorOther.setTireSize( 
					this.activity.selectorCurrent.getSelectedWidth(), 
					this.activity.selectorCurrent.getSelectedRatio(), 
					this.activity.selectorCurrent.getSelectedDiameter(), 
					newDiameter );			
		}		
	}
}
