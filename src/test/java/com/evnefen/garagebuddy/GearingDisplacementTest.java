/*
 * Holds the view helpers that the other screen tests import statically, and tests the gearing and
 * displacement tab hosts and their tabs. A tab host is only checked for its tab specs. Each tab
 * activity is then built on its own and driven by filling fields and clicking Calculate, and the
 * solved field is read back. Error dialogs are read through latestMessage, which clears the dialog
 * record so that each call sees only a dialog raised since the last one.
 */
package com.evnefen.garagebuddy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Gearing and displacement: each tab host's tabs, then each tab started directly as a user fills it.
 */
@RunWith(RobolectricTestRunner.class)
public class GearingDisplacementTest {

	/**
	 * Cast to TextView, which also covers EditText fields and result labels.
	 */
	static TextView field(Activity a, int id) {
		return (TextView)a.findViewById(id);
	}

	static void fill(Activity a, int id, String text) {
		field(a, id).setText(text);
	}

	static float value(Activity a, int id) {
		// Strips the " mph" and ":1" suffixes so speed and ratio results parse. Any other suffix
		// would make parseFloat throw NumberFormatException.
		return Float.parseFloat(field(a, id).getText().toString().replace(" mph", "").replace(":1", ""));
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The message of the latest dialog, which must be new since the last call. */
	static CharSequence latestMessage(Activity a) {
		AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
		CharSequence message = ((ShadowAlertDialog)shadowOf(dialog)).getMessage();
		ShadowDialog.reset();
		return message;
	}

	/**
	 * Looks up the tab by tag and checks its label, the activity class its content intent starts,
	 * and that it has an icon.
	 */
	static void checkTab(TabActivity host, String tag, int label, Class<?> content) {
		ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(host.getTabHost()).getSpecByTag(tag));
		assertEquals(host.getString(label), spec.getIndicatorLabel());
		assertEquals(content.getName(), spec.getContentAsIntent().getComponent().getClassName());
		assertEquals(true, spec.getIndicatorIcon() != null);
	}

	@Test
	public void gearingTabsSolveTireGearAndRegearing() {
		TabActivity host = Robolectric.buildActivity(GearingCalcsActivity.class).setup().get();
		checkTab(host, "standard", R.string.tire_gear_tab_title, GearingCalcStandardActivity.class);
		checkTab(host, "recalc", R.string.regearing_section_title, GearingCalcRecalcActivity.class);

		Activity std = Robolectric.buildActivity(GearingCalcStandardActivity.class).setup().get();
		fill(std, R.id.EditGearRatio, "3.73");
		fill(std, R.id.EditSpeed, "60");
		fill(std, R.id.EditRPM, "2000");
		click(std, R.id.ButtonCalculate);
		// 60 × 3.73 × 336 / 2000 = 37.6 for the tyre diameter.
		assertEquals(37.6f, value(std, R.id.EditTireDiameter), 0.01f);
		// the solved value now fills the form: blank the ratio and solve for it back
		fill(std, R.id.EditGearRatio, "");
		click(std, R.id.ButtonCalculate);
		assertEquals(3.73f, value(std, R.id.EditGearRatio), 0.001f);
		fill(std, R.id.EditSpeed, "");
		// Speed is blank and rpm is 0, so the one_field_only message is expected and speed is left
		// blank instead of being filled.
		fill(std, R.id.EditRPM, "0");
		click(std, R.id.ButtonCalculate);
		assertEquals(std.getString(R.string.one_field_only_error_message), latestMessage(std));
		assertEquals("", field(std, R.id.EditSpeed).getText().toString());

		Activity re = Robolectric.buildActivity(GearingCalcRecalcActivity.class).setup().get();
		fill(re, R.id.EditOldTire, "25");
		fill(re, R.id.EditNewTire, "27");
		fill(re, R.id.EditGearRatio, "3.73");
		click(re, R.id.ButtonCalculate);
		// Going from a 25 to a 27 tyre at a 60 mph reading: real speed is 60 × 27 / 25 = 64.8, the
		// speedo shows 60 × 25 / 27 = 55.56, and the ratio that restores the old reading is 3.73 ×
		// 27 / 25 = 4.03.
		assertEquals(64.8f, value(re, R.id.TextRealSpeed), 0.01f);
		assertEquals(55.56f, value(re, R.id.TextSpeedo), 0.01f);
		assertEquals(4.03f, value(re, R.id.TextCorrected), 0.005f);
		// A zero tyre size must raise regearing_zero_error, not a result.
		fill(re, R.id.EditNewTire, "0");
		click(re, R.id.ButtonCalculate);
		assertEquals(re.getString(R.string.regearing_zero_error), latestMessage(re));
	}

