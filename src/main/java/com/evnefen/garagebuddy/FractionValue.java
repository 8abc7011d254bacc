/*
 * Holds an inch fraction as a numerator and a denominator, and gives its decimal value and a label
 * such as 3/8".
 */
package com.evnefen.garagebuddy;

final class FractionValue
{

  private int numerator;
  private int denominator;
  private ToolConversionCalcActivity activity;

  FractionValue(ToolConversionCalcActivity activity, int num, int denom)
  {
    this.activity = activity;
    numerator = num;
    denominator = denom;
  }

  public final float decimalValue()
  {
    // Casting before dividing keeps the fraction, so 3/8 gives 0.375 rather than integer 0. A zero
    // denominator yields Infinity or NaN instead of throwing.
    return (float)numerator / denominator;
  }

  public final String toString()
  {
    return numerator + "/" + denominator + "\"";
  }
}
