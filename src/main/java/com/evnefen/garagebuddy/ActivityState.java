package com.evnefen.garagebuddy;

/**
 * This class holds the selection indices of an activity.
 *
 */
public final class ActivityState {

	/** The first integer value for the selection */
	int firstIndex = -1;
	/** The second integer value for the selection */
	int secondIndex = -1;
	/** The third integer value for the selection */
	int thirdIndex = -1;
	/** The fourth integer value for the selection */
	int fourthIndex = -1;
	
	/** The owner of the activity */
	private GBActivity owner = null;
	
	/**
	 * Creates an instance of activity state
	 * 
	 * @param owner			The owner of the state
	 */
	protected ActivityState( GBActivity owner ) {
		// All four indices start at -1. No list position equals -1, so an index still at -1 was
		// never assigned.
		this.owner = owner;
		
		firstIndex = -1;
		secondIndex = -1;
		thirdIndex = -1;
		fourthIndex = -1;
	}
	
}
