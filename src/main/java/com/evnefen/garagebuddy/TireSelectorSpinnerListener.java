/*
 * Both selection callbacks do the same thing, asking the tire selector view to refresh from its
 * current choices, whichever item or id was passed.
 */
package com.evnefen.garagebuddy;

import android.view.View;
import android.widget.AdapterView;

final class TireSelectorSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	private TireSelectorView view = null;

	
	TireSelectorSpinnerListener( TireSelectorView view ) {
		this.view = view;
	}
	
	@Override
	public final void onItemSelected( AdapterView parent, View v, int pos, long id ) {
		this.view.refresh();
	}

	@Override
	public final void onNothingSelected( AdapterView parent ) {
		this.view.refresh();
	}	
	
}
