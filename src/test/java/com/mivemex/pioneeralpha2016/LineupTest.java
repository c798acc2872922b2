/*
 * Drives the line-up screens under Robolectric: each test starts from a fresh main activity, opens
 * the areas, acts, details, favourites or nights screen, taps or long-presses rows, and checks the
 * joined row texts, the static selections on PioneerAlphaMain and the intents that were started.
 * Favourites persist in the app's private file "saved_favorites" as a serialized list of
 * newArtist, next to an int in "app_versioncode". The saved and readInt helpers read those files
 * back to check what the app wrote. The acts helper reproduces the areas-to-acts tap, and
 * longPress returns the titles of the context menu.
 */
package com.mivemex.pioneeralpha2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the line-up does, each run from PioneerAlphaMain as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class LineupTest {

	/**
	 * The application context opens the same private files the app reads and writes.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void start() {
		// Screens.main resets the static selections and the favourites list before creating the
		// activity, so no favourite or selection carries over from an earlier test.
		Screens.main();
	}

	@Test
	public void areasListTheFiveAreasAndATapOpensItsActs() {
		AreasActivity areas = Screens.open(AreasActivity.class);
		// The VIP row's second text is blank but not empty, because Screens.texts drops only empty
		// strings, so it survives as "VIP Area |  ".
		assertEquals(Arrays.asList("Mainhall | All Styles - The best of 20 years!",
				"Hardbase Area | hosted by ALARMSTUFE ROT", "classic-dj.com Area | hosted by dancefield", "Goa Area",
				"VIP Area |  "), Screens.rows(areas));
		// The tap stores the tapped area in the static PioneerAlphaMain.selectedArea and starts
		// ArtistsActivity.
		shadowOf(areas.getListView()).performItemClick(1);
		assertEquals("Hardbase Area", PioneerAlphaMain.selectedArea.getName());
		assertEquals(ArtistsActivity.class.getName(),
				shadowOf(areas).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void actsAreSortedAndTheirMenuAddsAndRemovesAFavourite() throws Exception {
		ArtistsActivity acts = acts(0);
		assertEquals("Mainhall", acts.getTitle());
		List<String> rows = Screens.rows(acts);
		// Eleven Mainhall acts are shown for selectedDay 2 and sorted by start, so the 00.15h act
		// at index 4 comes after the evening acts.
		assertEquals(11, rows.size());
		assertEquals("Einlass Mainhall | 21.00h - 22.00h", rows.get(0));
		assertEquals("History of Alpha 1996-2016 | 00.15h - 00.30h", rows.get(4));
		assertEquals("Nick Brady | 06.45h - 08.00h", rows.get(10));

		// The second menu entry follows the favourite state: it reads "add" here because the list
		// starts empty.
		assertEquals(Arrays.asList("Details anzeigen", "Zu Favoriten hinzufügen"), longPress(acts, 3));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("\"Westbam\" wurde zu den Favoriten hinzugefügt.", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Westbam"), saved());
		// Saving the favourites also writes version code 1, which lets the next start keep
		// flag_new_version false.
		assertEquals(1, readInt("app_versioncode"));

		// The same row now offers removal, so the saved act is matched as already contained.
		assertEquals(Arrays.asList("Details anzeigen", "Aus Favoriten entfernen"), longPress(acts, 3));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// Removing rewrites the file with an empty list; saved() would throw if the file had been
		// deleted instead.
		assertEquals(Arrays.asList(), saved());

		// Menu item 0, "Details anzeigen", selects the act just as a plain tap on the row does.
		longPress(acts, 2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("The Disco Boys", PioneerAlphaMain.selectedArtist.getName());
		shadowOf(acts.getListView()).performItemClick(4);
		assertEquals("History of Alpha 1996-2016", PioneerAlphaMain.selectedArtist.getName());
		assertEquals(ArtistDetailActivity.class.getName(),
				shadowOf(acts).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void detailsShowTheActAndTheirButtonsToggleTheFavouriteAndFillTheCalendar() throws Exception {
		ArtistsActivity acts = acts(0);
		shadowOf(acts.getListView()).performItemClick(3);
		// The detail screen is created from the exact intent the acts screen started.
		ArtistDetailActivity details = Screens.open(ArtistDetailActivity.class, shadowOf(acts).getNextStartedActivity());
		assertEquals("Westbam", text(details, R.id.artistname));
		assertEquals("Freitag | 23.15h - 00.15h", text(details, R.id.toptext));
		assertEquals("Mainhall", text(details, R.id.bottomtext));

		Button favourite = details.findViewById(R.id.button_fav);
		// Each click on this button toggles three things together: its label, its left star
		// drawable and the saved file.
		assertEquals("Zu Favoriten hinzufügen", favourite.getText().toString());
		favourite.performClick();
		assertEquals("Aus Favoriten entfernen", favourite.getText().toString());
		// Index 0 of getCompoundDrawables is the left drawable.
		assertEquals(R.drawable.ic_action_star_full, shadowOf(favourite.getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals(Arrays.asList("Westbam"), saved());
		favourite.performClick();
		assertEquals("Zu Favoriten hinzufügen", favourite.getText().toString());
		assertEquals(R.drawable.ic_action_star_empty, shadowOf(favourite.getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals(Arrays.asList(), saved());

		// Despite its id, button_web starts an ACTION_EDIT intent that carries the title, the
		// location and the begin and end times in milliseconds.
		details.findViewById(R.id.button_web).performClick();
		Intent event = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, event.getAction());
		assertEquals("Westbam", event.getStringExtra("title"));
		assertEquals("Mainhall - Pioneer Alpha 2016", event.getStringExtra("eventLocation"));
		Calendar begin = Calendar.getInstance();
		begin.setTimeInMillis(event.getLongExtra("beginTime", 0));
		Calendar end = Calendar.getInstance();
		end.setTimeInMillis(event.getLongExtra("endTime", 0));
		// The act runs from 23.15h to 00.15h, so the end lands on the day of month after the
		// begin, not on the same day.
		assertEquals(Arrays.asList(29, 23, 15), Arrays.asList(begin.get(Calendar.DAY_OF_MONTH),
				begin.get(Calendar.HOUR_OF_DAY), begin.get(Calendar.MINUTE)));
		assertEquals(Arrays.asList(30, 0, 15), Arrays.asList(end.get(Calendar.DAY_OF_MONTH),
				end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE)));

		// With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
		// nothing resolves; the app's error toast shows that it handles the failure.
		shadowOf(details.getApplication()).checkActivities(true);
		details.findViewById(R.id.button_web).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Ups, es ist ein Fehler"));
	}

	@Test
	public void favouritesOfTheNightAreListedSortedOrTheEmptyTextShows() throws Exception {
		FavoritesActivity favourites = Screens.open(FavoritesActivity.class);
		// With no favourites for the night, the list shows its empty view.
		assertEquals(View.VISIBLE, favourites.getListView().getEmptyView().getVisibility());
		assertEquals("Noch keine Favoriten für diese Nacht. Halte einen Act gedrückt, um ihn hinzuzufügen.",
				((TextView) favourites.getListView().getEmptyView()).getText().toString());

		ArtistsActivity acts = acts(0);
		// Rows 4 and then 3 are added in reverse start order, so the expected order proves that
		// the list sorts by start and not by insertion.
		for (int row : new int[] { 4, 3 }) {
			longPress(acts, row);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		}
		// The screen is opened again because its list is built when it is created.
		favourites = Screens.open(FavoritesActivity.class);
		assertEquals(Arrays.asList("Westbam | 23.15h - 00.15h | Mainhall",
				"History of Alpha 1996-2016 | 00.15h - 00.30h | Mainhall"), Screens.rows(favourites));
	}

	@Test
	public void savedFavouritesAreRestoredAtTheNextStart() throws Exception {
		ArtistsActivity acts = acts(0);
		longPress(acts, 3);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		// A second start rebuilds the static state, so the favourite can only come back from the
		// saved file.
		Screens.main();
		assertEquals("Westbam", PioneerAlphaMain.favoritesList.getFavorites().get(0).getName());
		assertFalse(PioneerAlphaMain.flag_new_version);
	}

	@Test
	public void aNewVersionRebuildsTheFavouritesAndTheAreasRefreshThem() throws Exception {
		// These favourites are written as an older release would have left them: one act with an
		// outdated time, and one act that is no longer in the line-up.
		ArrayList<newArtist> old = new ArrayList<newArtist>();
		old.add(new newArtist("Westbam", 2, "22.00", "23.00", 22.0, "Mainhall", 0, ""));
		old.add(new newArtist("Gone", 2, "20.00", "21.00", 20.0, "Mainhall", 0, ""));
		try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("saved_favorites", 0))) {
			out.writeObject(old);
		}
		// A stored version code of 0 is lower than the 1 the app writes, so the start sets
		// flag_new_version.
		try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("app_versioncode", 0))) {
			out.writeInt(0);
		}
		Screens.main();
		assertTrue(PioneerAlphaMain.flag_new_version);
		// Day number 2 reads back as "Freitag".
		assertEquals("Freitag", PioneerAlphaMain.favoritesList.getFavorites().get(1).getDay());

		// Opening the areas tab rebuilds the favourites against the current line-up: the act it no
		// longer finds drops out, the kept act takes its current start and banner, and both files
		// are rewritten.
		Screens.open(AreasActivity.class);
		assertEquals(Arrays.asList("Westbam"), saved());
		newArtist westbam = PioneerAlphaMain.favoritesList.getFavorites().get(0);
		assertEquals("23.15", westbam.getBeginn());
		assertEquals(R.drawable.banner_westbam, westbam.getBildpfad_normal());
		assertEquals(1, readInt("app_versioncode"));
	}

	@Test
	public void nightsAreListedAndATapSelectsTheNightAndOpensTheAreas() {
		LineupActivity nights = Screens.open(LineupActivity.class);
		assertEquals(Arrays.asList("Donnerstag / Freitag | Do, 12.00h - Fr, 08.00h",
				"Freitag / Samstag | Fr, 08.00h - Sa, 08.00h", "Samstag / Sonntag | Sa, 08.00h - So, 12.00h"),
				Screens.rows(nights));
		shadowOf(nights.getListView()).performItemClick(1);
		// The tap at index 1 stores the night with id 2 in the static selectedNight before it
		// starts AreasActivity.
		assertEquals(2, PioneerAlphaMain.selectedNight.getId());
		Intent areas = shadowOf(nights).getNextStartedActivity();
		assertEquals(AreasActivity.class.getName(), areas.getComponent().getClassName());
		List<String> acts = Screens.rows(acts(0));
		// The acts now come from the chosen night, so the last one ends at 08.00h, when that night
		// ends.
		assertEquals("Nick Brady | 06.45h - 08.00h", acts.get(acts.size() - 1));
	}

	/** Opens the acts of an area as the areas tab does on a tap. */
	private ArtistsActivity acts(int area) {
		AreasActivity areas = Screens.open(AreasActivity.class);
		shadowOf(areas.getListView()).performItemClick(area);
		return Screens.open(ArtistsActivity.class, shadowOf(areas).getNextStartedActivity());
	}

	/** Long-presses a row and returns the titles of the context menu that opens. */
	private static List<String> longPress(ArtistsActivity acts, int row) {
		// The previous dialog is kept so that a newly opened menu can be told apart from it.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		acts.getListView().getChildAt(row).performLongClick();
		// The context menu dialog opens on the main looper after the long click, so the looper is
		// idled before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// Comparing references makes sure a new menu opened, not one left from an earlier press.
		assertTrue(menu != before);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < shadowOf(menu).getAdapter().getCount(); i++) {
			titles.add(shadowOf(menu).getAdapter().getItem(i).toString());
		}
		return titles;
	}

	/**
	 * The saved list is deserialized and reduced to act names; this throws if the file is missing.
	 */
	private List<String> saved() throws Exception {
		List<String> names = new ArrayList<String>();
		try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("saved_favorites"))) {
			for (Object artist : (List<?>) in.readObject()) {
				names.add(((newArtist) artist).getName());
			}
		}
		return names;
	}

	/**
	 * This reads a single int behind an ObjectOutputStream header, which is the format the app and
	 * the test both write.
	 */
	private int readInt(String file) throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(app.openFileInput(file))) {
			return in.readInt();
		}
	}

	private static String text(ArtistDetailActivity details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}
}
