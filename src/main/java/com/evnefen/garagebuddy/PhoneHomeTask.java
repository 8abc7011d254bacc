package com.evnefen.garagebuddy;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Runs the report off the UI thread, because the HTTP call blocks. doInBackground returns null in
 * every case.
 */
final class PhoneHomeTask extends AsyncTask {
	/**
	 * the activity wherein this thread was created
	 */
	private SplashActivity activity;
	
	// the constructor for the phonehome thread
	PhoneHomeTask(final SplashActivity activity) { this.activity = activity; }

	/*
	 * Sends a hash of the Android ID, the device model and the Android version
	 * to the server, unless there is no telephony manager or the network is
	 * roaming.
	 */
	private Void phoneHome() {
		final TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// getSystemService returns null where there is no telephony service, and then nothing is
		// sent.
		if (tm == null) {
			Log.d("phoneHome", "quitting because no telephony manager");
		} else if (tm.isNetworkRoaming()) {
			Log.d("phoneHome", "quitting of network roaming");
		} else {
			// this requires the android-specific ID
			final String androidId = Secure.getString(activity.getContentResolver(), Secure.ANDROID_ID);
			// "0" is sent when no Android ID is available. Otherwise only the String.hashCode of
			// the ID leaves the device.
			String hashId = "0";
			if (androidId != null) {
				hashId = String.valueOf(androidId.hashCode());
			}
			final String modelName = Build.MODEL;
			final String androidVersion = Build.VERSION.RELEASE;
			HttpClient http = new DefaultHttpClient();
			String addressWithId = "http://www.stats-host.example/app/android.asp?ID=" + hashId;
			HttpGet getRequest = new HttpGet(addressWithId);
			// attach a user agent that identifies the app and the device
			HttpParams httpParameters = new BasicHttpParams();
			try {
				String userAgent = "Android App ";
				// The two checks are independent, so the agent carries neither edition name, one,
				// or both, depending on AdTracker.
				if (AdTracker.isAdsDisabled()) {
					userAgent += "Garage Buddy PRO";
				}
				if (AdTracker.isAdsEnabled()) {
					userAgent += "Garage Buddy FREE";
				}
				userAgent += "(" + modelName + ", " + androidVersion + ")";
				HttpProtocolParams.setUserAgent(httpParameters, userAgent);
				getRequest.setParams(httpParameters);
				// execute blocks until a response arrives. Protocol and I/O failures are caught
				// and dropped, so the task ends quietly either way.
				HttpResponse result = http.execute(getRequest);
				// the response is only touched, not read
				result.toString();
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			}
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return phoneHome();
	}
}
