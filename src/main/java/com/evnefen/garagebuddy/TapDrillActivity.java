/*
 * Lists four thread tables, coarse and fine in both standard and metric, as TapDrillEntry items.
 * Taps go to TapDrillListener along with this activity.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;

public class TapDrillActivity extends Activity {

	private ListView listView;
	
	ArrayList items;
	
	private ArrayAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.tap_drill_activity);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.tap_icon);

		items = new ArrayList();
		// Each entry takes this activity, a display label, a header key string and a flag that is
		// true for the metric tables.
		items.add(new TapDrillEntry(this, "Coarse Threads - Standard", "CoarseThreadsStandardTableHeader", false));
		items.add(new TapDrillEntry(this, "Fine Threads - Standard", "FineThreadsStandardTableHeader", false));
		items.add(new TapDrillEntry(this, "Coarse Threads - Metric", "CoarseThreadsMetricTableHeader", true));
		items.add(new TapDrillEntry(this, "Fine Threads - Metric", "FineThreadsMetricTableHeader", true));
		
		listView = (ListView)findViewById(R.id.list_view);
		// ArrayAdapter fills each row from the item's toString(). With this constructor the row
		// layout must be a single TextView, or the adapter throws.
		adapter = new ArrayAdapter(this, R.layout.tap_drill_list_item, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new TapDrillListener(this));

	}

}
