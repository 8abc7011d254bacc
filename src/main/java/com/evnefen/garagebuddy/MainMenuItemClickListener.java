/*
 * Opens the activity tied to the tapped main-menu row, found by its position in the activity's
 * menuItems list.
 */
package com.evnefen.garagebuddy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
  
  private MainMenuActivity activity;
  
  MainMenuItemClickListener(MainMenuActivity activity) {
    this.activity = activity;
  }
  
  public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    MainMenuItem item = (MainMenuItem)activity.menuItems.get(position);
    Class targetActivity = item.targetActivity;
    // A row with no target class does nothing and records no analytics event.
    if(targetActivity == null)
      return;
    
    // The event label is the row's label text resolved from resources, so it follows the device
    // language.
    AdTracker.trackEvent("Main Menu", "Select", activity.getResources().getString(item.labelResId));

    Intent intent = new Intent(activity, targetActivity);
    activity.startActivity(intent);
  }
}
