package com.evnefen.garagebuddy;

import android.content.res.Resources;
import android.widget.EditText;
import android.widget.TextView;

public final class ConversionFieldHelper {

	/**
	 * Converts the value of a field between two units and relabels it with
	 * the unit converted to.
	 * 
	 * @param forward
	 *            true if this converts from a to b
	 * @param sourceFactor
	 *            units of a in one base unit
	 * @param destFactor
	 *            units of b in one base unit
	 */
	final static void updatePairedField(boolean forward, float sourceFactor,
			float destFactor, int sourceUnitLabelId, int sourceUnitUnitId,
			int destUnitUnitId, Resources res, EditText toFill,
			TextView toUpdate) {

		float fieldValue;
		String probe = toFill.getText().toString();
		if (probe.length() > 0) {
			fieldValue = GBActivity.parseFloat(probe);
		} else {
			fieldValue = 0.0f;
		}

		String label = res.getString(sourceUnitLabelId);

		String text;
		float result;
		if (forward) {
			text = label + " (" + res.getString(destUnitUnitId) + ")";
			// Forward divides by sourceFactor and multiplies by destFactor, and backward undoes this.
			// With sourceFactor 2 and destFactor 5, 10 goes forward to 25 and back to 10.
			result = (fieldValue / sourceFactor) * destFactor;
		} else {
			text = label + " (" + res.getString(sourceUnitUnitId) + ")";
			result = (fieldValue / destFactor) * sourceFactor;
		}
		
		// we format the output so that it shows blank for 0
		String resultText = "";
		// A zero result, including one from an empty field, leaves the field blank instead of
		// showing "0.0".
		if (result != 0.0f) {
			resultText = String.valueOf(result);
		}

		toUpdate.setText(text);
		toFill.setText(resultText);
	}
}
