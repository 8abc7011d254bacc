/*
 * Redraws the tire selector view through refresh whenever an item is selected or the selection
 * becomes empty, without using the passed position or id.
 */
package com.evnefen.garagebuddy;

import android.view.View;
import android.widget.AdapterView;

final class TireSelectorSelectListener implements AdapterView.OnItemSelectedListener {

	private TireSelectorView view = null;
	
	TireSelectorSelectListener( TireSelectorView view ) {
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
