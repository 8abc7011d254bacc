/*
 * Shows the upgrade layout with no title bar and hands clicks on the go-pro button to an
 * UpgradeMarketClickListener that holds this activity.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.evnefen.garagebuddy.free.R;

public class UpgradeActivity extends Activity
{

   @Override
   public void onCreate(Bundle bundle)
   {
      super.onCreate(bundle);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.upgrade_activity);

      ((Button)findViewById(R.id.ButtonGoPro)).setOnClickListener(new UpgradeMarketClickListener(this));
   }
}
