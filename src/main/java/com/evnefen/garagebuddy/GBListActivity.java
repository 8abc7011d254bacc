/*
 * Base for list screens that adds a menu item with id 1, which shows dialog 0. That dialog is
 * built from the title, message and icon a subclass's populateHelp writes into a GBListSelection,
 * and a page view named from the title is logged on each resume.
 */
package com.evnefen.garagebuddy;

import android.app.Dialog;
import android.app.ListActivity;
import android.view.Menu;
import android.view.MenuItem;

public class GBListActivity extends ListActivity {

	/**
	 * Subclasses fill selected and return true; with the default false, dialog 0 comes back null.
	 */
	boolean populateHelp( GBListSelection selected ) {
		return false;
	}
	
	@Override
    protected Dialog onCreateDialog( int id ) {
		MessageDialog dialog = null;
		switch( id ) {
		default:
			break;
			
		case 0:
			{
				GBListSelection selection = new GBListSelection( this );		
				if ( populateHelp( selection ) ) {
					dialog = new MessageDialog( this ); // up to the context to populate the dialog
					dialog.setupDialog(
							selection.titleId,
							selection.messageId,
							selection.iconId );
				}
			}
			break;
		}
        
        return dialog;        
    }
	
	
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        super.onCreateOptionsMenu( menu );
        
        // The item is added whatever populateHelp returns, with a fixed label rather than a string
        // resource.
        menu.add( 0, 1, 0, "Help" );
        
        return true;
    }
    
    @Override
    public boolean onMenuItemSelected( int iPanel, MenuItem iItem ) {
        boolean bHandled = false;
        switch( iItem.getItemId() ) {
        // Id 1 matches the item added in onCreateOptionsMenu; other ids go to the platform.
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