	@Test
	public void displacementTabsSolveAnyFieldInEitherUnits() {
		TabActivity host = Robolectric.buildActivity(DisplacementCalcsActivity.class).setup().get();
		checkTab(host, "standard", R.string.displacement_label, DisplacementCalcStandardActivity.class);
		checkTab(host, "overbore", R.string.overbore_label, DisplacementCalcOverboreActivity.class);

		Activity std = Robolectric.buildActivity(DisplacementCalcStandardActivity.class).setup().get();
		assertEquals("Bore (in)", field(std, R.id.TextBore).getText().toString());
		fill(std, R.id.EditBore, "4.00");
		fill(std, R.id.EditStroke, "3.48");
		fill(std, R.id.EditCyls, "8");
		click(std, R.id.ButtonCalculate);
		// 8 × π/4 × 4.00² × 3.48 = 349.8 cubic inches.
		assertEquals(349.8f, value(std, R.id.EditDisplacement), 0.1f);
		// bore and stroke are solved back from the others
		fill(std, R.id.EditBore, "");
		click(std, R.id.ButtonCalculate);
		assertEquals(4.0f, value(std, R.id.EditBore), 0.001f);
		fill(std, R.id.EditStroke, "");
		click(std, R.id.ButtonCalculate);
		assertEquals(3.48f, value(std, R.id.EditStroke), 0.001f);

		// checked is metric: the filled fields are converted and relabelled
		click(std, R.id.ToggleUnits);
		assertEquals("Bore (mm)", field(std, R.id.TextBore).getText().toString());
		assertEquals("Stroke (mm)", field(std, R.id.TextStroke).getText().toString());
		assertEquals("Displacement (" + std.getString(R.string.cubic_centimeters_name) + ")",
				field(std, R.id.TextDisplacement).getText().toString());
		// 4.00 × 25.4 = 101.6 mm, 3.48 × 25.4 = 88.39 mm, and 349.8 cu in × 16.387 ≈ 5733 cc.
		assertEquals(101.6f, value(std, R.id.EditBore), 0.01f);
		assertEquals(88.39f, value(std, R.id.EditStroke), 0.01f);
		assertEquals(5733f, value(std, R.id.EditDisplacement), 1f);

		fill(std, R.id.EditBore, "100");
		fill(std, R.id.EditStroke, "80");
		fill(std, R.id.EditCyls, "4");
		fill(std, R.id.EditDisplacement, "");
		click(std, R.id.ButtonCalculate);
		// 4 × π/4 × 100² × 80 / 1000 = 2513.3 cc.
		assertEquals(2513.3f, value(std, R.id.EditDisplacement), 0.1f);
		fill(std, R.id.EditBore, "");
		click(std, R.id.ButtonCalculate);
		assertEquals(100f, value(std, R.id.EditBore), 0.01f);
		fill(std, R.id.EditCyls, "");
		click(std, R.id.ButtonCalculate);
		assertEquals(4f, value(std, R.id.EditCyls), 0.001f);
		// Two blank fields leave more than one unknown, so the error dialog is expected.
		fill(std, R.id.EditStroke, "");
		fill(std, R.id.EditCyls, "");
		click(std, R.id.ButtonCalculate);
		assertEquals(std.getString(R.string.one_field_only_error_message), latestMessage(std));

		// unchecked again: back to inches and cubic inches
		click(std, R.id.ToggleUnits);
		assertEquals("Bore (in)", field(std, R.id.TextBore).getText().toString());
		// 100 mm / 25.4 = 3.937 in and 2513.3 cc / 16.387 = 153.4 cu in.
		assertEquals(3.937f, value(std, R.id.EditBore), 0.001f);
		assertEquals(153.4f, value(std, R.id.EditDisplacement), 0.1f);
	}

	@Test
	public void overboreStepsBetweenZeroAndPoint990() {
		Activity a = Robolectric.buildActivity(DisplacementCalcOverboreActivity.class).setup().get();
		assertEquals("Bore (in)", field(a, R.id.TextBore).getText().toString());
		// A lone "." bore must give a displacement of 0, not an error dialog.
		fill(a, R.id.EditBore, ".");
		click(a, R.id.ButtonMinus);
		assertEquals(0f, value(a, R.id.TextDisplacementResult), 0f);
		fill(a, R.id.EditBore, "4.00");
		fill(a, R.id.EditStroke, "3.48");
		fill(a, R.id.EditCyls, "8");
		click(a, R.id.ButtonMinus);
		// Minus at 0.000 stays at 0.000, so the overbore does not go below zero.
		assertEquals("0.000", field(a, R.id.TextOverbore).getText().toString());
		assertEquals(349.8f, value(a, R.id.TextDisplacementResult), 0.1f);
		click(a, R.id.ButtonPlus);
		click(a, R.id.ButtonPlus);
		click(a, R.id.ButtonPlus);
		assertEquals("0.030", field(a, R.id.TextOverbore).getText().toString());
		// 8 x 4.03^2 x pi/4 x 3.48
		assertEquals(355.1f, value(a, R.id.TextDisplacementResult), 0.1f);
		click(a, R.id.ButtonMinus);
		assertEquals("0.020", field(a, R.id.TextOverbore).getText().toString());
		// Each step is 0.010, so 8 × π/4 × 4.02² × 3.48 = 353.4.
		assertEquals(353.4f, value(a, R.id.TextDisplacementResult), 0.1f);
		// A hundred steps from 0.020 would pass 1.0, but the overbore must stop at 0.990.
		for (int i = 0; i < 100; ++i) {
			click(a, R.id.ButtonPlus);
		}
		assertEquals("0.990", field(a, R.id.TextOverbore).getText().toString());
		assertEquals(8 * 4.99f * 4.99f * 0.7853982f * 3.48f, value(a, R.id.TextDisplacementResult), 0.1f);
	}
}
