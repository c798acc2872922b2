/*
 * Checks the "more" tab and the static info screens: the icon of each row and the intent its tap
 * starts, the imprint's logos and text, and the titles, images and texts of home, info, directions
 * and site-map pages. Screens.texts flattens a view tree into one " | "-joined string, so the page
 * texts are checked as prefixes of it. The content helper digs out the root view of an activity's
 * layout. The drawn helper returns the resource id that an ImageView's drawable was created from.
 */
package com.mivemex.pioneeralpha2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "more" tab, the imprint, home and the info pages, each run after PioneerAlphaMain. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * This URL prefix is shared by the "Anfahrt" row and the directions button, and both must
	 * start their intent with it.
	 */
	private static final String MAPS = "http://maps.google.de/maps?q=Sport-+und+Kongresshalle,Wittenburger+Stra%C3%9Fe+118";

	@Before
	public void start() {
		Screens.main();
	}

	@Test
	public void moreListsItsSixItemsAndATapOpensTheirPage() {
		MoreActivity more = Screens.open(MoreActivity.class);
		assertEquals(Arrays.asList("Tickets | Tickets online kaufen", "Anfahrt | So findet ihr zur Halle",
				"Aftermovie | Das Video vom letzten Jahr", "Facebook | Das Festival auf Facebook",
				"Webseite | Die Webseite des Festivals", "Impressum | Wer hinter der App steht"), Screens.rows(more));
		int[] icons = { R.drawable.ic_action_tags, R.drawable.ic_action_map, R.drawable.ic_action_youtube,
				R.drawable.ic_action_facebook, R.drawable.ic_action_globe2, R.drawable.ic_action_document };
		String[] pages = { "http://www.festival.example/tickets-kaufen/", MAPS, "https://www.youtube.com/watch?v=nWi0ygDmS8o",
				"https://www.facebook.com/FestivalPage", "http://www.festival.example" };
		// There are six icons but five URLs: index 5 is the imprint, which opens an activity
		// inside the app instead of a VIEW intent.
		for (int i = 0; i < icons.length; i++) {
			// getView with a null convertView binds a fresh row, so the icon is read from the
			// adapter's own binding.
			View row = more.getListAdapter().getView(i, null, more.getListView());
			assertEquals(icons[i], drawn(row.findViewById(R.id.icon)));
			shadowOf(more.getListView()).performItemClick(i);
			Intent page = shadowOf(more).getNextStartedActivity();
			if (i < pages.length) {
				assertEquals(Intent.ACTION_VIEW, page.getAction());
				assertTrue(page.getDataString().startsWith(pages[i]));
			} else {
				assertEquals(ImpressActivity.class.getName(), page.getComponent().getClassName());
			}
		}
	}

	@Test
	public void imprintShowsTwoLogosAndItsText() {
		ImpressActivity imprint = Screens.open(ImpressActivity.class);
		assertEquals("Impressum", imprint.getTitle().toString());
		// The imprint's root has one child that holds, in order, two logos and the text.
		ViewGroup page = (ViewGroup) ((ViewGroup) content(imprint)).getChildAt(0);
		assertEquals(R.drawable.mce_logo, drawn(page.getChildAt(0)));
		assertEquals(R.drawable.logo_mivemex, drawn(page.getChildAt(1)));
		assertEquals(imprint.getString(R.string.more_impressum_text), Screens.texts(page.getChildAt(2)));
	}

	@Test
	public void homeAndTheInfoPagesOpenWithTitleAndContent() {
		// Both home screens share the same title and flyer image.
		for (Class<? extends Activity> home : Arrays.asList(HomeActivity.class, HomeActivity2.class)) {
			Activity screen = Screens.open(home);
			assertEquals("Pioneer Alpha 2016", screen.getTitle().toString());
			assertEquals(R.drawable.homeflyer, drawn(content(screen)));
		}
		// Each entry holds a screen class, its expected title and the start of its joined text.
		Object[][] pages = { { AllgemeinActivity.class, "Pioneer Alpha 2011 - Spielregeln", "Das Pioneer alpha Festival" },
				{ BusActivity.class, "Busreisen", "Aus vielen Städten fahren Busse" },
				{ CampingActivity.class, "Camping", "Neben der Halle gibt es einen Parkplatz" },
				{ AnfahrtActivity.class, "Anfahrt", "In Karten öffnen | Das Festival findet in der Sport- und Kongresshalle" } };
		for (Object[] page : pages) {
			Activity screen = Screens.open(((Class<?>) page[0]).asSubclass(Activity.class));
			assertEquals(page[1], screen.getTitle().toString());
			assertTrue(Screens.texts(content(screen)).startsWith((String) page[2]));
		}
		AnfahrtActivity directions = Screens.open(AnfahrtActivity.class);
		// The maps button is the second child inside the first child of the directions layout.
		Button maps = (Button) ((ViewGroup) ((ViewGroup) content(directions)).getChildAt(0)).getChildAt(1);
		maps.performClick();
		assertTrue(shadowOf(directions).getNextStartedActivity().getDataString().startsWith(MAPS));

		String[][] siteMaps = { { "Geländeplan", "festivalgelaende.jpg" }, { "Lageplan", "uebersichtskarte_kleiner.png" } };
		Activity[] screens = { Screens.open(GelaendeActivity.class), Screens.open(LageplanActivity.class) };
		for (int i = 0; i < screens.length; i++) {
			assertEquals(siteMaps[i][0], screens[i].getTitle().toString());
			assertEquals("file:///android_res/drawable/" + siteMaps[i][1],
					shadowOf((WebView) screens[i].findViewById(R.id.webview)).getLastLoadedUrl());
			// Dropping the extension gives the resource name, and getIdentifier returns 0 when no
			// drawable of that name exists, so the loaded URL points at a real resource.
			assertTrue(screens[i].getResources().getIdentifier(siteMaps[i][1].split("\\.")[0], "drawable",
					screens[i].getPackageName()) != 0);
		}
	}

	private static View content(Activity screen) {
		// android.R.id.content holds the view passed to setContentView, and its child 0 is that
		// layout's root.
		return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static int drawn(View image) {
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}
}
