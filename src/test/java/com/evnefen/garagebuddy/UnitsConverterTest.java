/*
 * Exercises the unit converter screen through its widgets. The activity is built fresh before each
 * test, and the helpers find a row by the title kept as its tag, read the number before the first
 * space of its second child, and pick a unit by clicking its row and then typing. The tests cover
 * the state before any pick, inches converted across the distance rows while other categories stay
 * 0, text with no number read as 0, and Celsius converted to Kelvin and Fahrenheit.
 */
package com.evnefen.garagebuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 3: pick a unit in the list, type a value, read every row of the list. */
@RunWith(RobolectricTestRunner.class)
public class UnitsConverterTest {

	private UnitConvertActivity activity;
	private ListView list;
	private EditText input;
	private TextView label;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(UnitConvertActivity.class).setup().get();
		list = (ListView)activity.findViewById(R.id.ListUnits);
		input = (EditText)activity.findViewById(R.id.EditUnits);
		label = (TextView)activity.findViewById(R.id.TextUnits);
	}

	/**
	 * Each call builds a new row with no recycled view, so reads show the adapter's current
	 * values.
	 */
	private UnitRowView row(int pos) {
		return (UnitRowView)list.getAdapter().getView(pos, null, list);
	}

	/**
	 * Linear search over every row; a missing title fails the test with the title as its message.
	 */
	private int position(String title) {
		for (int i = 0; i < list.getAdapter().getCount(); ++i)
			if (title.equals(row(i).getTag()))
				return i;
		throw new AssertionError(title);
	}

	/** the figure a unit row shows, e.g. "0.3048 m" gives 0.3048 */
	private float value(String title) {
		String text = ((TextView)row(position(title)).getChildAt(1)).getText().toString();
		// The figure is the text before the first space; row text without a space would make
		// substring throw.
		return Float.parseFloat(text.substring(0, text.indexOf(' ')));
	}

	private void pickAndType(String title, String text) {
		shadowOf(list).performItemClick(position(title));
		input.setText(text);
		// The key-up always carries KEYCODE_0, whatever text was set.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0));
	}

	@Test
	public void beforePickInputIsOffAndHeadersCannotBePicked() {
		assertEquals(activity.getString(R.string.select_unit_label), label.getText().toString());
		assertFalse(input.isEnabled());
		for (String header : new String[] { "Speed", "Distance", "Temperature" })
			assertFalse(header, list.getAdapter().isEnabled(position(header)));
		assertTrue(list.getAdapter().isEnabled(position("Inches")));
	}

	@Test
	public void inchesConvertToEveryDistanceRowOnly() {
		pickAndType("Inches", "12");
		assertTrue(input.isEnabled());
		assertEquals("Distance - Inches", label.getText().toString());
		assertEquals(12f, value("Inches"), 1e-4f);
		// 12 in is 1 ft, 12 × 2.54 = 30.48 cm, 0.3048 m and 0.0003048 km, and 12 / 63360 ≈
		// 0.000189394 mi; each tolerance is scaled to the size of its figure.
		assertEquals(1f, value("Feet"), 1e-5f);
		assertEquals(30.48f, value("Centimeters"), 1e-4f);
		assertEquals(0.3048f, value("Meters"), 1e-6f);
		assertEquals(0.0003048f, value("Kilometers"), 1e-9f);
		assertEquals(0.000189394f, value("Miles"), 1e-9f);
		// Rows outside the picked category must read exactly 0.
		assertEquals(0f, value("Miles per hour"), 0f);
		assertEquals(0f, value("Liters"), 0f);

		// text that is no number counts as 0
		pickAndType("Inches", "-");
		assertEquals(0f, value("Inches"), 0f);
		assertEquals(0f, value("Meters"), 0f);
	}

	@Test
	public void celsiusConvertsToKelvinAndFahrenheit() {
		pickAndType("Celsius", "100");
		assertEquals("Temperature - Celsius", label.getText().toString());
		assertEquals(100f, value("Celsius"), 1e-3f);
		// 100 + 273.15 = 373.15 K, and 100 × 9 / 5 + 32 = 212 °F.
		assertEquals(373.15f, value("Kelvin"), 1e-3f);
		assertEquals(212f, value("Fahrenheit"), 1e-3f);
	}
}
