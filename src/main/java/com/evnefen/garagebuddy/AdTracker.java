/*
 * Keeps a static ad state and a shared analytics tracker, and adds an ad banner to an activity's
 * layout. The state starts at -1, which neither isAdsDisabled nor isAdsEnabled reports. enableAds
 * sets it to 2, and attachAdView does nothing until then. startTracking must run before
 * trackPageView or trackEvent, because both use the tracker it stores.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.admob.android.ads.AdView;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.evnefen.garagebuddy.free.R;

public final class AdTracker {

  // 1 means ads are disabled
  // 2 means ads are shown
  private static int adState = -1;

  /**
   * Set only by startTracking and null until then, so calling a track method first throws a
   * NullPointerException.
   */
  private static GoogleAnalyticsTracker tracker;

  /**
   * Adds at most one AdView to the view with id AdContainer. If ads are not enabled or the layout
   * has no such container, nothing happens.
   */
  public static final void attachAdView(Activity activity) {
    boolean loadAds = adState == 2;

    if(loadAds) {
      ViewGroup adContainer = (ViewGroup)activity.findViewById(R.id.AdContainer);

      if(adContainer != null) {
        // An existing banner is looked up by id and then by tag, so calling this again on the same
        // activity reuses it instead of adding a second one.
        AdView adView = (AdView)adContainer.findViewById(R.id.gb_adview);
        if(adView == null)
          adView = (AdView)adContainer.findViewWithTag("Adview Tag");

        if(adView == null) {
          adView = new AdView(activity);
          adView.setId(R.id.gb_adview);
          adView.setTag("Adview Tag");
          adView.setBackgroundColor(Color.TRANSPARENT);
          adView.setPrimaryTextColor(0xffffff);
          adView.setSecondaryTextColor(0xcccccc);
          adView.setVisibility(View.VISIBLE);

          // Only a LinearLayout container gets fill-width params with weight 1. Other containers
          // get addView's default params.
          if(adContainer instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.weight = 1f;
            adView.setLayoutParams(lp);
          }

          adContainer.addView(adView);
          // A container hidden in the layout shows once an ad is added.
          adContainer.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  public static final void startTracking(Context context) {
    tracker = GoogleAnalyticsTracker.getInstance();
    tracker.start("UA-XXXXXXXX-X", context);
  }

  static final void trackPageView(String page) {
    tracker.trackPageView(page);
  }

  static final void trackEvent(String activity, String action, String label) {
    tracker.trackEvent(activity, action, label);
  }

  /**
   * Returns false while the state is still -1, and also when ads are enabled.
   */
  public static final boolean isAdsDisabled() {
    return adState == 1;
  }

  public static final boolean isAdsEnabled() {
    return adState == 2;
  }

  public static final void enableAds() {
    adState = 2;
  }
}
