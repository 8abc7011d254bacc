/*
 * Asks for confirmation before the belt-size calculator's pulleys are deleted. Each click builds
 * and shows an alert with OK and Cancel buttons, and only OK reaches
 * BeltSizeDeleteConfirmListener.
 */
package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.view.View;

import com.evnefen.garagebuddy.free.R;

final class BeltSizeDeleteClickListener implements View.OnClickListener {
  
  private BeltSizeCalcActivity activity;
  
  BeltSizeDeleteClickListener(BeltSizeCalcActivity activity) {
    this.activity = activity;
  }
  
  public final void onClick(View view) {
    AlertDialog.Builder deleteConfirmDialog = new AlertDialog.Builder(activity);
    deleteConfirmDialog.setMessage(activity.getResources().getString(R.string.delete_pulleys_confirm));
    deleteConfirmDialog.setPositiveButton(activity.getResources().getString(R.string.o_k_button_label), new BeltSizeDeleteConfirmListener(activity));
    deleteConfirmDialog.setCancelable(true);
    // With a null listener, Cancel only dismisses the dialog. setCancelable(true) lets the back
    // key dismiss it the same way without deleting anything.
    deleteConfirmDialog.setNegativeButton(activity.getResources().getString(R.string.cancel_button_label), null);
    deleteConfirmDialog.show();
  }
}
