package com.evnefen.garagebuddy;

/**
 * This class holds the resource ids of an activity's help dialog.
 *
 */
public final class ActivityState {

	/** The help title's string id */
	int titleId = -1;
	/** The help text's string id */
	int messageId = -1;
	/** The help icon's drawable id */
	int iconId = -1;
	/** The string id of the web help address */
	int urlId = -1;
	
	/** The owner of the activity */
	private GBActivity owner = null;
	
	/**
	 * Creates an instance of activity state
	 * 
	 * @param owner			The owner of the state
	 */
	protected ActivityState( GBActivity owner ) {
		// All four ids start at -1. No resource id equals -1, so an id still at -1 was never
		// assigned.
		this.owner = owner;
		
		titleId = -1;
		messageId = -1;
		iconId = -1;
		urlId = -1;
	}
	
}
