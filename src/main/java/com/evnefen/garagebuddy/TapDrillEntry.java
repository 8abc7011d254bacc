package com.evnefen.garagebuddy;

public final class TapDrillEntry
{

  String label;
  String drillSize;
  boolean available;
  private TapDrillActivity activity;

  TapDrillEntry(TapDrillActivity activity, String l, String d, boolean a)
  {
    label = null;
    drillSize = null;
    available = false;
    this.activity = activity;
    label = l;
    drillSize = d;
    available = a;
  }

  /**
   * ArrayAdapter shows toString, so an entry displays its label, which may be null.
   */
  public final String toString()
  {
    return label;
  }
}
