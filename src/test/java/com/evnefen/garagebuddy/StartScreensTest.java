/*
 * Tests the start screens: the main menu list and its launches, the upgrade query, the bug report
 * chooser, the upgrade and about screens, and the ad container. texts gathers shown strings depth
 * first and supplies row labels and screen text. The upgrade query test builds twenty-two menus in
 * a row and relies on a start count that survives from one built menu to the next within that
 * test.
 */
package com.evnefen.garagebuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.admob.android.ads.AdView;
import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

	/**
	 * Data expected on the view intent that both the query's positive button and the upgrade
	 * screen start.
	 */
	private static final String MARKET = "market://details?id=com.evnefen.garagebuddy";

	/**
	 * Collects TextView text, including subclasses such as buttons, and recurses into groups;
	 * other views are skipped. Returns into so calls can chain.
	 */
	private static List<String> texts(View view, List<String> into) {
		if (view instanceof TextView) {
			into.add(((TextView)view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup)view).getChildCount(); ++i) {
				texts(((ViewGroup)view).getChildAt(i), into);
			}
		}
		return into;
	}

	@Test
	public void mainMenuListsTheToolsAndStartsThePickedScreen() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		ListView list = (ListView)menu.findViewById(R.id.main_list_view);
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); ++i) {
			// The first text in each row is taken as its label.
			labels.add(texts(list.getAdapter().getView(i, null, list), new ArrayList<>()).get(0));
		}
		// Seventeen rows in this order; the ruler and notes tools must not be listed.
		assertEquals(17, labels.size());
		assertEquals(menu.getString(R.string.units_converter_title), labels.get(0));
		assertEquals(menu.getString(R.string.tool_conversion_title), labels.get(14));
		assertEquals(menu.getString(R.string.upgrade_to_pro), labels.get(15));
		assertEquals(menu.getString(R.string.about_tr), labels.get(16));
		assertFalse(labels.contains(menu.getString(R.string.ruler_button_label)));
		assertFalse(labels.contains(menu.getString(R.string.my_notes_title)));

		// Targets are matched to rows by index, including the upgrade and about rows at the end.
		Class[] targets = { UnitConvertActivity.class, CornerWeightActivity.class, TireSizeCalcActivity.class,
				CarbFlowCalcActivity.class, HpLossActivity.class, BeltSizeCalcActivity.class, GearingCalcsActivity.class,
				DisplacementCalcsActivity.class, RevLimitActivity.class, CompressionRatioCalcsActivity.class,
				TapDrillActivity.class, DrillBitActivity.class, MetalGaugeActivity.class, WireGaugeActivity.class,
				ToolConversionActivity.class, UpgradeActivity.class, AboutTurtleRockActivity.class };
		for (int i = 0; i < targets.length; ++i) {
			shadowOf(list).performItemClick(i);
			assertEquals(targets[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			// Each pick must also log an event naming the row's label under the analytics tag.
			String event = "event Main Menu, Select, " + labels.get(i);
			assertTrue(event, ShadowLog.getLogsForTag("AnalyticsStandIn").stream().anyMatch(log -> log.msg.equals(event)));
		}
	}

	@Test
	public void upgradeQueryShowsOnFirstStartThenAfterTwentyMore() {
		List<Integer> startsWithQuery = new ArrayList<>();
		AlertDialog last = null;
		// A dialog counts as new when the latest one differs from the previous one. Queries are
		// expected only on starts 1 and 22, twenty starts apart.
		for (int start = 1; start <= 22; ++start) {
			MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != last) {
				startsWithQuery.add(start);
				assertEquals(menu.getString(R.string.upgrade_query_title), shadowOf(dialog).getTitle().toString());
				dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				// Idling lets the positive button's handler start the market intent.
				ShadowLooper.idleMainLooper();
				Intent market = shadowOf(menu).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, market.getAction());
				assertEquals(MARKET, market.getDataString());
				last = dialog;
			}
		}
		assertEquals(List.of(1, 22), startsWithQuery);
	}

	@Test
	public void bugReportOpensEmailChooserWithVersionAndDevice() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Menu item 1 must open a chooser wrapping a send intent, addressed to email_addr, whose
		// body lists the app name, version and OS, followed by model, display, device and
		// resolution lines.
		assertTrue(shadowOf(menu).clickMenuItem(1));
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals(menu.getString(R.string.email_addr), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String body = email.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(body, body.contains("NAME: " + menu.getString(R.string.app_name) + "\nVERSION: 1.0 (1)\nOS: "));
		for (String line : new String[] { "\nMODEL: ", "\nDISPLAY: ", "\nDEVICE: ", "\nRESOLUTION: " }) {
			assertTrue(line, body.contains(line));
		}
	}

	@Test
	public void upgradeScreenOpensTheMarketListing() {
		UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
		upgrade.findViewById(R.id.ButtonGoPro).performClick();
		Intent market = shadowOf(upgrade).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(MARKET, market.getDataString());
	}

	@Test
	public void aboutScreenShowsItsText() {
		Activity about = Robolectric.buildActivity(AboutTurtleRockActivity.class).setup().get();
		List<String> shown = texts(about.getWindow().getDecorView(), new ArrayList<>());
		assertTrue(shown.contains(about.getString(R.string.app_name)));
		assertTrue(shown.contains(about.getString(R.string.app_description)));
		assertTrue(shown.contains(about.getString(R.string.email_addr)));
	}

	@Test
	public void adContainerShowsExactlyOneAdViewAfterRepeatedAttach() {
		HpLossActivity screen = Robolectric.buildActivity(HpLossActivity.class).setup().get();
		// Calls attachAdView again on a screen already set up; the container must stay visible
		// with a single ad view child.
		AdTracker.attachAdView(screen);
		ViewGroup container = (ViewGroup)screen.findViewById(R.id.AdContainer);
		assertEquals(View.VISIBLE, container.getVisibility());
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof AdView);
	}
}
