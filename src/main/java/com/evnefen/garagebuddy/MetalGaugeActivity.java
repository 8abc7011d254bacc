/*
 * Shows a metal gauge chart loaded from an XML resource into a TableLayout, with a toggle choosing
 * which set of columns is visible. populateTable runs once in onCreate, and the toggle's listener
 * is given this activity. The table builder fills the data rows, and a header row is then inserted
 * on top of them.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class MetalGaugeActivity extends Activity {
	
	/**
	 * Header cells are added in this order, so it must follow the order of the data columns left
	 * visible.
	 */
	private static final int[] tableHeaders = { 
		R.string.gauge_table_header, 
		R.string.standard_steel_table_header, 
		R.string.galvanized_steel_table_header, 
		R.string.aluminum_table_header, 
	}; 
	
	private TableLayout gaugeTable = null;
		
	final void populateTable() {
		XmlResourceParser xml = getResources().getXml(R.xml.metal_gauge_data);

		XmlTableBuilder xtb = new XmlTableBuilder(xml);
		
		boolean useImperial = ((ToggleSwitch)findViewById(R.id.ToggleUnits)).isChecked();
		
		// Column 0 is never hidden. A checked toggle hides columns 1–3, and an unchecked one hides
		// columns 4–6.
		if(useImperial) {
			xtb.hideColumn(1);
			xtb.hideColumn(2);
			xtb.hideColumn(3);
		} else {
			xtb.hideColumn(4);
			xtb.hideColumn(5);
			xtb.hideColumn(6);
		}
		
		xtb.setRowColors(
				getResources().getColor(R.color.default_background), 
				getResources().getColor(R.color.dark_background));

		xtb.populateTable(gaugeTable); 
		
		TableRow tr = new TableRow(gaugeTable.getContext());
		tr.setOrientation(TableRow.HORIZONTAL);
		Drawable back = getResources().getDrawable(R.drawable.section_highlight);
		tr.setBackgroundDrawable(back);
		
		for(int i = 0; i < tableHeaders.length; i++) {
			String label = getResources().getString(tableHeaders[i]);
			TextView tv = new TextView(gaugeTable.getContext());
			tv.setText(label);
			tv.setTextColor(0xFFFFFFFF);
			tv.setPadding(5, 0, 5, 0);
			tr.addView(tv);
		}
		// Index 0 puts the header above the data rows that populateTable has already added.
		gaugeTable.addView(tr, 0);

		gaugeTable.requestLayout();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.metal_gauge_activity);
		setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.metal_gauge_chart_icon);
	
		gaugeTable = (TableLayout)findViewById(R.id.TableMetalGauge);

		ToggleSwitch ts = ((ToggleSwitch)findViewById(R.id.ToggleUnits));
		ts.setOnCheckedChangeListener(new MetalGaugeCheckedListener(this));

		populateTable();
		
		AdTracker.attachAdView(this);
	}
}
