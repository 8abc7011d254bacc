/*
 * Checks the chart screens by reading the text they render: tap drill tables opened from a list,
 * the drill bit chart, sheet metal and wire gauge tables in inches and mm, and the tool conversion
 * tab host with its calculator and its table. rows flattens a TableLayout into one "|"-joined
 * string per row, with the header as row 0, so whole rows are compared as plain strings. Each
 * activity is built with setup, which runs create through resume before any view is read.
 */
package com.evnefen.garagebuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowTabHost.ShadowTabSpec;

/**
 * The chart screens: tap drills, drill bits, sheet metal and wire gauges, wrench sizes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

	/** Each row of a table as its cells' texts joined by "|". */
	private static List<String> rows(Activity activity, int tableId) {
		// Every child of the table must be a TableRow and every cell a TextView, or a cast fails.
		TableLayout table = (TableLayout)activity.findViewById(tableId);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < table.getChildCount(); ++i) {
			TableRow row = (TableRow)table.getChildAt(i);
			StringBuilder text = new StringBuilder();
			for (int j = 0; j < row.getChildCount(); ++j)
				text.append(j == 0 ? "" : "|").append(((TextView)row.getChildAt(j)).getText());
			rows.add(text.toString());
		}
		return rows;
	}

	private static String text(Activity activity, int id) {
		return ((TextView)activity.findViewById(id)).getText().toString();
	}

	@Test
	public void tapDrillListOpensEachTableWithOnlyItsRows() {
		TapDrillActivity list = Robolectric.buildActivity(TapDrillActivity.class).setup().get();
		ListView listView = (ListView)list.findViewById(R.id.list_view);
		// label, section, metric, rows, first row, a row, last row
		String[][] tables = {
			{ "Coarse Threads - Standard", "CoarseThreadsStandardTableHeader", "false", "16", "#4-40|#43", "1/4-20|#7", "1-8|7/8" },
			{ "Fine Threads - Standard", "FineThreadsStandardTableHeader", "false", "16", "#4-48|#42", "1/4-28|#3", "1-12|59/64" },
			{ "Coarse Threads - Metric", "CoarseThreadsMetricTableHeader", "true", "15", "M3 x 0.5|2.5", "M6 x 1.0|5.0", "M24 x 3.0|21.0" },
			{ "Fine Threads - Metric", "FineThreadsMetricTableHeader", "true", "15", "M3 x 0.35|2.65", "M6 x 0.75|5.25", "M24 x 2.0|22.0" } };
		// One list item per table in the array, in the same order.
		assertEquals(4, listView.getAdapter().getCount());
		for (int i = 0; i < 4; ++i) {
			String[] t = tables[i];
			assertEquals(t[0], ((TextView)listView.getAdapter().getView(i, null, listView)).getText());
			// Each item click must start TapDrillTableActivity with a title, a section name and a
			// metric flag.
			shadowOf(listView).performItemClick(i);
			Intent intent = shadowOf(list).getNextStartedActivity();
			assertEquals(TapDrillTableActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(t[0], intent.getStringExtra("title"));
			assertEquals(t[1], intent.getStringExtra("section"));
			boolean metric = Boolean.parseBoolean(t[2]);
			// The default is the opposite of the expected value, so a missing extra fails the
			// assertion.
			assertEquals(metric, intent.getBooleanExtra("metric", !metric));

			// Building the table from the captured intent gives it the same extras the list sent.
			Activity table = Robolectric.buildActivity(TapDrillTableActivity.class, intent).setup().get();
			List<String> rows = rows(table, R.id.TableTapDrill);
			assertEquals(metric ? "Thread size|Tap drill (mm)" : "Thread size|Tap drill", rows.get(0));
			// The table holds its data rows plus one header row.
			assertEquals(Integer.parseInt(t[3]) + 1, rows.size());
			assertEquals(t[4], rows.get(1));
			assertTrue(rows.contains(t[5]));
			assertEquals(t[6], rows.get(rows.size() - 1));
		}
	}

	@Test
	public void drillBitScreenShowsTheChart() {
		Activity activity = Robolectric.buildActivity(DrillBitActivity.class).setup().get();
		ViewGroup root = (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
		// The whole chart is one string in the first text view under the first child of the
		// content root.
		String chart = ((TextView)((ViewGroup)root.getChildAt(0)).getChildAt(0)).getText().toString();
		// 32 fractional, 26 letter and 60 number sizes, each section with a title and a header line
		assertEquals(32 + 26 + 60 + 3 * 2 + 2, chart.split("\n").length);
		// Sections are separated by a line holding a single space, as the contains checks show.
		// Those two lines are the final 2 in the line count.
		assertTrue(chart.startsWith(" Fractional\n Size       Inch       mm\n 1/64     0.0156    0.397\n"));
		assertTrue(chart.contains("\n 1/2      0.5000   12.700\n \n Letter\n"));
		assertTrue(chart.contains("\n Z        0.4130   10.490\n \n Number\n"));
		assertTrue(chart.contains("\n #7       0.2010    5.105\n"));
		// The chart ends without a trailing newline, or split would not give the expected last
		// line.
		assertTrue(chart.endsWith("\n #60      0.0400    1.016"));
	}

	/** Checks a gauge table in inches, then toggled to mm, then back. */
	private static void checkGaugeToggle(Activity activity, int tableId, int rowCount, String header,
			String[] inchRows, String[] mmRows) {
		// The table is read once before toggling and again after. The second toggle must restore
		// exactly the first reading, so the inch text does not drift through a round trip.
		List<String> inches = rows(activity, tableId);
		View toggle = activity.findViewById(R.id.ToggleUnits);
		toggle.performClick();
		List<String> mm = rows(activity, tableId);
		// Both readings keep the same row count and header; only the cell values change.
		for (List<String> rows : List.of(inches, mm)) {
			assertEquals(rowCount + 1, rows.size());
			assertEquals(header, rows.get(0));
		}
		for (int i = 0; i < inchRows.length; ++i) {
			assertTrue(inchRows[i], inches.contains(inchRows[i]));
			assertTrue(mmRows[i], mm.contains(mmRows[i]));
		}
		toggle.performClick();
		assertEquals(inches, rows(activity, tableId));
	}

	@Test
	public void metalGaugeShowsInchesThenMillimeters() {
		Activity activity = Robolectric.buildActivity(MetalGaugeActivity.class).setup().get();
		// A "-" marks a gauge with no value for that material and stays "-" after conversion.
		// Other cells are multiplied by 25.4: 0.2391 in gives 6.073 mm.
		checkGaugeToggle(activity, R.id.TableMetalGauge, 28, "Gauge|Steel|Galvanized|Aluminum",
				new String[] { "3|0.2391|-|0.2294", "16|0.0598|0.0635|0.0508", "30|0.0120|0.0157|0.0100" },
				new String[] { "3|6.073|-|5.827", "16|1.519|1.613|1.291", "30|0.305|0.399|0.255" });
	}

	@Test
	public void wireGaugeShowsInchesThenMillimeters() {
		Activity activity = Robolectric.buildActivity(WireGaugeActivity.class).setup().get();
		// Gauges in inches use four decimals and in mm three: 0.4600 × 25.4 = 11.684.
		checkGaugeToggle(activity, R.id.TableWireGauge, 44, "Gauge|AWG|SWG",
				new String[] { "0000|0.4600|0.4000", "10|0.1019|0.1280", "40|0.0031|0.0048" },
				new String[] { "0000|11.684|10.160", "10|2.588|3.251", "40|0.080|0.122" });
	}

	@Test
	public void toolConversionCalculatorAndTable() {
		ToolConversionActivity host = Robolectric.buildActivity(ToolConversionActivity.class).setup().get();
		ShadowTabHost tabs = shadowOf(host.getTabHost());
		for (String[] tab : new String[][] { { "calc", "Calculator", ToolConversionCalcActivity.class.getName() },
				{ "table", "Table", ToolConversionTableActivity.class.getName() } }) {
			ShadowTabSpec spec = shadowOf(tabs.getSpecByTag(tab[0]));
			assertEquals(tab[1], spec.getIndicatorLabel());
			assertEquals(tab[2], spec.getContentAsIntent().getComponent().getClassName());
		}

		Activity calc = Robolectric.buildActivity(ToolConversionCalcActivity.class).setup().get();
		Spinner spinner = (Spinner)calc.findViewById(R.id.SpinnerTest);
		// Index 10 of the SAE list is 1/2". The looper is idled so that the spinner's selection
		// callback runs before the results are read.
		spinner.setSelection(10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1/2\"", spinner.getSelectedItem().toString());
		// These are the nearest metric sizes on each side of 0.5 in: 12mm is 0.5 − 12/25.4 ≈
		// 0.027559 in under and 13mm is 13/25.4 − 0.5 ≈ 0.011811 in over. The regex allows any
		// further digits.
		assertEquals("12mm", text(calc, R.id.TextSmaller));
		assertTrue(text(calc, R.id.TextSmallerDiff).matches("0\\.02755\\d* in difference"));
		assertEquals("13mm", text(calc, R.id.TextLarger));
		assertTrue(text(calc, R.id.TextLargerDiff).matches("0\\.01181\\d* in difference"));

		// checked: the spinner lists mm from 1mm, which has no smaller SAE size
		calc.findViewById(R.id.CheckMetric).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1mm", spinner.getSelectedItem().toString());
		assertEquals("None", text(calc, R.id.TextSmaller));
		// With no smaller size, the difference line is hidden rather than blanked.
		assertEquals(View.INVISIBLE, calc.findViewById(R.id.TextSmallerDiff).getVisibility());
		assertEquals("1/8\"", text(calc, R.id.TextLarger));
		// Index 9 of the mm list starting at 1mm is 10mm, about 0.3937 in, which falls between
		// 11/32 and 13/32: 0.3937 − 0.34375 ≈ 0.04995.
		spinner.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("11/32\"", text(calc, R.id.TextSmaller));
		assertEquals(View.VISIBLE, calc.findViewById(R.id.TextSmallerDiff).getVisibility());
		assertTrue(text(calc, R.id.TextSmallerDiff).matches("0\\.04995\\d* in difference"));
		assertEquals("13/32\"", text(calc, R.id.TextLarger));

		List<String> rows = rows(Robolectric.buildActivity(ToolConversionTableActivity.class).setup().get(),
				R.id.TableToolConversion);
		assertEquals("Size (in)|SAE|Metric", rows.get(0));
		// the calculator's 22 SAE and 25 metric sizes, by size
		assertEquals(1 + 22 + 25, rows.size());
		// Rows run by size in inches to three decimals: 1mm shows as 0.039, and the last row,
		// index 47, is 1".
		assertEquals("0.039|-|1mm", rows.get(1));
		assertTrue(rows.contains("0.500|1/2\"|-"));
		assertEquals("1.000|1\"|-", rows.get(47));
		// Whole row strings are compared. Every size starts with one digit and three decimals, so
		// text order matches numeric order of the first column.
		for (int i = 2; i < rows.size(); ++i)
			assertTrue(rows.get(i), rows.get(i).compareTo(rows.get(i - 1)) >= 0);
	}
}
