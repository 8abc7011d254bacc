/*
 * On any click, opens the market details URI for the com.evnefen.garagebuddy package with an
 * ACTION_VIEW intent started from the upgrade activity.
 */
package com.evnefen.garagebuddy;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UpgradeMarketClickListener implements View.OnClickListener {
  
  private UpgradeActivity activity;
  
  UpgradeMarketClickListener(UpgradeActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    Uri uri = Uri.parse("market://details?id=com.evnefen.garagebuddy");
      Intent it = new Intent(Intent.ACTION_VIEW, uri);
      activity.startActivity(it);
  }
  
}
