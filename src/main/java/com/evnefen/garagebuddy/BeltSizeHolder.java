package com.evnefen.garagebuddy;

final class BeltSizeHolder {

	float 	widthValue = 0.0f;
	float 	thicknessValue = 0.0f;
	
	private BeltSizeCalcActivity activity = null;
	
	/**
	 * Width and thickness start at 0.0. They are package-visible so the activity can fill them in.
	 */
	BeltSizeHolder( BeltSizeCalcActivity a ) {
		this.activity = a;
		this.widthValue = 0.0f;
		this.thicknessValue = 0.0f;
	}
	
}
