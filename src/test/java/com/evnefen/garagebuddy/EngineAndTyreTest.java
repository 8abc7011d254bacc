/*
 * Drives the HP loss, rev limit and tyre size screens under Robolectric, typing into fields and
 * clicking buttons with the helpers imported from GearingDisplacementTest, then reading back the
 * text each screen shows. Each test builds its own activity, so no screen state carries from one
 * test to the next. The tyre test reads both selector views through shown and size. The help test
 * pairs each screen with a row of string ids by index and resets the dialog record after each
 * screen.
 */
package com.evnefen.garagebuddy;

import static com.evnefen.garagebuddy.GearingDisplacementTest.click;
import static com.evnefen.garagebuddy.GearingDisplacementTest.field;
import static com.evnefen.garagebuddy.GearingDisplacementTest.fill;
import static com.evnefen.garagebuddy.GearingDisplacementTest.latestMessage;
import static com.evnefen.garagebuddy.GearingDisplacementTest.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import com.evnefen.garagebuddy.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * HP loss, rev limit and tyre size screens, and the Help item of every screen that supplies help.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineAndTyreTest {

	@Test
	public void hpLossFromAltitudeToSeaLevel() {
		// Worked case: falling from 5000 to 0 elevation with 300 hp at the start is expected to
		// add about 52.9 hp, so 300 + 52.9 = 352.9 hp at altitude.
		Activity a = Robolectric.buildActivity(HpLossActivity.class).setup().get();
		fill(a, R.id.EditStartingElevation, "5000");
		fill(a, R.id.EditHpAtStart, "300");
		fill(a, R.id.EditEndingElevation, "0");
		click(a, R.id.ButtonCalculate);
		String change = field(a, R.id.TextHpChange).getText().toString();
		String hp = field(a, R.id.TextHpAtAltitude).getText().toString();
		// Both results must end in " hp"; the suffix is stripped before parsing, and any other
		// suffix would make parseFloat throw.
		assertEquals(true, change.endsWith(" hp") && hp.endsWith(" hp"));
		assertEquals(52.9f, Float.parseFloat(change.replace(" hp", "")), 0.05f);
		assertEquals(352.9f, Float.parseFloat(hp.replace(" hp", "")), 0.05f);
		// A lone "." cannot be parsed as a number; the screen must leave the earlier result as it
		// was.
		fill(a, R.id.EditEndingElevation, ".");
		click(a, R.id.ButtonCalculate);
		assertEquals(hp, field(a, R.id.TextHpAtAltitude).getText().toString());
	}

	@Test
	public void revLimitSolvesTheBlankInEitherUnits() {
		Activity a = Robolectric.buildActivity(RevLimitActivity.class).setup().get();
		assertEquals("Stroke (in)", field(a, R.id.TextStroke).getText().toString());
		assertEquals("Piston speed (ft/min)", field(a, R.id.TextPistonSpeed).getText().toString());
		fill(a, R.id.EditStroke, "3.48");
		fill(a, R.id.EditRPM, "6000");
		click(a, R.id.ButtonCalculate);
		// Piston speed is 2 × stroke × rpm / 12, so 2 × 3.48 × 6000 / 12 = 3480 ft/min.
		assertEquals(3480f, value(a, R.id.EditPistonSpeed), 0.1f);
		// A bare "-" and an empty field both count as the blank to solve, and rpm comes back as
		// 6000 from stroke and speed.
		fill(a, R.id.EditRPM, "-");
		click(a, R.id.ButtonCalculate);
		assertEquals(6000f, value(a, R.id.EditRPM), 0.5f);
		fill(a, R.id.EditRPM, "");
		click(a, R.id.ButtonCalculate);
		assertEquals(6000f, value(a, R.id.EditRPM), 0.5f);

		// checked is metric: stroke and speed converted and relabelled, rpm left alone
		click(a, R.id.ToggleUnits);
		assertEquals("Stroke (mm)", field(a, R.id.TextStroke).getText().toString());
		assertEquals("Piston speed (m/s)", field(a, R.id.TextPistonSpeed).getText().toString());
		// 3.48 in × 25.4 = 88.39 mm, and 3480 ft/min × 0.3048 / 60 = 17.68 m/s, so both filled
		// values are converted in place.
		assertEquals(88.39f, value(a, R.id.EditStroke), 0.01f);
		assertEquals(17.68f, value(a, R.id.EditPistonSpeed), 0.01f);
		fill(a, R.id.EditStroke, "");
		click(a, R.id.ButtonCalculate);
		assertEquals(88.39f, value(a, R.id.EditStroke), 0.05f);
		fill(a, R.id.EditPistonSpeed, "");
		click(a, R.id.ButtonCalculate);
		assertEquals(17.68f, value(a, R.id.EditPistonSpeed), 0.01f);

		// All three fields are filled here, so there is no blank to solve; with two blanks the
		// same one_field_only message is expected.
		click(a, R.id.ButtonCalculate);
		assertEquals(a.getString(R.string.one_field_only_error_message), latestMessage(a));
		fill(a, R.id.EditStroke, "");
		fill(a, R.id.EditRPM, "");
		click(a, R.id.ButtonCalculate);
		assertEquals(a.getString(R.string.one_field_only_error_message), latestMessage(a));
	}

	/**
	 * Reads the eight value and unit labels of one selector in a fixed order: sidewall, diameter,
	 * tyre width, rim width. Index 6 is the rim width value and index 7 its unit.
	 */
	static String[] shown(View selector) {
		int[] ids = { R.id.TextSidewallValue, R.id.TextSidewallUnit, R.id.TextDiameterValue, R.id.TextDiameterUnit,
				R.id.TextTireWidthValue, R.id.TextTireWidthUnit, R.id.TextRimWidthValue, R.id.TextRimWidthUnit };
		String[] texts = new String[ids.length];
		for (int i = 0; i < ids.length; ++i) {
			texts[i] = ((android.widget.TextView)selector.findViewById(ids[i])).getText().toString();
		}
		return texts;
	}

	/**
	 * Formats the selection as width/ratio R diameter, with each float truncated to an int.
	 */
	static String size(TireSelectorView s) {
		return (int)s.getSelectedWidth() + "/" + (int)s.getSelectedRatio() + "R" + (int)s.getSelectedDiameter();
	}

	@Test
	public void tyreSizeShowsSizesRimWidthsAndOtherRims() {
		TireSizeCalcActivity a = Robolectric.buildActivity(TireSizeCalcActivity.class).setup().get();
		TireSelectorView current = (TireSelectorView)a.findViewById(R.id.SelectorCurrent);
		TireSelectorView other = (TireSelectorView)a.findViewById(R.id.SelectorOther);
		assertEquals("215/60R15", size(current));
		assertEquals(View.GONE, other.getVisibility());
		// Sidewall is 215 × 0.60 = 129 mm = 5.08 in, diameter is 15 + 2 × 5.08 = 25.16 in, and
		// width is 215 / 25.4 = 8.46 in.
		assertEquals("5.08 in 25.16 in 8.46 in 5.5 - 7.5 in", String.join(" ", shown(current)));

		// The first plus reveals the other selector. Each plus adds an inch of rim and takes 5 off
		// the ratio, keeping the width: 55R16, then 50R17. Three minus steps go back to 65R14, and
		// the current selector stays unchanged.
		click(a, R.id.ButtonPlus);
		assertEquals(View.VISIBLE, other.getVisibility());
		assertEquals("215/55R16", size(other));
		click(a, R.id.ButtonPlus);
		assertEquals("215/50R17", size(other));
		click(a, R.id.ButtonMinus);
		click(a, R.id.ButtonMinus);
		click(a, R.id.ButtonMinus);
		assertEquals("215/65R14", size(other));
		assertEquals("215/60R15", size(current));

		// checked is metric, for both selectors
		click(a, R.id.ToggleUnits);
		// Metric diameter is 15 × 25.4 + 2 × 129 = 639 mm. For 215/65R14 the sidewall is 139.75 mm
		// and the diameter is 355.6 + 279.5 = 635.1 mm. Rim width stays in inches; for the other
		// size it reads Unknown with an empty unit.
		assertEquals("129.00 mm 639.00 mm 215.00 mm 5.5 - 7.5 in", String.join(" ", shown(current)));
		assertEquals("139.75 mm 635.10 mm 215.00 mm Unknown ", String.join(" ", shown(other)));
		click(a, R.id.ToggleUnits);
		assertEquals("in", shown(other)[1]);

		// picking a size that is not in the table on the spinner
		((Spinner)current.findViewById(R.id.SpinnerWidth)).setSelection(20);
		// Spinner selection callbacks are posted to the main looper, so the looper must idle
		// before the new width shows.
		ShadowLooper.idleMainLooper();
		assertEquals("345/60R15", size(current));
		assertEquals(a.getString(R.string.unknown_label), shown(current)[6]);
		assertEquals("", shown(current)[7]);
	}

	@Test
	public void helpMenuShowsEachScreensHelp() {
		// Screens and help rows are matched by index. Both gearing tabs expect the same help
		// strings.
		Class<?>[] screens = { GearingCalcStandardActivity.class, GearingCalcRecalcActivity.class,
				DisplacementCalcStandardActivity.class, DisplacementCalcOverboreActivity.class,
				HpLossActivity.class, RevLimitActivity.class, TireSizeCalcActivity.class, CornerWeightActivity.class,
				CarbFlowCalcActivity.class, BeltSizeCalcActivity.class, CompressionRatioCalcStandardActivity.class,
				HeadMillingCalcActivity.class, UnitConvertActivity.class };
		int[][] help = { { R.string.gearing_calculators_help_title, R.string.gearing_calculators_help_text },
				{ R.string.gearing_calculators_help_title, R.string.gearing_calculators_help_text },
				{ R.string.displacement_standard_help_title, R.string.displacement_standard_help_text },
				{ R.string.overbore_help_title, R.string.overbore_help_text },
				{ R.string.hp_loss_calculator_help_title, R.string.hp_loss_calculator_help_text },
				{ R.string.rpm_calc_help_title, R.string.rpm_calc_help_text },
				{ R.string.tire_size_calculator_help_title, R.string.tire_size_calculator_help_text },
				{ R.string.corner_weight_help_title, R.string.corner_weight_help_text },
				{ R.string.carb_flow_help_title, R.string.carb_flow_help_text },
				{ R.string.belt_size_help_title, R.string.belt_size_help_text },
				{ R.string.compression_ratio_help_title, R.string.compression_ratio_help_text },
				{ R.string.head_milling_help_title, R.string.head_milling_help_text },
				{ R.string.units_converter_help_title, R.string.units_converter_help_text } };
		for (int i = 0; i < screens.length; ++i) {
			@SuppressWarnings("unchecked")
			Activity a = Robolectric.buildActivity((Class<Activity>)screens[i]).setup().get();
			// The menu is filled by the screen's own onCreateOptionsMenu so the test can check
			// item 1's title. clickMenuItem then goes through the screen's item handler.
			RoboMenu menu = new RoboMenu(a);
			a.onCreateOptionsMenu(menu);
			assertEquals(a.getString(R.string.help_button_label), menu.findItem(1).getTitle().toString());
			assertEquals(true, shadowOf(a).clickMenuItem(1));
			AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
			assertEquals(true, dialog instanceof MessageDialog && dialog.isShowing());
			ShadowAlertDialog shadow = (ShadowAlertDialog)shadowOf(dialog);
			assertEquals(a.getString(help[i][0]), shadow.getTitle().toString());
			assertEquals(a.getString(help[i][1]), shadow.getMessage().toString());
			// Without this reset, getLatestDialog on the next screen could return this screen's
			// dialog.
			ShadowDialog.reset();
		}
	}
}
