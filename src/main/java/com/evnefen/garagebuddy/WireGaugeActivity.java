/*
 * Shows a wire gauge table read from the wire_gauge_data XML resource through XmlTableBuilder. A
 * units toggle chooses which builder columns are hidden, and a header row of three white labels is
 * inserted at the top.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class WireGaugeActivity extends Activity
{
   /**
    * The header labels in column order: gauge, AWG and SWG; the same three are used in both unit
    * modes.
    */
   private static final int headerIds[] = {
      R.string.gauge_table_header, R.string.a_w_g_table_header, R.string.s_w_g_table_header
   };
   private TableLayout table = null;

   /**
    * Reads the toggle each time it runs, so a new call reflects the current unit choice; onCreate
    * calls it once and passes this activity to the toggle's change listener.
    */
   final void populateTable()
   {
      XmlResourceParser xmlParser = getResources().getXml(R.xml.wire_gauge_data);
      XmlTableBuilder builder = new XmlTableBuilder(xmlParser);
      boolean metric = ((ToggleSwitch)findViewById(R.id.ToggleUnits)).isChecked();
      if (metric)
      {
         // When checked, builder columns 1 and 2 are hidden; when unchecked, columns 3 and 4 are
         // hidden. Column 0 is never hidden here.
         builder.hideColumn(1);
         builder.hideColumn(2);
      }
      else
      {
         builder.hideColumn(3);
         builder.hideColumn(4);
      }
      builder.setRowColors(getResources().getColor(R.color.default_background), getResources().getColor(R.color.dark_background));
      builder.populateTable(table);
      TableRow row = new TableRow(table.getContext());
      row.setOrientation(LinearLayout.HORIZONTAL);
      row.setBackgroundDrawable(getResources().getDrawable(R.drawable.section_highlight));
      for (int i = 0; i < headerIds.length; ++i)
      {
         String label = getResources().getString(headerIds[i]);
         TextView tlabel = new TextView(table.getContext());
         tlabel.setText(label);
         tlabel.setTextColor(Color.WHITE);
         tlabel.setPadding(10, 0, 10, 0);
         row.addView(tlabel);
      }

      // Index 0 places the header above the rows that populateTable added.
      table.addView(row, 0);
      table.requestLayout();
   }

   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      requestWindowFeature(Window.FEATURE_LEFT_ICON);
      setContentView(R.layout.wire_gauge_activity);
      setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.wire_gauge_chart_icon);
      table = (TableLayout)findViewById(R.id.TableWireGauge);
      ToggleSwitch ts = (ToggleSwitch)findViewById(R.id.ToggleUnits);
      ts.setOnCheckedChangeListener(new WireGaugeCheckListener(this));
      populateTable();
      AdTracker.attachAdView(this);
   }
}
