package com.evnefen.garagebuddy;

import android.view.View;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

/**
 * Estimates horsepower at another elevation, taking 3% of sea-level power as lost per 1000 of
 * elevation.
 */
final class HpLossClickListener implements View.OnClickListener {
	
	private HpLossActivity activity;

	// the constructor for the button click listener
    HpLossClickListener(final HpLossActivity activity) { this.activity = activity; }
	
    @Override
    final public void onClick(View view) {
		// read the fields, and if they have anything in them, stuff them into a float
		float startingElevation = 0.0f;
		// Empty fields stay 0, so a blank starting elevation treats the starting horsepower as the
		// sea-level figure.
		float hpAtStart = 0.0f;
		float endingElevation = 0.0f;
		{
			String probe = ((TextView) activity.findViewById(R.id.EditStartingElevation)).getText().toString();
			if (probe.length() > 0) {
				startingElevation = GBActivity.parseFloat(probe);
			}
			probe = ((TextView) activity.findViewById(R.id.EditHpAtStart)).getText().toString();
			if (probe.length() > 0) {
				hpAtStart = GBActivity.parseFloat(probe);
			}
			probe = ((TextView) activity.findViewById(R.id.EditEndingElevation)).getText().toString();
			if (probe.length() > 0) {
				endingElevation = GBActivity.parseFloat(probe);
			}
		}
		// compute the HP at sea level, with a loss of 3% per 1000 of elevation ...
	    float stdHp = (1000.0f * hpAtStart/(1000.0f - startingElevation * 0.03f));
		// ... and then go back from the standard HP to the HP at the ending elevation
	    float hp = stdHp - (endingElevation * 0.03f) * stdHp/1000.0f; 
	    // output the change and the resulting HP
		final String hpChangeText = String.valueOf(hp - hpAtStart) + " hp";
		((TextView)activity.findViewById(R.id.TextHpChange)).setText(hpChangeText);
		// For example, 300 hp at 5000 gives stdHp = 300 * 1000 / 850 = 352.9. Ending at 0, the
		// change above reads 52.9 hp and this field reads 352.9 hp.
		final String outputHpText = String.valueOf(hp) + " hp";
		((TextView)activity.findViewById(R.id.TextHpAtAltitude)).setText(outputHpText);
    }
}
