/*
 * When the dialog button is pressed, opens the market details URI for the com.evnefen.garagebuddy
 * package. UpgradeMarketClickListener builds the same ACTION_VIEW intent from a plain button
 * click.
 */
package com.evnefen.garagebuddy;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MainMenuUpgradeDialogListener implements DialogInterface.OnClickListener {
  
  private MainMenuActivity activity;
  
  MainMenuUpgradeDialogListener(MainMenuActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialogInterface, int which) {
    Uri uri = Uri.parse("market://details?id=com.evnefen.garagebuddy");
      Intent it = new Intent(Intent.ACTION_VIEW, uri);
      activity.startActivity(it);
  }
}
