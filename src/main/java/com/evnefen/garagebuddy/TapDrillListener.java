/*
 * Opens TapDrillTableActivity for a tapped row of the owning TapDrillActivity's list, and passes
 * that row entry's label, section and metric fields as the extras "title", "section" and "metric".
 */
package com.evnefen.garagebuddy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class TapDrillListener implements AdapterView.OnItemClickListener
{

   TapDrillListener(TapDrillActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView adapterView, View view, int position, long id)
   {
      // The position indexes activity.items directly, so that list must hold the shown rows in the
      // same order.
      TapDrillEntry entry = (TapDrillEntry)activity.items.get(position);
      Intent tableIntent = new Intent(activity, TapDrillTableActivity.class);
      tableIntent.putExtra("title", entry.label);
      tableIntent.putExtra("section", entry.section);
      tableIntent.putExtra("metric", entry.metric);
      activity.startActivity(tableIntent);
   }

   private TapDrillActivity activity;
}
