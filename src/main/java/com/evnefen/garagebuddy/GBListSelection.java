package com.evnefen.garagebuddy;

public final class GBListSelection {

  int selectedRow;
  int selectedColumn;
  int selectedIndex;
  private GBListActivity activity;

  /**
   * Row, column and index all start at -1, outside any valid list position.
   */
  protected GBListSelection(GBListActivity activity) {
    this.activity = activity;
    selectedRow = -1;
    selectedColumn = -1;
    selectedIndex = -1;
  }
}
