package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics tracker, which no registry serves: it logs each hit with
 * android.util.Log and sends nothing. It holds only the members that AdTracker calls.
 */
public class b {

	private static final String TAG = "AnalyticsStandIn";

	private static final b instance = new b();

	/** The one tracker. */
	public static b a() {
		return instance;
	}

	/** Starts a session for the account. */
	public void a(String account, Context context) {
		Log.d(TAG, "start " + account);
	}

	/** Logs a page view. */
	public void a(String page) {
		Log.d(TAG, "page " + page);
	}

	/** Logs an event. */
	public void a(String category, String action, String label) {
		Log.d(TAG, "event " + category + ", " + action + ", " + label);
	}
}
