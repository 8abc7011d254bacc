package com.evnefen.garagebuddy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 
 * This class opens the dialog's link in a browser.
 *
 */
final class UrlClickListener implements DialogInterface.OnClickListener {

	private MessageDialog owner = null;
	
	UrlClickListener( MessageDialog owner ) {
		this.owner = owner;
	}
	
	
	@Override
	public final void onClick( DialogInterface dialog, int id ) {
		// The dialog's url is used as the URI. With no url, the click does nothing.
		if( owner.url != null ) {
			Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( owner.url ) );
			owner.getContext().startActivity(intent);
		}
	}

}
