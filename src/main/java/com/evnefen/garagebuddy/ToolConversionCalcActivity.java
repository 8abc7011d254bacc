/*
 * Converts between fractional-inch and metric tool sizes. One spinner lists either the SAE
 * fractions or the millimetre values, depending on a toggle, and for the chosen size the nearest
 * smaller and nearest larger size of the other system are shown, each with its gap. update() swaps
 * the spinner's adapter when the toggle and metricMode disagree, then scans the other array. Both
 * arrays are filled in ascending order, and the scans depend on that order.
 */
package com.evnefen.garagebuddy;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class ToolConversionCalcActivity extends GBActivity
{

   private Spinner sizeSpinner;
   private ToggleSwitch metricToggle;
   private TextView smallerValue;
   private TextView smallerDiff;
   private TextView largerValue;
   private TextView largerDiff;
   /**
    * Tracks which adapter is on the spinner, true for metricAdapter, so the adapter and the toggle
    * text change only when the mode changes.
    */
   private boolean metricMode;
   private FractionValue saeSizes[];
   private MillimeterValue metricSizes[];
   private ArrayAdapter inchAdapter;
   private ArrayAdapter metricAdapter;

   public ToolConversionCalcActivity()
   {
      // 22 fractions from 1/8 to 1, in ascending value; they back inchAdapter, so a spinner
      // position indexes this array.
      saeSizes = (new FractionValue[] {
            new FractionValue(this, 1, 8), new FractionValue(this, 5, 32), new FractionValue(this, 3, 16), new FractionValue(this, 1, 4), new FractionValue(this, 9, 32), new FractionValue(this, 5, 16), new FractionValue(this, 11, 32), new FractionValue(this, 13, 32), new FractionValue(this, 7, 16), new FractionValue(this, 15, 32), new FractionValue(this, 1, 2), new FractionValue(this, 9, 16), new FractionValue(this, 19, 32), new FractionValue(this, 5, 8), new FractionValue(this, 11, 16), new FractionValue(this, 23, 32), new FractionValue(this, 3, 4), new FractionValue(this, 25, 32), new FractionValue(this, 7, 8), new FractionValue(this, 29, 32), new FractionValue(this, 15, 16),
            new FractionValue(this, 1, 1)  });
   }

   /**
    * Inch mode: puts inchAdapter back if needed, then finds the metric sizes on either side of the
    * selected fraction and fills the smaller and larger fields.
    */
   private void updateInch()
   {
      if (metricMode)
      {
         metricToggle.setText(R.string.sae_inches);
         sizeSpinner.setAdapter(inchAdapter);
         metricMode = false;
      }
      int saeSelIndex = sizeSpinner.getSelectedItemPosition();
      float selSize = saeSizes[saeSelIndex].decimalValue();
      int largerIndex = -1;
      int smallerIndex = -1;
      // In this ascending scan, the last smaller value seen is the nearest smaller, and the first
      // larger value ends the loop; an equal value counts as neither. For example, with inch
      // values 0.47 and 0.51 around a selected 0.5, smaller is 0.47 and larger is 0.51. If no
      // value is larger, largerIndex stays -1 and the none text is shown.
      for (int i = 0; i < metricSizes.length; ++i)
      {
         MillimeterValue value = metricSizes[i];
         if (value.toInches() < selSize)
            smallerIndex = i;
         else
         if (value.toInches() > selSize)
         {
            largerIndex = i;
            break;
         }         
         largerIndex = -1;
      }

      // A side with no neighbour shows the none string and hides its diff field, which keeps its
      // space in the layout.
      if (smallerIndex == -1)
      {
         smallerValue.setText(R.string.none);
         smallerDiff.setVisibility(View.INVISIBLE);
      }
      else
      {
         MillimeterValue smaller = metricSizes[smallerIndex];
         // The gap is printed unrounded with String.valueOf and is followed by the difference
         // suffix string.
         String diff = String.valueOf(selSize - smaller.toInches());
         diff += getString(R.string.tool_difference);
         smallerValue.setText(smaller.toString());
         smallerDiff.setText(diff);
         smallerDiff.setVisibility(View.VISIBLE);
      }
      if (largerIndex == -1)
      {
         largerValue.setText(R.string.none);
         largerDiff.setVisibility(View.INVISIBLE);
      }
      else
      {
         MillimeterValue larger = metricSizes[largerIndex];
         String diff = String.valueOf(larger.toInches() - selSize);
         diff += getString(R.string.tool_difference);
         largerValue.setText(larger.toString());
         largerDiff.setText(diff);
         largerDiff.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Dispatches on the toggle: when it is checked the metric branch runs inline, and when it is
    * unchecked updateInch() runs.
    */
   final void update()
   {
      if (metricToggle.isChecked())
      {
         if (metricMode == false)
         {
            metricToggle.setText(R.string.metric_millimeters);
            sizeSpinner.setAdapter(metricAdapter);
            metricMode = true;
         }
         // The spinner position indexes metricSizes because metricAdapter wraps that array in the
         // same order.
         int index = sizeSpinner.getSelectedItemPosition();
         MillimeterValue metric = metricSizes[index];
         float metricSize = metric.toInches();
         int largerIndex = -1;
         int smallerIndex = -1;
         // The same ascending scan as in updateInch(), this time over the fractions.
         for (int i = 0; i < saeSizes.length; ++i)
         {
            FractionValue fraction = saeSizes[i];
            if (fraction.decimalValue() < metricSize)
            {
               smallerIndex = i;
            }
            else
            if (fraction.decimalValue() > metricSize)
            {
               largerIndex = i;
               break;
            }
            largerIndex = -1;
         }

         String diff;
         if (smallerIndex == -1)
         {
            smallerValue.setText(R.string.none);
            smallerDiff.setVisibility(View.INVISIBLE);
         }
         else
         {
            FractionValue smaller = saeSizes[smallerIndex];
            diff = String.valueOf(metricSize - smaller.decimalValue());
            diff += getString(R.string.tool_difference);
            smallerValue.setText(smaller.toString());
            smallerDiff.setText(diff);
            smallerDiff.setVisibility(View.VISIBLE);
         }
         if (largerIndex == -1)
         {
            largerValue.setText(R.string.none);
            largerDiff.setVisibility(View.INVISIBLE);
         }
         else
         {
            FractionValue larger = saeSizes[largerIndex];
            diff = String.valueOf(larger.decimalValue() - metricSize);
            diff += getString(R.string.tool_difference);
            largerValue.setText(larger.toString());
            largerDiff.setText(diff);
            largerDiff.setVisibility(View.VISIBLE);
         }
      }
      else
      {
         updateInch();
      }
   }

   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      requestWindowFeature(Window.FEATURE_LEFT_ICON);
      setContentView(R.layout.tool_conversion_calc_activity);
      setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.my_notes_icon);
      sizeSpinner = (Spinner)findViewById(R.id.SpinnerTest);
      metricToggle = (ToggleSwitch)findViewById(R.id.CheckMetric);
      smallerValue = (TextView)findViewById(R.id.TextSmaller);
      smallerDiff = (TextView)findViewById(R.id.TextSmallerDiff);
      largerValue = (TextView)findViewById(R.id.TextLarger);
      largerDiff = (TextView)findViewById(R.id.TextLargerDiff);
      metricMode = metricToggle.isChecked();
      // 25 metric sizes, built with the arguments 1 through 25 in ascending order.
      metricSizes = new MillimeterValue[25];
      for (int i = 0; i < metricSizes.length; ++i)
         metricSizes[i] = new MillimeterValue(this, i + 1);

      // Each adapter shows each element's toString() in the spinner.
      inchAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, saeSizes);
      metricAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, metricSizes);
      sizeSpinner.setAdapter(inchAdapter);
      sizeSpinner.setOnItemSelectedListener(new ToolConversionSelectionListener(this));
      metricToggle.setOnCheckedChangeListener(new ToolConversionCheckedListener(this));
      // Fills the result fields once, before any change by the user.
      update();
   }
}
