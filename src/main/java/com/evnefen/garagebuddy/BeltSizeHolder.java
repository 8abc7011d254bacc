package com.evnefen.garagebuddy;

final class BeltSizeHolder {

	float 	diameter = 0.0f;
	float 	distance = 0.0f;
	
	private BeltSizeCalcActivity activity = null;
	
	/**
	 * Diameter and distance start at 0.0. They are package-visible so the activity can fill them in.
	 */
	BeltSizeHolder( BeltSizeCalcActivity a ) {
		this.activity = a;
		this.diameter = 0.0f;
		this.distance = 0.0f;
	}
	
}
