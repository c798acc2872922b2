/*
 * Tests the main activity's four tabs and its update check, which fetches a version text over HTTP
 * on a thread inside PioneerAlphaMain and offers a dialog when the served number is higher. A JDK
 * HttpServer on a loopback port answers every request with the current version and records the
 * request URI. Because the http proxy properties route the app's plain-http URL through that
 * server, the recorded URI is the full absolute URL. startAndCheck finds the new check thread and
 * pumps the main looper until the thread ends or a dialog appears; click taps dialog buttons on
 * the main looper.
 */
package com.mivemex.pioneeralpha2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The start and its update check. The vendor's version server is stood in for by the JDK's
 * HttpServer on 127.0.0.1, which the JVM's http proxy settings point the code's URL at.
 */
@RunWith(RobolectricTestRunner.class)
public class PioneerAlphaMainTest {

	private static final String VERSION_URL = "http://www.app-vendor.example/festival2016/version.txt";

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * A CopyOnWriteArrayList is used because the server thread appends to it while the test thread
	 * reads it.
	 */
	private final List<String> asked = new CopyOnWriteArrayList<String>();
	/**
	 * volatile makes a value set by the test visible to the server thread; the default "1" is not
	 * higher than the app's version.
	 */
	private volatile String version = "1";
	private HttpServer server;
	private PioneerAlphaMain main;

	@Before
	public void serveTheVersion() throws Exception {
		// Port 0 lets the system pick a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().toString());
			byte[] body = version.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// HttpURLConnection reads these properties to send plain-http requests through the given
		// proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopTheServer() {
		// The properties are cleared so that later tests connect directly again.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	@Test
	public void startBuildsTheFourTabs() {
		Screens.main();
		ShadowTabHost host = shadowOf(PioneerAlphaMain.tabHost);
		String[][] tabs = { { "home", "Home", "HomeActivity" }, { "areas", "Line-Up", "AreasActivity" },
				{ "favorites", "Favoriten", "FavoritesActivity" }, { "faq", "Mehr", "MoreActivity" } };
		for (String[] tab : tabs) {
			ShadowTabHost.ShadowTabSpec spec = shadowOf(host.getSpecByTag(tab[0]));
			assertEquals(tab[1], spec.getIndicatorLabel());
			// The icon is a StateListDrawable, so it changes with the tab's state.
			assertTrue(spec.getIndicatorIcon() instanceof StateListDrawable);
			assertEquals(PioneerAlphaMain.class.getPackage().getName() + "." + tab[2],
					spec.getContentAsIntent().getComponent().getClassName());
		}
		assertEquals(0, PioneerAlphaMain.tabHost.getCurrentTab());
	}

	@Test
	public void aHigherVersionOffersTheUpdateAndNoStopsTheCheckButKeepsTheFavourites() throws Exception {
		ArrayList<newArtist> saved = new ArrayList<newArtist>();
		// The saved favourite shows that declining the update leaves the favourites intact.
		saved.add(new newArtist("Westbam", 2, "23.15", "00.15", 23.25, "Mainhall", 0, ""));
		try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("saved_favorites", 0))) {
			out.writeObject(saved);
		}
		version = "2";
		AlertDialog dialog = startAndCheck();
		assertEquals(Arrays.asList(VERSION_URL), asked);
		assertEquals(app.getString(R.string.version_check_text), shadowOf(dialog).getMessage().toString());
		assertEquals("Ja", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Später", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

		// The negative button writes 1 to "update_check", and the next start reads it and sends no
		// request at all.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("update_check"))) {
			assertEquals(1, in.readInt());
		}
		asked.clear();
		// A null result means no new dialog, and the empty list means no request was made.
		assertNull(startAndCheck());
		assertEquals(Arrays.asList(), asked);
		assertEquals("Westbam", PioneerAlphaMain.favoritesList.getFavorites().get(0).getName());
	}

	@Test
	public void laterClosesTheOfferAndYesOpensTheStorePage() throws Exception {
		version = "2";
		click(startAndCheck(), AlertDialog.BUTTON_NEUTRAL);
		// "Später" writes no file, so the next start checks again and offers the update once more.
		assertFalse(app.getFileStreamPath("update_check").exists());

		click(startAndCheck(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("https://play.google.com/store/apps/details?id=com.mivemex.pioneeralpha2016",
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void aVersionThatIsNotHigherOffersNothing() throws Exception {
		assertNull(startAndCheck());
		assertEquals(Arrays.asList(VERSION_URL), asked);
	}

	/** Starts the app, then waits until its update check has ended or shows its dialog. */
	private AlertDialog startAndCheck() {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		// A snapshot taken before the start means only threads started by this activity are waited
		// for.
		List<Thread> running = checks();
		main = Screens.main();
		for (Thread check : checks()) {
			if (!running.contains(check)) {
				// The check is over either when its thread has died or when a new dialog has
				// appeared.
				Screens.waitFor(() -> !check.isAlive() || ShadowAlertDialog.getLatestAlertDialog() != before);
			}
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == before ? null : dialog;
	}

	private static List<Thread> checks() {
		List<Thread> checks = new ArrayList<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Check threads are recognised by a thread class declared inside PioneerAlphaMain.
			if (thread.getClass().getEnclosingClass() == PioneerAlphaMain.class) {
				checks.add(thread);
			}
		}
		return checks;
	}

	/** Taps a button on the dialog's own thread and waits until the dialog has closed. */
	private static void click(AlertDialog dialog, int which) {
		Button button = dialog.getButton(which);
		// Posting the click to the button runs it on the main looper, which waitFor keeps idling.
		button.post(button::performClick);
		Screens.waitFor(() -> !dialog.isShowing());
		assertFalse(dialog.isShowing());
	}
}
