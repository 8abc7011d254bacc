/*
 * A compound view with spinners for tire width in millimetres, aspect ratio in percent and rim
 * diameter in inches, plus text fields for the derived sidewall, overall diameter, width and a rim
 * width taken from a lookup table. refresh() reads the three selections, computes in millimetres
 * and scales to inches unless metric is set. setTireSize() snaps the spinners and setMetric()
 * changes the units, and both end in refresh(). init() builds the adapters, views and table, so it
 * must run before either of them.
 */
package com.evnefen.garagebuddy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;

import java.util.ArrayList;

public class TireSelectorView extends RelativeLayout
{

   private ArrayAdapter widthAdapter;
   private ArrayAdapter ratioAdapter;
   private ArrayAdapter diameterAdapter;
   private Spinner widthSpinner;
   private Spinner ratioSpinner;
   private Spinner diameterSpinner;
   /**
    * Defaults to false, so values show in inches until setMetric(true) is called.
    */
   private boolean metric;
   private TextView sidewallValue;
   private TextView diameterValue;
   private TextView tireWidthValue;
   private TextView rimWidthValue;
   private ArrayList unitLabels;
   /**
    * Parsed once from R.xml.rim_widths; its keys are size strings like "215/60R15" and its values
    * are read as strings.
    */
   private PlistMap rimWidthTable;

   public TireSelectorView(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      init();
   }

   public TireSelectorView(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      init();
   }

   /**
    * Picks the item nearest to value and keeps the first one on ties, since the test is strict.
    * For example, 62 among the ratios 20..85 gives a diff of 2 at 60 and 3 at 65, so 60 is picked.
    * Items must be Integers. Because the bound starts at value * 100, a value of zero or less
    * selects nothing and leaves the spinner as it was.
    */
   private static void selectClosestItem(ArrayAdapter adapter, Spinner spinner, float value)
   {
      int bestIndex = -1;
      float bestDiff = value * 100;
      float diff;
      for (int i = 0; i < adapter.getCount(); i++)
      {
         float testVal = (Integer)adapter.getItem(i);
         diff = Math.abs(testVal - value);
         if (diff < bestDiff)
         {
            bestDiff = diff;
            bestIndex = i;
         }
      }
      if (bestIndex != -1)
         spinner.setSelection(bestIndex);
   }

   private void init()
   {
	   this.rimWidthTable = new PlistMap();
	   this.rimWidthTable.parsePlist(this.getResources().getXml(R.xml.rim_widths));
	   
      //inflate
      LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      inflater.inflate(R.layout.tire_selector_view, this);

      //setup accessors
      widthAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
      widthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      // 21 widths, from 145 to 345 in steps of 10; each spinner gets its own listener object that
      // holds this view.
      for (int i = 145; i <= 345; i += 10)
      {
         widthAdapter.add(i);
      }
      widthSpinner = (Spinner)findViewById(R.id.SpinnerWidth);
      widthSpinner.setAdapter(widthAdapter);
      widthSpinner.setOnItemSelectedListener(new TireSelectorSpinnerListener(this));

      ratioAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
      ratioAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      // 14 ratios, from 20 to 85 in steps of 5.
      for (int i = 20; i <= 85; i += 5)
      {
         ratioAdapter.add(i);
      }
      ratioSpinner = (Spinner)findViewById(R.id.SpinnerRatio);
      ratioSpinner.setAdapter(ratioAdapter);
      ratioSpinner.setOnItemSelectedListener(new TireSelectorSelectListener(this));

      diameterAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);
      diameterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      // 12 rim sizes, from 13 to 24 inclusive.
      for (int i = 13; i <= 24; ++i)
      {
         diameterAdapter.add(i);
      }
      diameterSpinner = (Spinner)findViewById(R.id.SpinnerDiameter);
      diameterSpinner.setAdapter(diameterAdapter);
      diameterSpinner.setOnItemSelectedListener(new TireSelectorDropdownListener(this));

      sidewallValue = (TextView)findViewById(R.id.TextSidewallValue);
      diameterValue = (TextView)findViewById(R.id.TextDiameterValue);
      tireWidthValue = (TextView)findViewById(R.id.TextTireWidthValue);
      rimWidthValue = (TextView)findViewById(R.id.TextRimWidthValue);

      unitLabels = new ArrayList();
      unitLabels.add((TextView)this.findViewById(R.id.TextSidewallUnit));
      unitLabels.add((TextView)this.findViewById(R.id.TextDiameterUnit));
      unitLabels.add((TextView)this.findViewById(R.id.TextTireWidthUnit));

