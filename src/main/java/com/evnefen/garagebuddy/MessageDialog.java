/*
 * An alert dialog whose title, message text and icon come from resource ids passed to setupDialog,
 * with a single Close button.
 */
package com.evnefen.garagebuddy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evnefen.garagebuddy.free.R;

public final class MessageDialog extends AlertDialog {

  String url = null;
  OnClickListener closeListener;

  public MessageDialog(Context context) {
    super(context);

    closeListener = new UrlClickListener(this);
  }

  final void setupDialog(int title, int message, int icon) {
    setTitle(title);
    setMessage(getContext().getString(message));
    setIcon(icon);
    // With a null listener, the Close button only dismisses the dialog.
    setButton(DialogInterface.BUTTON_POSITIVE, getContext().getResources().getString(R.string.close_button_label), (OnClickListener)null);
  }
}
