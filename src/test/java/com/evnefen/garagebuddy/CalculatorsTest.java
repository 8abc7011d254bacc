/*
 * Drives the calculator screens under Robolectric the way a user would, by filling fields,
 * pressing keys and clicking views, and then reads the results back as text. The helpers at the
 * top fetch and set views by id, parse the number a result starts with, and send key down/up
 * pairs. assertFillAllFields checks the latest dialog and then clears Robolectric's dialog record,
 * so each later check only sees dialogs that appear after it. The expected values are the
 * activities' own worked examples: 3000 total, 516.5 cfm, a belt of 35.71, 10.04:1, and 0.0417 in
 * to mill.
 */
package com.evnefen.garagebuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

/** The corner weight, carb flow, belt size, compression ratio and head milling screens. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	private static TextView view(Activity a, int id) {
		return (TextView)a.findViewById(id);
	}

	private static String text(Activity a, int id) {
		return view(a, id).getText().toString();
	}

	/** The number that a view's text starts with. */
	private static float number(Activity a, int id) {
		// The split is on the first space or colon, so "516.5 cfm" gives 516.5 and "10.04:1" gives
		// 10.04.
		return Float.parseFloat(text(a, id).split("[ :]")[0]);
	}

	/**
	 * Ids and values pair by index, so values needs at least as many entries as ids.
	 */
	private static void fill(Activity a, int[] ids, String... values) {
		for (int i = 0; i < ids.length; ++i) {
			view(a, ids[i]).setText(values[i]);
		}
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/**
	 * A down and an up event make one full keypress, and the field's key listener receives both.
	 */
	private static void key(TextView field, int code) {
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** Asserts that the latest dialog is the fill-all-fields error, then forgets it. */
	private static void assertFillAllFields(Activity a) {
		// Resetting ShadowDialog makes getLatestDialog return null until a new dialog shows. The
		// head milling check depends on this to prove that toggling units opens nothing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(a.getString(R.string.fill_all_fields_error_message), shadowOf(dialog).getMessage().toString());
		dialog.dismiss();
		ShadowDialog.reset();
	}

	@Test
	public void cornerWeightsUpdateAsKeysArePressed() {
		CornerWeightActivity a = Robolectric.buildActivity(CornerWeightActivity.class).setup().get();
		int[] fields = { R.id.EditLeftFront, R.id.EditRightFront, R.id.EditLeftRear, R.id.EditRightRear };
		String[] weights = { "800", "780", "700", "720" };
		// KEYCODE_0 through KEYCODE_9 are consecutive, so KEYCODE_0 plus the digit's value gives
		// that digit's key, and each weight is typed one digit at a time.
		for (int i = 0; i < 4; ++i) {
			for (char c : weights[i].toCharArray()) {
				key(view(a, fields[i]), KeyEvent.KEYCODE_0 + c - '0');
			}
		}
		assertEquals("800", text(a, fields[0]));
		// The total uses one decimal, which is why 3000 reads "3000.0".
		assertEquals("3000.0", text(a, R.id.TextTotal));
		assertEquals("52.7 %", text(a, R.id.TextFrontPercent));
		assertEquals("50.0 %", text(a, R.id.TextLeftPercent));
		assertEquals("50.7 %", text(a, R.id.TextCrossPercent));

		// every weight deleted again: no result
		fill(a, fields, "", "", "", "");
		// setText sends no key event, so blanking the fields alone leaves old results in place;
		// the DEL keypress is what makes the screen read the now empty fields.
		key(view(a, fields[3]), KeyEvent.KEYCODE_DEL);
		for (int id : new int[] { R.id.TextTotal, R.id.TextFrontPercent, R.id.TextLeftPercent, R.id.TextCrossPercent }) {
			assertEquals("", text(a, id));
		}
		// A lone decimal point typed into an empty field must still leave the total blank.
		key(view(a, fields[0]), KeyEvent.KEYCODE_PERIOD);
		assertEquals("", text(a, R.id.TextTotal));
	}

	@Test
	public void carbFlowCalculatesConvertsAndRejectsBlank() {
		CarbFlowCalcActivity a = Robolectric.buildActivity(CarbFlowCalcActivity.class).setup().get();
		// The units toggle starts checked, and checked means cubic inches.
		assertEquals("Displacement (Cubic inches)", text(a, R.id.TextDisplacement));
		fill(a, new int[] { R.id.EditDisplacement, R.id.EditRPM, R.id.EditEfficiency }, "350", "6000", "85");
		click(a, R.id.ButtonCalculate);
		assertEquals(516.5f, number(a, R.id.TextCfm), 0.05f);
		assertTrue(text(a, R.id.TextCfm).endsWith(" cfm"));

		// Toggling to cc converts the field in place: 350 × 1000 / 61.023 is about 5735.5. The
		// flow is still 516.5 because calculate converts back to cubic inches.
		click(a, R.id.ToggleUnits);
		assertEquals("Displacement (Cubic centimeters)", text(a, R.id.TextDisplacement));
		assertEquals(5735.5f, number(a, R.id.EditDisplacement), 0.5f);
		// Blanking the result first shows that the second click wrote it again.
		view(a, R.id.TextCfm).setText("");
		click(a, R.id.ButtonCalculate);
		assertEquals(516.5f, number(a, R.id.TextCfm), 0.05f);

		click(a, R.id.ToggleUnits);
		assertEquals("Displacement (Cubic inches)", text(a, R.id.TextDisplacement));
		// The round trip back to 350 stays within 0.01.
		assertEquals(350f, number(a, R.id.EditDisplacement), 0.01f);

		// A blank rpm counts as 0, which must bring up the error dialog instead of a result.
		view(a, R.id.EditRPM).setText("");
		click(a, R.id.ButtonCalculate);
		assertFillAllFields(a);
	}

	/** Adds one pulley through AddPulleyActivity, as the add button starts it, and hands back its result. */
	private static void addPulley(BeltSizeCalcActivity belt, String diameter, String distance, int button) {
		// The add button must start AddPulleyActivity for a result with request code 1, the only
		// code onActivityResult accepts.
		click(belt, R.id.ButtonAdd);
		ShadowActivity.IntentForResult started = shadowOf(belt).getNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		assertEquals(AddPulleyActivity.class.getName(), started.intent.getComponent().getClassName());
		// The child is built from the intent that was actually started. Its result code and intent
		// are then handed to the belt screen through receiveResult, as a finished child would.
		AddPulleyActivity add = Robolectric.buildActivity(AddPulleyActivity.class, started.intent).setup().get();
		fill(add, new int[] { R.id.EditDiameter, R.id.EditDistance }, diameter, distance);
		click(add, button);
		assertTrue(add.isFinishing());
		shadowOf(belt).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
	}

	@Test
	public void beltSizeAddsCancelsAndDeletesPulleys() {
		BeltSizeCalcActivity belt = Robolectric.buildActivity(BeltSizeCalcActivity.class).setup().get();
		ListView list = (ListView)belt.findViewById(R.id.ListPulleys);
		assertEquals("", text(belt, R.id.TextBeltLength));
		// Two pulleys of 6 and 4 with 10 each give 20 + π × 10 / 2, about 35.71.
		addPulley(belt, "6", "10", R.id.ButtonAdd);
		addPulley(belt, "4", "10", R.id.ButtonAdd);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(0, shadowOf(list).findIndexOfItemContainingText("Diameter: 6.0\nDistance to next pulley: 10.0"));
		assertEquals(1, shadowOf(list).findIndexOfItemContainingText("Diameter: 4.0"));
		assertEquals(35.71f, number(belt, R.id.TextBeltLength), 0.01f);

		// Cancel still finishes the child, but its result adds no pulley, so the count and the
		// length stay the same.
		addPulley(belt, "5", "3", R.id.ButtonCancel);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(35.71f, number(belt, R.id.TextBeltLength), 0.01f);

		// Delete only asks for confirmation. The pulleys go after the positive button, and idling
		// the main looper runs the work that click queued before the count is read.
		click(belt, R.id.ButtonDelete);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(belt.getString(R.string.delete_pulleys_confirm), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("", text(belt, R.id.TextBeltLength));
	}

	@Test
	public void compressionRatioTabsStandardAndHeadMilling() {
		// The tab host is only checked for its specs: each tab's tag, label and the activity its
		// intent names.
		TabHost host = Robolectric.buildActivity(CompressionRatioCalcsActivity.class).setup().get().getTabHost();
		String[][] specs = { { "standard", "Compression Ratio", CompressionRatioCalcStandardActivity.class.getName() },
				{ "milling", "Head Milling", HeadMillingCalcActivity.class.getName() } };
		for (String[] spec : specs) {
			ShadowTabSpec tab = shadowOf(shadowOf(host).getSpecByTag(spec[0]));
			assertEquals(spec[1], tab.getIndicatorLabel());
			assertEquals(spec[2], tab.getContentAsIntent().getComponent().getClassName());
		}

		// The calculator is built on its own rather than inside its tab, so its views can be
		// reached directly.
		CompressionRatioCalcStandardActivity c = Robolectric.buildActivity(CompressionRatioCalcStandardActivity.class).setup().get();
		// The toggle starts unchecked, and unchecked means inches.
		assertEquals("Bore (in)", text(c, R.id.TextBore));
		fill(c, new int[] { R.id.EditBore, R.id.EditStroke, R.id.EditChamber, R.id.EditPiston, R.id.EditGasket, R.id.EditDeck },
				"4.00", "3.48", "64", "5", "0.040", "0.010");
		click(c, R.id.ButtonCalculate);
		assertEquals(10.04f, number(c, R.id.TextRatio), 0.01f);
		assertTrue(text(c, R.id.TextRatio).endsWith(":1"));
		// Metric converts only the four length fields: 4.00 in becomes 101.6 mm and 0.040 in
		// becomes 1.016 mm. The chamber volume is in cc in both modes, so it stays "64" and the
		// ratio is unchanged.
		click(c, R.id.ToggleUnits);
		assertEquals("Deck clearance (mm)", text(c, R.id.TextDeck));
		assertEquals(101.6f, number(c, R.id.EditBore), 0.01f);
		assertEquals(1.016f, number(c, R.id.EditGasket), 0.001f);
		assertEquals("64", text(c, R.id.EditChamber));
		view(c, R.id.TextRatio).setText("");
		click(c, R.id.ButtonCalculate);
		assertEquals(10.04f, number(c, R.id.TextRatio), 0.01f);
		// The chamber is one of the three fields that must be non-zero.
		view(c, R.id.EditChamber).setText("");
		click(c, R.id.ButtonCalculate);
		assertFillAllFields(c);

		HeadMillingCalcActivity m = Robolectric.buildActivity(HeadMillingCalcActivity.class).setup().get();
		fill(m, new int[] { R.id.EditStroke, R.id.EditOldRatio, R.id.EditNewRatio }, "3.0", "9.0", "10.0");
		click(m, R.id.ButtonCalculate);
		assertEquals(0.0417f, number(m, R.id.TextAmtToMill), 0.0001f);
		assertTrue(text(m, R.id.TextAmtToMill).endsWith(" (in)"));
		view(m, R.id.EditOldRatio).setText("");
		// The old ratio is blanked before toggling to show that switching units alone opens no
		// dialog. Only the later calculate raises the error, and 3.0 in becomes 76.2 mm.
		click(m, R.id.ToggleUnits);
		assertEquals("Stroke (mm)", text(m, R.id.TextStroke));
		assertEquals(76.2f, number(m, R.id.EditStroke), 0.01f);
		assertNull(ShadowDialog.getLatestDialog());
		click(m, R.id.ButtonCalculate);
		assertFillAllFields(m);
	}
}
