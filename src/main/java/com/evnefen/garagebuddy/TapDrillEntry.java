/*
 * A tap-drill entry holding its label, section name and metric flag. toString returns the label
 * alone.
 */
package com.evnefen.garagebuddy;

public final class TapDrillEntry
{

  String label;
  String section;
  boolean metric;
  private TapDrillActivity activity;

  TapDrillEntry(TapDrillActivity activity, String label, String section, boolean metric)
  {
    this.activity = activity;
    this.label = label;
    this.section = section;
    this.metric = metric;
  }

  public final String toString()
  {
    return label;
  }
}
