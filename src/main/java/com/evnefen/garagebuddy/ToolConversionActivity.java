/*
 * A two-tab screen whose tabs are tagged "calc" and "table". Each tab hosts its own activity
 * started from an Intent, ToolConversionCalcActivity and ToolConversionTableActivity, with a text
 * label from a string resource.
 */
package com.evnefen.garagebuddy;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import com.evnefen.garagebuddy.free.R;

public class ToolConversionActivity extends TabActivity
{

   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      // The left icon feature is requested before setContentView, as Android requires, and is then
      // filled with the icon resource.
      requestWindowFeature(Window.FEATURE_LEFT_ICON);
      setContentView(R.layout.tool_conversion_activity);
      setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.my_notes_icon);
      Resources res = getResources();
      TabHost tabHost = getTabHost();
      Intent calcIntent = (new Intent()).setClass(this, ToolConversionCalcActivity.class);
      String label = res.getString(R.string.tool_conversion_calc_title);
      // The null icon gives a text-only tab; tabs appear in the order they are added, so the
      // calculator comes first.
      tabHost.addTab(tabHost.newTabSpec("calc").setIndicator(label, null).setContent(calcIntent));
      Intent tableIntent = (new Intent()).setClass(this, ToolConversionTableActivity.class);
      label = res.getString(R.string.tool_conversion_table_title);
      tabHost.addTab(tabHost.newTabSpec("table").setIndicator(label, null).setContent(tableIntent));
      // The ad is attached only after both tabs are added.
      AdTracker.attachAdView(this);
   }
}
