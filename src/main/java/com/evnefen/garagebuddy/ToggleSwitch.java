/*
 * A CheckBox whose button image shows a left or right toggle. The constructors set a still image
 * for the initial state, and each setChecked call replaces that image with an animation read from
 * an anim XML resource and starts it. A failure to find or parse the resource is printed and
 * leaves the current image in place.
 */
package com.evnefen.garagebuddy;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.evnefen.garagebuddy.free.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

//used as a custom toggle style
public class ToggleSwitch extends CheckBox
{

   public ToggleSwitch(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);
      updateButtonDrawable();
   }

   public ToggleSwitch(Context context, AttributeSet attrs)
   {
      super(context, attrs);
      updateButtonDrawable();
   }

   /**
    * Only the constructors call this, so it sets the image for whatever checked state the view has
    * when it is built.
    */
   private void updateButtonDrawable()
   {
      if (isChecked())
      {
         this.setButtonDrawable(R.drawable.toggle_right_02);
      }
      else
      {
         this.setButtonDrawable(R.drawable.toggle_left_02);
      }
   }

   @Override
   public void setChecked(boolean flag)
   {
      // The state is stored first, so isChecked() below picks the animation for the new state.
      super.setChecked(flag);

      XmlResourceParser parser = null;
      try
      {
         try
         {
            if (this.isChecked())
            {
               parser = getResources().getAnimation(R.anim.toggle_right);
            }
            else
            {
               parser = getResources().getAnimation(R.anim.toggle_left);
            }
         }
         catch (Resources.NotFoundException e)
         {
            e.printStackTrace();
         }

         if (parser != null)
         {
            // The cast requires the anim resource to describe an animation list.
            AnimationDrawable anim = (AnimationDrawable)AnimationDrawable.createFromXml(getResources(), parser);
            setButtonDrawable(anim);
            anim.start();
            parser.close();
         }
      }
      catch (XmlPullParserException e)
      {
         e.printStackTrace();
      }
      catch (IOException e)
      {
         e.printStackTrace();
      }
   }

}