      // The start size is 215/60 on 15; because the third and fourth arguments are equal,
      // setTireSize keeps the ratio at 60.
      float srcWidth = 215;
      float srcRatio = 60;
      float srcTireDiam = 15;
      float srcRimDiam = 15;
      setTireSize(srcWidth, srcRatio, srcTireDiam, srcRimDiam);
      refresh();
   }

   /**
    * For 215/60R15 the sidewall is 0.60 × 215 = 129 mm, the rim is 15 × 25.4 = 381 mm and the
    * diameter is 381 + 2 × 129 = 639 mm; in inch mode these show as 5.08 and 25.16, and the width
    * shows as 8.46.
    */
   public final void refresh()
   {
      float width = getSelectedWidth();
      float ratio = getSelectedRatio();
      float rimSize = getSelectedDiameter();

      float sidewall = (ratio / 100 * width);
      float rimSizeMm = rimSize * 25.4f;
      float diameter = (rimSizeMm + sidewall * 2);
      // The lookup key joins the whole-number width, ratio and rim size, as in "215/60R15"; a size
      // that is not in the table shows the unknown label.
      String pattern = String.valueOf((int)width) + '/' + String.valueOf((int)ratio) + 'R' + String.valueOf((int)rimSize);
      String rimWidth;
      if (this.rimWidthTable.containsKey(pattern))
      {
    	  rimWidth = (String)this.rimWidthTable.get(pattern);
      }
      else
      {
    	  rimWidth = getContext().getResources().getString(R.string.unknown_label);
      }
      // Only the displayed numbers are scaled; the sidewall and diameter are always computed in
      // millimetres.
      float scale = 1f;
      if (!metric)
        scale = 1f / 25.4f;
      
      String sidewallStr = String.format("%1$3.2f", sidewall * scale);
      String diameterStr = String.format("%1$3.2f", diameter * scale);
      String widthStr = String.format("%1$3.2f", width * scale);

      sidewallValue.setText(sidewallStr);
      diameterValue.setText(diameterStr);
      tireWidthValue.setText(widthStr);
      rimWidthValue.setText(rimWidth);

      String units = metric ? "mm" : "in";
      for (int i = 0; i < unitLabels.size(); ++i)
      {
         TextView label = (TextView)unitLabels.get(i);
         label.setText(units);
      }

      // The key is rebuilt from the adapters' items, which gives the same string as above; "in"
      // appears only beside a rim width that was found, and nothing appears beside the unknown
      // label.
      TextView rimWidthUnit = (TextView)this.findViewById(R.id.TextRimWidthUnit);
      int selectedWidth = (Integer)widthAdapter.getItem(this.widthSpinner.getSelectedItemPosition());
      int selectedRatio = (Integer)ratioAdapter.getItem(this.ratioSpinner.getSelectedItemPosition());
      int selectedRimSize = (Integer)diameterAdapter.getItem(this.diameterSpinner.getSelectedItemPosition());
      pattern = String.valueOf(selectedWidth) + '/' + String.valueOf(selectedRatio) + 'R' + String.valueOf(selectedRimSize);
      if (!this.rimWidthTable.containsKey(pattern))
    	  rimWidthUnit.setText("");
      else
    	  rimWidthUnit.setText("in");
   }

   /**
    * Snaps width to the width spinner and trueDiam to the rim spinner. It then picks the ratio
    * that gives the same overall diameter on trueDiam as width/ratio gives on rimSize. The ratio
    * math uses the width argument, not the snapped item.
    */
   public final void setTireSize(float width, float ratio, float rimSize, float trueDiam)
   {
      selectClosestItem(widthAdapter, widthSpinner, width);
      float rimDiamMm = rimSize * 25.4f;
      float trueDiamMm = trueDiam * 25.4f;
      float sidewall = ((ratio / 100f) * width);
      // pick the ratio whose sidewall keeps the overall diameter on the new rim
      float sidewallDes = (sidewall * 2f + rimDiamMm - trueDiamMm) / 2f;
      // For example, with (215, 60, 15, 17) the sidewall is 129 mm, the target is (258 + 381 −
      // 431.8) / 2 = 103.6 mm and the ratio is 103.6 / 215 × 100 ≈ 48.2, so the nearest listed
      // ratio is 50.
      float ratioDes = (sidewallDes / width) * 100f;
      selectClosestItem(ratioAdapter, ratioSpinner, ratioDes);
      selectClosestItem(diameterAdapter, diameterSpinner, trueDiam);
      refresh();
   }

   /**
    * Changes only the display units; the spinner selections stay as they are.
    */
   public final void setMetric(boolean flag)
   {
      this.metric = flag;
      refresh();
   }

   /**
    * Each of the three getters returns the selected Integer item widened to float, which refresh()
    * uses for its math.
    */
   public final float getSelectedWidth()
   {
      int index = widthSpinner.getSelectedItemPosition();
      return (Integer)widthAdapter.getItem(index);
   }

   public final float getSelectedRatio()
   {
      int index = ratioSpinner.getSelectedItemPosition();
      return (Integer)ratioAdapter.getItem(index);
   }

   public final float getSelectedDiameter()
   {
      int index = diameterSpinner.getSelectedItemPosition();
      return (Integer)diameterAdapter.getItem(index);
   }

}
