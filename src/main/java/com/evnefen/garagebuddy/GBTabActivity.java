/*
 * Base for tabbed screens that adds a help menu item with id 1, shows dialog 0 when it is chosen,
 * and logs a page view named from the title on each resume.
 */
package com.evnefen.garagebuddy;

import android.app.Dialog;
import android.app.TabActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.evnefen.garagebuddy.free.R;

public class GBTabActivity extends TabActivity {

	@Override
    protected Dialog onCreateDialog( int id ) {
		Dialog dialog = null;
		switch( id ) {
		default:
			break;
			
		case 0:
			// For id 0 a TabStateHolder is built with this activity and then dropped; the returned
			// dialog stays null for every id.
			new TabStateHolder( this );
			break;
		}
        
        return dialog;        
    }
	
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        super.onCreateOptionsMenu( menu );
        
        // The item is added on every screen, with its label taken from resources.
        menu.add( 0, 1, 0, this.getResources().getString( R.string.help_button_label ) );        
        
        return true;
    }
    
    @Override
    public boolean onMenuItemSelected( int iPanel, MenuItem iItem ) {
        boolean bHandled = false;
        switch( iItem.getItemId() ) {
        case 1:
            this.showDialog( 0 );
            bHandled = true;
        	break;
        	
        default:
        	bHandled = super.onMenuItemSelected( iPanel, iItem );
        }
    	
    	return bHandled;
    }
    
    @Override 
    protected void onResume() { 
            super.onResume();

            AdTracker.trackPageView( "/" + this.getTitle().toString() + ".android" ); 

    } 
}
