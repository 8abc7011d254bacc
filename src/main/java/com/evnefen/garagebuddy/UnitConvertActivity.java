/*
 * A unit converter over a list of AdjustableValue rows from UnitsAdapter, in which header rows
 * name groups by key. Picking a row through selectUnit sets selectedUnit and refreshes the label
 * and the input. Typed text goes through convertInput, which turns it into a base value with the
 * selected unit's toBase, sets that value on every row matching the unit's key, and redraws the
 * list. Until a unit is picked, the input stays disabled.
 */
package com.evnefen.garagebuddy;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

public class UnitConvertActivity extends GBActivity
{
   private ListView list = null;
   private TextView unitsLabel = null;
   /**
    * These fields are package-level so the static helpers below and other classes in the package
    * can reach them.
    */
   EditText input = null;
   UnitsAdapter unitAdapter = null;
   AdjustableValue selectedUnit = null;
   
   /**
    * With a unit selected, the label reads "Group - Unit", using the header row whose key equals
    * the unit's key, or just the unit's name when no header matches. The input shows the value of
    * the first non-header row with the same name resource.
    */
   final void updateView()
   {
      if (selectedUnit != null)
      {
         input.setEnabled(true);
            
            int count = unitAdapter.getCount();
            int nameRes = selectedUnit.nameRes;
            String key = selectedUnit.key;
            int breadcrumbNameRes = -1;
            for (int i = 0; i < count; ++i)
            {
               AdjustableValue unit = unitAdapter.getUnit(i);
               boolean isChild = false;
               if (unit.header)
                  if (key.equals(unit.key))
                     isChild = true;
               
               if (isChild)
               {
                  breadcrumbNameRes = unit.nameRes;
                  break;
               }
            }
            
            if (breadcrumbNameRes != -1)
               unitsLabel.setText(getResources().getString(breadcrumbNameRes) + " - " + getResources().getString(nameRes));
            else
               unitsLabel.setText(selectedUnit.nameRes);
         
         for (int i = 0; i < count; ++i)
         {
            AdjustableValue unit = unitAdapter.getUnit(i);
            if (unit.nameRes == nameRes && !unit.header)
            {
               // A zero value leaves the field empty, so a real zero also shows as blank.
               if (unit.getValue() == 0f)
               {
                  input.setText("");
               }
               else
               {
                  input.setText(String.valueOf(unit.getValue()));
               }
               break;
            }
         }
      }
      else
      {
         unitsLabel.setText(R.string.select_unit_label);
         input.setText("");
         input.setEnabled(false);
      }
   }

   // pushes the typed value to every unit of the selected unit's group
   static void convertInput(UnitConvertActivity activity)
   {
      if (activity.selectedUnit != null)
      {
         float baseValue;
         if (activity.selectedUnit == null)
         {
            baseValue = 0f;
         }
         else
         {
            String text = activity.input.getText().toString();
            float inputValue = 0f;
            // Empty or unparsable text counts as 0; for example, "abc" throws
            // NumberFormatException, and 0 is what gets converted.
            if (text.length() > 0)
            {
               try
               {
                  inputValue = Float.parseFloat(text);
               }
               catch (NumberFormatException e)
               {
                  inputValue = 0f;
               }
            }
            baseValue = activity.selectedUnit.toBase(inputValue);
         }
         String key = activity.selectedUnit.key;
         int count = activity.unitAdapter.getCount();
         for (int i = 0; i < count; ++i)
         {
            AdjustableValue unit = activity.unitAdapter.getUnit(i);
            // Rows are picked by matchesKey on the selected unit's key, and each one gets the same
            // base value; notifyDataSetChanged then redraws the list with the new values.
            if (unit.matchesKey(key))
               unit.setValue(baseValue);
         }
         activity.unitAdapter.notifyDataSetChanged();
      }
   }

   /**
    * Looks up the row at the list position, refreshes the label and input for it, and moves focus
    * to the input for typing.
    */
   static void selectUnit(UnitConvertActivity activity, int position)
   {
      activity.selectedUnit = activity.unitAdapter.getUnit(position);
      activity.updateView();
      activity.input.requestFocus();
   }

   @Override
   final boolean populateHelp(ActivityState state)
   {
      state.titleId = R.string.units_converter_help_title;
      state.messageId = R.string.units_converter_help_text;
      state.iconId = R.drawable.units_converter_icon;
      return true;
   }

   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      requestWindowFeature(Window.FEATURE_LEFT_ICON);
      setContentView(R.layout.unit_convert_activity);
      setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.units_converter_icon);
      AdTracker.attachAdView(this);

      unitsLabel = (TextView)findViewById(R.id.TextUnits);
      input = (EditText)findViewById(R.id.EditUnits);
      input.setOnKeyListener(new UnitConvertKeyListener(this));
      unitAdapter = new UnitsAdapter(this);
      list = (ListView)findViewById(R.id.ListUnits);
      list.setAdapter(unitAdapter);
      list.setOnItemClickListener(new UnitConvertItemClickListener(this));
      // selectedUnit is still null here, so this shows the select-unit prompt and disables the
      // input.
      updateView();
   }
}
