/*
 * Shows one tap drill table. The launching intent names the section to load from an XML resource
 * and says whether it is metric. TableLayoutXmlLoader fills the data rows with alternating
 * colours. A two-cell header row is then built and inserted at the top, with its second label
 * chosen by the metric flag.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class TapDrillTableActivity extends Activity {
	
	private TableLayout tableLayout = null; 

	private String section = null;
	private boolean metric = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.tap_drill_table);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.tap_icon);
	
		Intent intent = getIntent();
		// The intent must carry extras. "section" names the table to load, and "metric" defaults
		// to false when absent.
		Bundle dataBundle = intent.getExtras();
		this.section = dataBundle.getString("section");
		this.metric = dataBundle.getBoolean("metric");
			
		tableLayout = (TableLayout)findViewById(R.id.TableTapDrill);
		XmlResourceParser xml = getResources().getXml(R.xml.tap_drill_sizes);
		TableLayoutXmlLoader loader = new TableLayoutXmlLoader(xml);
		loader.setRowColors(getResources().getColor(R.color.default_background), getResources().getColor(R.color.dark_background));
		loader.loadTable(section, tableLayout); 
		
		TableRow row = new TableRow(tableLayout.getContext());
		row.setOrientation(TableRow.HORIZONTAL);
		Drawable back = getResources().getDrawable(R.drawable.section_highlight);
		row.setBackgroundDrawable(back);

		{
			// The first header cell is the same for every section.
			String tableHeaderText = getResources().getString(R.string.thread_size_table_header);
			TextView cell = new TextView(tableLayout.getContext());
			cell.setText(tableHeaderText);
			cell.setTextColor(0xFFFFFFFF);
			cell.setPadding(5, 0, 5, 0);
			row.addView(cell);
		}

		// Only the second header differs: metric tables get the metric drill-size label, and the
		// others get the standard one.
		if(metric) {
			String tableHeaderText = getResources().getString(R.string.tap_drill_size_metric_table_header);
			TextView cell = new TextView(tableLayout.getContext());
			cell.setText(tableHeaderText);
			cell.setTextColor(0xFFFFFFFF);
			cell.setPadding(5, 0, 5, 0);
			row.addView(cell);
		} else {
			String tableHeaderText = getResources().getString(R.string.tap_drill_size_table_header);
			TextView cell = new TextView(tableLayout.getContext());
			cell.setText(tableHeaderText);
			cell.setTextColor(0xFFFFFFFF);
			cell.setPadding(5, 0, 5, 0);
			row.addView(cell);
		}

		// Index 0 places the header above the rows that loadTable has already added.
		tableLayout.addView(row, 0);

		tableLayout.requestLayout();
		
		AdTracker.attachAdView(this);
	}

}
