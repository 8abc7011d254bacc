package com.admob.android.ads;

import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner view, which no registry serves: a plain view that shows the
 * word "Ad" and fetches nothing. It holds only the members that AdTracker calls.
 */
public class AdView extends TextView {

	public AdView(Context context) {
		super(context);
		setText("Ad");
	}

	/** Text colour of the served ad; this stand-in keeps its own so the word stays readable. */
	public void setPrimaryTextColor(int color) {
	}

	/** Secondary colour of the served ad; kept only so the caller runs. */
	public void setSecondaryTextColor(int color) {
	}
}
