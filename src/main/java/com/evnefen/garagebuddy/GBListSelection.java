package com.evnefen.garagebuddy;

public final class GBListSelection {

  int titleId;
  int messageId;
  int iconId;
  private GBListActivity activity;

  /**
   * The help title, text and icon ids all start at -1, which no resource id equals.
   */
  protected GBListSelection(GBListActivity activity) {
    this.activity = activity;
    titleId = -1;
    messageId = -1;
    iconId = -1;
  }
}
