/*
 * One main-menu row: label and icon resource ids, plus the activity class to open, which may be
 * null.
 */
package com.evnefen.garagebuddy;

public final class MainMenuItem
{

  int labelResId;
  int iconResId;
  Class targetActivity;

  MainMenuItem(int txtId, int imgId, Class targetAct)
  {
    labelResId = txtId;
    iconResId = imgId;
    targetActivity = targetAct;
  }
}
