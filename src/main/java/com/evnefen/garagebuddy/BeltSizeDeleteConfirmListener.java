/*
 * Calls the belt-size calculator's deletePulleys when the confirmation dialog's OK button is
 * pressed. The dialog and the button index are ignored.
 */
package com.evnefen.garagebuddy;

import android.content.DialogInterface;

final class BeltSizeDeleteConfirmListener implements DialogInterface.OnClickListener {
  
  private BeltSizeCalcActivity activity;
  
  BeltSizeDeleteConfirmListener(BeltSizeCalcActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialogInterface, int which) {
    activity.deletePulleys();
  }
}
