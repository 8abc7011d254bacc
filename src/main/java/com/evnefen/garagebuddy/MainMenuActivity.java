/*
 * Builds the app's launcher list of tools: each MainMenuItem pairs a title string, an icon and the
 * activity class to open, MenuItemAdapter displays the list, and MainMenuItemClickListener handles
 * taps. Which extra entries appear depends on two AdTracker flags that are checked separately. On
 * each creation where ads are not disabled, a counter kept in the default shared preferences
 * decides whether to show an upgrade prompt. The options menu offers a single bug-report entry
 * that is routed to BugReporter.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ListView;

import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;

public class MainMenuActivity extends Activity {

	private ListView listView = null;
	
	/**
	 * Insertion order is the on-screen order, because this raw list goes to the adapter as it is
	 * built.
	 */
	ArrayList menuItems = null;
	
	private MenuItemAdapter adapter = null;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android rejects window features requested after the
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_menu_activity);

		menuItems = new ArrayList();
		menuItems.add(new MainMenuItem(R.string.units_converter_title, R.drawable.units_converter_icon, UnitConvertActivity.class));
		menuItems.add(new MainMenuItem(R.string.corner_weight_title, R.drawable.corner_weight_icon, CornerWeightActivity.class));
		menuItems.add(new MainMenuItem(R.string.tire_size_calculator_title, R.drawable.tire_size_calculator_icon, TireSizeCalcActivity.class));
		menuItems.add(new MainMenuItem(R.string.carb_flow_calculator_title, R.drawable.carb_flow_calculator_icon, CarbFlowCalcActivity.class));
		menuItems.add(new MainMenuItem(R.string.hp_loss_calculator_title, R.drawable.hp_loss_calculator_icon, HpLossActivity.class));
		menuItems.add(new MainMenuItem(R.string.belt_size_calculator_title, R.drawable.belt_size_calculator_icon, BeltSizeCalcActivity.class));
		menuItems.add(new MainMenuItem(R.string.gearing_calculators_title, R.drawable.gearing_calculators_icon, GearingCalcsActivity.class));
		menuItems.add(new MainMenuItem(R.string.displacement_label, R.drawable.engine_displacement_icon, DisplacementCalcsActivity.class));
		menuItems.add(new MainMenuItem(R.string.rpm_calc_title, R.drawable.rpm_icon, RevLimitActivity.class));
		menuItems.add(new MainMenuItem(R.string.compression_ratio_label, R.drawable.compression_icon, CompressionRatioCalcsActivity.class));
		menuItems.add(new MainMenuItem(R.string.tap_drill_title, R.drawable.tap_icon, TapDrillActivity.class));
		menuItems.add(new MainMenuItem(R.string.drill_bit_title, R.drawable.drill_icon, DrillBitActivity.class));
		menuItems.add(new MainMenuItem(R.string.metal_gauge_chart_title, R.drawable.metal_gauge_chart_icon, MetalGaugeActivity.class));
		menuItems.add(new MainMenuItem(R.string.wire_gauge_chart_title, R.drawable.wire_gauge_chart_icon, WireGaugeActivity.class));
		menuItems.add(new MainMenuItem(R.string.tool_conversion_title, R.drawable.tool_conversion_icon, ToolConversionActivity.class));

		// The two AdTracker flags are tested independently, so each of the following blocks is
		// decided on its own.
		if(AdTracker.isAdsDisabled()) {
			menuItems.add(new MainMenuItem(R.string.ruler_button_label, R.drawable.ruler_icon, RulerActivity.class));
			menuItems.add(new MainMenuItem(R.string.my_notes_title, R.drawable.my_notes_icon, NotesListActivity.class));
		}
		
		if(AdTracker.isAdsEnabled()) {
			menuItems.add(new MainMenuItem(R.string.upgrade_to_pro, R.drawable.my_notes_icon, UpgradeActivity.class));
		}
		
		// Added after the conditional entries so that About always stays last in the list.
		menuItems.add(new MainMenuItem(R.string.about_tr, R.drawable.about_icon, AboutTurtleRockActivity.class));

		listView = (ListView)findViewById(R.id.main_list_view);
		adapter = new MenuItemAdapter(this, menuItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MainMenuItemClickListener(this));

		AdTracker.attachAdView(this);

		// Counter logic: a missing key reads as -1, so the first creation shows the prompt and
		// stores 20. Later creations store 19, 18 … 0, and the creation that reads 0 prompts
		// again. This gives a prompt on creations 1, 22, 43 and so on, and every onCreate counts
		// toward it.
		if(!AdTracker.isAdsDisabled()) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			int counter = prefs.getInt("QueryCounter", -1);
			if(counter <= 0) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("QueryCounter", 20);
				// commit() writes synchronously, so the reset counter is saved before the dialog
				// is built.
				editor.commit();

				AlertDialog.Builder b = new AlertDialog.Builder(this);
				b.setTitle(R.string.upgrade_query_title);
				b.setMessage(R.string.upgrade_query_text);
				b.setCancelable(true);
				b.setPositiveButton(R.string.upgrade_query_ok_button, new MainMenuUpgradeDialogListener(this));
				// A null listener lets the negative button just dismiss the dialog.
				b.setNegativeButton(R.string.upgrade_query_cancel_button, null);
				b.setIcon(R.drawable.icon);
				b.create().show();
			} else {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("QueryCounter", counter - 1);
				editor.commit();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// Item id 1 must match the case handled in onMenuItemSelected.
		menu.add(0, 1, 0, getResources().getString(R.string.bug_report));

		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		boolean result = false;

		switch(item.getItemId()) {
		case 1:
			BugReporter.sendBugReport(this);
			result = true;
			break;
		// Any other id goes to the superclass, so framework menu handling still works.
		default:
			result = super.onMenuItemSelected(featureId, item);
		}

		return result;
	}

}
