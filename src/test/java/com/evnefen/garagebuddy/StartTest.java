/*
 * Drives the launcher path end to end under Robolectric. A local HTTP server on port 80 puts each
 * request's URI and User-Agent into a queue. The splash is built from the package's launch intent,
 * and the test checks its toast, its page log entry and the request it sends. The main looper is
 * then advanced to just before and just past the six-second mark to see the splash start the main
 * menu and finish. That menu is built from the started intent, and its rows are printed and
 * counted; the server stops in a finally block so a failed assertion still frees the port.
 */
package com.evnefen.garagebuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.evnefen.garagebuddy.free.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher would: the splash, its phone-home request, then the main menu.
 * Run alone (see README) it also prints the menu's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherStartsSplashThenMainMenu() throws Exception {
		// the stats host resolves to 127.0.0.1 through the test JVM's hosts file (pom.xml)
		BlockingQueue<String[]> requests = new ArrayBlockingQueue<>(4);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			requests.add(new String[] { exchange.getRequestURI().toString(),
					exchange.getRequestHeaders().getFirst("User-Agent") });
			// A length of -1 means no response body, so close ends the exchange with an empty 200.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
			// Read before the splash is built so the wait below can be measured from its creation.
			long start = SystemClock.uptimeMillis();
			Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

			assertEquals(app.getString(R.string.pro_toast), ShadowToast.getTextOfLatestToast());
			assertTrue(ShadowLog.getLogsForTag("AnalyticsStandIn").stream()
					.anyMatch(log -> log.msg.equals("page /SplashScreenFree")));

			// Waits up to 20 s; with no request the poll gives null and the index on the next
			// lines throws.
			String[] request = requests.poll(20, TimeUnit.SECONDS);
			String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
			// The expected ID is the decimal String.hashCode of ANDROID_ID, or "0" when it is
			// unset.
			String hash = androidId == null ? "0" : String.valueOf(androidId.hashCode());
			assertEquals("/app/android.asp?ID=" + hash, request[0]);
			assertTrue(request[1], request[1].startsWith("Android App ") && request[1].contains(" FREE(")
					&& !request[1].contains(" PRO"));
			assertTrue(request[1], request[1].endsWith(android.os.Build.MODEL + ", " + android.os.Build.VERSION.RELEASE + ")"));
			// A null second poll shows that no further request arrives within a second.
			assertEquals(null, requests.poll(1, TimeUnit.SECONDS));

			// the menu follows 6 s after the splash was created, not before
			ShadowLooper.idleMainLooper(start + 5999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
			// Idling to start + 5999 leaves the clock 1 ms short of six seconds, so nothing may
			// have started yet.
			assertEquals(null, shadowOf(splash).getNextStartedActivity());
			assertFalse(splash.isFinishing());
			// One more second crosses the six-second mark.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			Intent next = shadowOf(splash).getNextStartedActivity();
			assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(splash.isFinishing());

			MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
			ListView list = (ListView)menu.findViewById(R.id.main_list_view);
			System.out.println("Main menu:");
			for (int i = 0; i < list.getAdapter().getCount(); ++i) {
				TextView label = (TextView)list.getAdapter().getView(i, null, list).findViewById(R.id.ItemText);
				System.out.println("  " + label.getText());
			}
			// Checked after printing, so the rows are still shown when the count differs.
			assertEquals(17, list.getAdapter().getCount());
		} finally {
			server.stop(0);
		}
	}
}
