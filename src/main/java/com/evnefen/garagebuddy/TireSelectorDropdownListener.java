/*
 * Calls refresh on the tire selector view whenever the spinner's selection changes or is cleared,
 * without using the position or id passed in.
 */
package com.evnefen.garagebuddy;

import android.view.View;
import android.widget.AdapterView;

final class TireSelectorDropdownListener implements AdapterView.OnItemSelectedListener {

	private TireSelectorView view = null;
	
	TireSelectorDropdownListener( TireSelectorView view ) {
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
