package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics tracker, which no registry serves: it logs each hit with
 * android.util.Log and sends nothing. It holds only the members that AdTracker calls.
 */
public class GoogleAnalyticsTracker {

	private static final String TAG = "AnalyticsStandIn";

	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	/** The one tracker. */
	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	/** Starts a session for the account. */
	public void start(String account, Context context) {
		Log.d(TAG, "start " + account);
	}

	/** Logs a page view. */
	public void trackPageView(String page) {
		Log.d(TAG, "page " + page);
	}

	/** Logs an event. */
	public void trackEvent(String category, String action, String label) {
		Log.d(TAG, "event " + category + ", " + action + ", " + label);
	}
}
