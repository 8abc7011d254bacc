/*
 * Sets up the tire size screen from its layout: two TireSelectorView instances, with the second
 * hidden at start, a units toggle, and plus and minus buttons. Each of these is wired to a
 * listener that holds this activity. The selector and toggle fields are package-level so those
 * listeners can reach them.
 */
package com.evnefen.garagebuddy;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.evnefen.garagebuddy.free.R;

public class TireSizeCalcActivity extends GBActivity
{
   TireSelectorView selectorCurrent = null;
   TireSelectorView selectorOther = null;
   ToggleSwitch unitsToggle = null;

   /**
    * Supplies the help title, text and icon resource ids to the GBActivity base.
    */
   @Override
   final boolean populateHelp(ActivityState state)
   {
      state.titleId = R.string.tire_size_calculator_help_title;
      state.messageId = R.string.tire_size_calculator_help_text;
      state.iconId = R.drawable.tire_size_calculator_icon;
      return true;
   }

   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      // Window features must be requested before setContentView, or Android throws.
      requestWindowFeature(Window.FEATURE_LEFT_ICON);
      setContentView(R.layout.tire_size_calc_activity);
      setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.tire_size_calculator_icon);

      selectorCurrent = (TireSelectorView)findViewById(R.id.SelectorCurrent);
      selectorOther = (TireSelectorView)findViewById(R.id.SelectorOther);
      unitsToggle = (ToggleSwitch)findViewById(R.id.ToggleUnits);

      selectorOther.setVisibility(View.GONE);

      unitsToggle.setOnClickListener(new TireSizeToggleListener(this));
      ((Button)findViewById(R.id.ButtonPlus)).setOnClickListener(new TireSizeIncreaseListener(this));
      ((Button)findViewById(R.id.ButtonMinus)).setOnClickListener(new TireSizeDecreaseListener(this));
      // The ad is attached after every view and listener is set up.
      AdTracker.attachAdView(this);
   }
}
