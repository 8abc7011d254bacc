package com.evnefen.garagebuddy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;

import com.evnefen.garagebuddy.free.R;

/**
 * Base screen: adds a Help menu item (id 1) when the subclass supplies help, shows it as dialog 0,
 * and logs a page view on every resume.
 */
public class GBActivity extends Activity {

	/**
	 * Subclasses return true after filling the state; the default leaves the help menu off.
	 */
	boolean populateHelp( ActivityState state ) {
		return false;
	}

	/**
	 * Text that is no number, such as a lone "." or "-", reads as 0.
	 */
	static float parseFloat( String text ) {
		try {
			return Float.parseFloat( text );
		} catch ( NumberFormatException e ) {
			return 0.0f;
		}
	}
	
	@Override
    protected Dialog onCreateDialog( int id ) {
		MessageDialog dialog = null;
		switch( id ) {
		default:
			break;
			
		// Id 0 is reserved for help; subclasses use other ids and pass the rest here.
		case 0:
			{
				ActivityState state = new ActivityState( this );
				if ( populateHelp( state ) ) {
					dialog = new MessageDialog( this ); // up to the context to populate the dialog
					
					// set up the content according to our context
					dialog.setupDialog( 
							state.titleId, 
							state.messageId, 
							state.iconId );
					
					// enable web help for items that support it
					final int urlId = state.urlId;
					// A urlId of -1 means the screen has no web help, so no extra button is
					// added.
					if ( urlId != -1 ) {
						dialog.url =
							dialog.getContext().getResources().
							getString( urlId );
						dialog.setButton(
								DialogInterface.BUTTON_NEUTRAL, 
								dialog.getContext().getResources().
									getString( R.string.web_help ),
								dialog.closeListener );
					}
				}
			}
			break;
		}
        
        return dialog;        
    }
	
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        super.onCreateOptionsMenu( menu );
        
        // A fresh state is built only to test for help; its contents are discarded.
        if ( populateHelp( new ActivityState( this ) ) ) {
        	menu.add( 0, 1, 0, this.getResources().getString( R.string.help_button_label ) );        	
        }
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
            
            // The path comes from the title, e.g. "Drill Bits" logs "/Drill Bits.android".
            AdTracker.trackPageView( "/" + this.getTitle().toString() + ".android" ); 

    } 
	
}
