/*
 * Solves the relation between stroke, mean piston speed and RPM: the user fills any two fields and
 * calculate writes the third. A toggle switches between imperial and metric units, and
 * updateConversions passes both unit sets to ConversionFieldHelper for the stroke and speed
 * fields. Input errors are reported through managed dialog 11.
 */
package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class RevLimitActivity extends GBActivity { 

	/**
	 * A checked toggle means metric units throughout this class.
	 */
	private boolean isMetric() {
		return ((ToggleSwitch)findViewById(R.id.ToggleUnits)).isChecked();
	}

	final void updateConversions() {
		boolean metric = isMetric();
		Resources res = getResources();

		// Each factor pair links the two units through a common base: 39.37008 in and 1000 mm both
		// equal one metre, and 196.848 ft/min equals 1 m/s.
		ConversionFieldHelper.updatePairedField(metric, 39.37008f, 1000.0f, 
				R.string.stroke_label, R.string.inches_name, R.string.millimeters_name,
				res, (EditText)findViewById(R.id.EditStroke), (TextView)findViewById(R.id.TextStroke));

		ConversionFieldHelper.updatePairedField(metric, 196.848f, 1.0f,
				R.string.piston_speed_label, R.string.feet_per_minute_name, R.string.meters_per_second_name,
				res, (EditText)findViewById(R.id.EditPistonSpeed), (TextView)findViewById(R.id.TextPistonSpeed));
	}

	public final void calculate() {

		float fstroke = 0.0f;
		float fspeed = 0.0f;
		float frpm = 0.0f;

		String stroke = ((TextView)findViewById(R.id.EditStroke)).getText().toString();

		if(stroke.length() > 0) {
			fstroke = parseFloat(stroke);
		}

		String speed = ((TextView)findViewById(R.id.EditPistonSpeed)).getText().toString();

		if(speed.length() > 0) {
			fspeed = parseFloat(speed);
		}
		
		String rpm = ((TextView)findViewById(R.id.EditRPM)).getText().toString();

		if(rpm.length() > 0) {
			frpm = parseFloat(rpm);
		}

		// Empty text and an entered 0 both count as empty, since either one leaves the value at 0.
		int emptyFieldCount = 0;

		if(fstroke == 0.0f) {
			emptyFieldCount++;
		}

		if(fspeed == 0.0f) {
			emptyFieldCount++;
		}

		if(frpm == 0.0f) {
			emptyFieldCount++;
		}

		// Exactly one field must be empty; no empty fields, or two or more, show the error dialog.
		// This rule also keeps every divisor in the branches below nonzero.
		if(emptyFieldCount != 1) {
			showDialog(11);
		} else {

			float multiplier;
			// Speed = 2 × stroke × rpm / multiplier. Here 12 turns inches per minute into feet per
			// minute, and 60000 turns millimetres per minute into metres per second.
			if(isMetric() == false) {
				multiplier = 12.0f;
			} else {
				multiplier = 60000.0f;
			}

			if(fstroke == 0.0f) {
				fstroke = (multiplier * fspeed)/(2.0f*frpm);
				((TextView)findViewById(R.id.EditStroke)).setText(String.valueOf(fstroke));
			} else if(fspeed == 0.0f) {
				// Example, imperial: a 3.5 in stroke at 6000 rpm gives 6000 × 7 / 12 = 3500
				// ft/min. Metric: an 88.9 mm stroke at 6000 rpm gives 17.78 m/s.
				fspeed = (frpm * (2.0f * fstroke))/multiplier;
				((TextView)findViewById(R.id.EditPistonSpeed)).setText(String.valueOf(fspeed));
			} else if(frpm == 0.0f) {
				// Example: 3500 ft/min with a 3.5 in stroke gives 12 × 3500 / 7 = 6000 rpm.
				frpm = (multiplier * fspeed)/(2.0f*fstroke);
				((TextView)findViewById(R.id.EditRPM)).setText(String.valueOf(frpm));
			}
		}
	}

	@Override
	final boolean populateHelp(ActivityState state) {
		state.titleId = R.string.rpm_calc_help_title;
		state.messageId = R.string.rpm_calc_help_text;
		state.iconId = R.drawable.my_notes_icon;
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.rev_limit_activity);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.rpm_icon);

		Button button = (Button)findViewById(R.id.ButtonCalculate);
		button.setOnClickListener(new RevLimitClickListener(this));

		ToggleSwitch ts = ((ToggleSwitch)findViewById(R.id.ToggleUnits));
		ts.setOnCheckedChangeListener(new RevLimitCheckListener(this));

		updateConversions();

		AdTracker.attachAdView(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch(id) {
		case 11: {
			AlertDialog.Builder b = new AlertDialog.Builder(this);
			b.setMessage(R.string.one_field_only_error_message);
			// Not cancelable, so only the OK button dismisses it.
			b.setCancelable(false);
			b.setNeutralButton(R.string.o_k_button_label, null);
			dialog = b.create();
			break;
		}
		default:
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}
}
