/*
 * Builds a plain-text bug report and hands it to an email app that the user picks from a chooser.
 * sendBugReport gathers three blocks from the helpers below: the app label, the version name and
 * code, and device and display details. It joins them into the body and addresses the message to
 * the email_addr string resource. Each helper reads only from the given activity and keeps nothing
 * between calls.
 */
package com.evnefen.garagebuddy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.evnefen.garagebuddy.free.R;

/**
 * 
 * This class allows the user to notify the developer of potential issues they are having within the app that require investigating.
 * 
 *
 */
public final class BugReporter {

	
	/**
	 * The body has three blank lines before the gathered details and three after them. The
	 * recipient comes from a string resource, so the address can change without touching this
	 * method.
	 */
	static void sendBugReport( Activity activity ) {
		String deviceInfo = BugReporter.buildDeviceInfo( activity );
		String versionInfo = BugReporter.getVersionInfo( activity );
		String appName = BugReporter.getAppName( activity );
		
		String email = activity.getResources().getString( R.string.email_addr );
		
		// Build the plain text email body
		String emailBody = "\n\n\n" + appName + "\n" + 
				           versionInfo  + "\n" +
				           deviceInfo + "\n\n\n"; 
		
		// Launch the email client
		Intent emailClient = new Intent( android.content.Intent.ACTION_SEND ) ;
		emailClient.setType( "text/plain" ) ;

		// Add explicit target of our developer email address
		emailClient.putExtra( Intent.EXTRA_EMAIL, new String[]{email} );
		emailClient.putExtra( Intent.EXTRA_SUBJECT, "Bug Report" );		
		emailClient.putExtra( Intent.EXTRA_TEXT, emailBody );

		// createChooser makes the system show the app picker on each report rather than use a
		// remembered default mail app.
		activity.startActivity(Intent.createChooser(emailClient, "Send Mail"));
	}	

	
	/**
	 * Returns five lines in the order OS, MODEL, DISPLAY, DEVICE, RESOLUTION. DISPLAY also carries
	 * the pixel sizes of the one_inch and one_centimeter dimension resources. RESOLUTION is width
	 * x height, then density, xdpi and ydpi, for example 480x800,1.5,240.0,240.0.
	 */
	static String buildDeviceInfo( Activity activity ) {
		
        // Collect device information
        float oneInch = activity.getResources().getDimension( R.dimen.one_inch );
        float oneCentimeter = activity.getResources().getDimension( R.dimen.one_centimeter );

        String platformVersion = "OS: " + android.os.Build.VERSION.RELEASE;
        String model = "MODEL: " + android.os.Build.MODEL;
        String device = "DEVICE: " + android.os.Build.DEVICE;
        String display = "DISPLAY: " + android.os.Build.DISPLAY + 
        			" (" + String.valueOf(oneInch) + "," + 
        			String.valueOf( oneCentimeter ) + ")";
        
        DisplayMetrics dm = new DisplayMetrics();
        // The activity must be attached to a window, because the metrics come from its window
        // manager's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics( dm );

        float density = dm.density;
        float dpiX = dm.xdpi;
        float dpiY = dm.ydpi;
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        
        String resolution = "RESOLUTION: " + 
        	      String.valueOf(w) + "x" + 
        	      String.valueOf(h) + "," + 
        	      String.valueOf( density ) + "," + 
        	      String.valueOf( dpiX ) + "," + 
        	      String.valueOf(dpiY);
        
        return 	platformVersion + "\n" +
        		model + "\n" +
        		display + "\n" +
        		device + "\n" +
        		resolution;
	}
	

	/**
	 * Gives "VERSION: name (code)". When the package lookup fails, the result is "VERSION:  (-1)".
	 */
	private static String getVersionInfo( Activity activity ) {
		PackageInfo packageInfo = null;
		String versionName = "";
		int versionCode = -1;
		
		try {
			// Looks up this app's own package. If it is not found, NameNotFoundException is
			// printed and the defaults stay.
			packageInfo = activity.getPackageManager().getPackageInfo( activity.getPackageName(), PackageManager.GET_GIDS );
		} 
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		if( packageInfo != null ) {
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		}
		
		return "VERSION: " + versionName + " (" + String.valueOf( versionCode ) + ")";		
	}	
	
	
	/**
	 * Repeats the package lookup to reach the manifest label. On failure only "NAME: " is
	 * returned.
	 */
	private static String getAppName( Activity activity ) {
		PackageInfo packageInfo = null;
		ApplicationInfo applicationInfo = null;
		
		try {
			packageInfo = activity.getPackageManager().getPackageInfo( activity.getPackageName(), PackageManager.GET_GIDS );
		} 
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		if( packageInfo != null ) {
			applicationInfo = packageInfo.applicationInfo;
		}
		
		// the application's label from the manifest
		return "NAME: " + ( applicationInfo != null ? applicationInfo.loadLabel( activity.getPackageManager() ) : "" );
	}		
	
}
