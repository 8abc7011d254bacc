package com.evnefen.garagebuddy;

import android.view.View;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * Fills in whichever one of tire diameter, gear ratio, speed and RPM is left empty, using the
 * other three.
 */
final class GearingCalcClickListener implements View.OnClickListener {
	
	private GearingCalcStandardActivity activity;
	
	// the constructor for the button click listener
    GearingCalcClickListener(final GearingCalcStandardActivity activity) { this.activity = activity; }
	
    @Override
    final public void onClick(final View view) {
		float rearGearRatio;
		float mph;
		float rpm;
		float tireDia;
		// read the fields, and if they have anything in them, convert them 
		// into floats for calculations
		{
			// An empty field, or text that is not a number, reads as 0. A field holding 0 counts as
			// empty too.
			String probe = ((TextView) activity.findViewById(R.id.EditTireDiameter)).getText().toString();
			if (probe.length() > 0) {
				tireDia = GBActivity.parseFloat(probe);
			} else {
				tireDia = 0.0f;
			}
			probe = ((TextView) activity.findViewById(R.id.EditGearRatio)).getText().toString();
			if (probe.length() > 0) {
				rearGearRatio = GBActivity.parseFloat(probe);
			} else {
				rearGearRatio = 0.0f;
			}
			probe = ((TextView) activity.findViewById(R.id.EditSpeed)).getText().toString();
			if (probe.length() > 0) {
				mph = GBActivity.parseFloat(probe);
			} else {
				mph = 0.0f;
			}
			probe = ((TextView) activity.findViewById(R.id.EditRPM)).getText().toString();
			if (probe.length() > 0) {
				rpm = GBActivity.parseFloat(probe);
			} else {
				rpm = 0.0f;
			}
		}
		// count empty fields - if it's not one (and only one), show a dialog
		short emptyFieldCount = 0;
		if (tireDia == 0.0f) {
			++emptyFieldCount;
		}
		if (rearGearRatio == 0.0f) {
			++emptyFieldCount;
		}
		if (mph == 0.0f) {
			++emptyFieldCount;
		}
		if (rpm == 0.0f) {
			++emptyFieldCount;
		}
		// With no empty field, or with two or more, there is nothing to solve for, so the error dialog is
		// shown and no field is written.
		if (emptyFieldCount != 1) {
			activity.showDialog(GearingCalcStandardActivity.DIALOG_ONE_FIELD_ONLY_ERROR);
		} else {
			// find which values is 0, and populate that
			// (336 relates tire diameter, gear ratio, rpm and mph)
			if (tireDia == 0.0f) {
				// For example, 60 mph, a 3.73 ratio and 2000 rpm give 60 * 3.73 * 336 / 2000 =
				// 37.6.
				final float result = mph * rearGearRatio * 336.0f / rpm;
    			((TextView) activity.findViewById(R.id.EditTireDiameter)).setText(String.valueOf(result));
			} else if (rearGearRatio == 0.0f) {
				final float result = tireDia * rpm / (mph * 336.0f);
    			((TextView) activity.findViewById(R.id.EditGearRatio)).setText(String.valueOf(result));
			} else if (mph == 0.0f) {
				final float result = tireDia * rpm / (rearGearRatio * 336.0f);
    			((TextView) activity.findViewById(R.id.EditSpeed)).setText(String.valueOf(result));
			} else if (rpm == 0.0f) {
				final float result = rearGearRatio * mph * 336.0f / tireDia;
    			((TextView) activity.findViewById(R.id.EditRPM)).setText(String.valueOf(result));
			}
		}
    }
}
