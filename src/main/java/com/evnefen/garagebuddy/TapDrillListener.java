package com.evnefen.garagebuddy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TapDrillListener implements android.widget.AdapterView.OnItemClickListener
{

   TapDrillListener(TapDrillActivity tapdrillactivity)
   {
      super();
      activity = tapdrillactivity;
   }

   @Override
   public final void onItemClick(AdapterView adapterview, View view, int i, long l)
   {
      // The click position indexes activity.items directly, so the list must show items in that
      // order.
      TapDrillEntry entry = (TapDrillEntry)activity.items.get(i);
      Intent tableIntent = new Intent(activity, com.evnefen.garagebuddy.TapDrillTableActivity.class);
      // The extra keys "title", "section" and "metric" must match what the receiving activity
      // reads.
      tableIntent.putExtra("title", entry.label);
      tableIntent.putExtra("section", entry.drillSize);
      tableIntent.putExtra("metric", entry.available);
      activity.startActivity(tableIntent);
   }

   private TapDrillActivity activity;
}
