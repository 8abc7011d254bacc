/*
 * Holds a whole millimetre size, shown as, for example, 10mm and convertible to inches.
 */
package com.evnefen.garagebuddy;

final class MillimeterValue
{

  private int millimeters;
  private ToolConversionCalcActivity activity;

  MillimeterValue(ToolConversionCalcActivity activity, int mm)
  {
    this.activity = activity;
    millimeters = mm;
  }

  public final float toInches()
  {
    // 0.03937008 inches per millimetre is 1/25.4, so 10 mm gives about 0.3937 inches.
    return millimeters * 0.03937008F;
  }

  public final String toString()
  {
    return millimeters + "mm";
  }
}
