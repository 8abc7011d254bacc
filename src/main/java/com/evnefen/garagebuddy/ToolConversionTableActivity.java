/*
 * Shows a fixed conversion table. XmlTableBuilder reads the rows from the tool_conversion XML
 * resource, with padding reset, large text and the two row background colors, and fills the
 * TableLayout. A header row with three white labels is then inserted above those rows.
 */
package com.evnefen.garagebuddy;

import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class ToolConversionTableActivity extends GBActivity
{
   private TableLayout table = null;

   /**
    * Supplies the help title, text and icon ids to the GBActivity base.
    */
   @Override
   final boolean populateHelp(ActivityState state)
   {
      state.titleId = R.string.tool_conversion_help_title;
      state.messageId = R.string.tool_conversion_help_text;
      state.iconId = R.drawable.my_notes_icon;
      return true;
   }

   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      requestWindowFeature(Window.FEATURE_LEFT_ICON);
      setContentView(R.layout.tool_conversion_table_activity);
      setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.my_notes_icon);

      table = (TableLayout)findViewById(R.id.TableToolConversion);
      XmlResourceParser xmlParser = getResources().getXml(R.xml.tool_conversion);
      XmlTableBuilder builder = new XmlTableBuilder(xmlParser);
      builder.resetPadding();
      builder.setLargeText();
      builder.setRowColors(getResources().getColor(R.color.default_background), getResources().getColor(R.color.dark_background));
      builder.populateTable(table);
      // The header row uses the section highlight background instead of the row colors.
      TableRow row = new TableRow(table.getContext());      
      row.setOrientation(LinearLayout.HORIZONTAL);
      row.setBackgroundDrawable(getResources().getDrawable(R.drawable.section_highlight));
      String label = getResources().getString(R.string.size_in_thousandths);
      // Each header label has 20 pixels of left padding; the three columns read size in
      // thousandths, SAE and metric.
      TextView tlabel = new TextView(table.getContext());
      tlabel.setText(label);
      tlabel.setTextColor(Color.WHITE);
      tlabel.setPadding(20, 0, 0, 0);
      row.addView(tlabel);
      label = getResources().getString(R.string.sae_header);
      tlabel = new TextView(table.getContext());
      tlabel.setText(label);
      tlabel.setTextColor(Color.WHITE);
      tlabel.setPadding(20, 0, 0, 0);
      row.addView(tlabel);
      label = getResources().getString(R.string.metric_header);
      tlabel = new TextView(table.getContext());
      tlabel.setText(label);
      tlabel.setTextColor(Color.WHITE);
      tlabel.setPadding(20, 0, 0, 0);
      row.addView(tlabel);
      // Index 0 puts the header above the rows added by populateTable; requestLayout then asks the
      // table to measure itself again with the new row.
      table.addView(row, 0);
      table.requestLayout();
   }
}
