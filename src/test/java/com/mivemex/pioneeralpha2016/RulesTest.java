/*
 * Plain unit tests of the sort and filter rules in FavoritesList and Area, built from acts that
 * carry only a name, a day number, a numeric start and an area. Starts past midnight are written
 * above 24, so 25.0 follows 22.0 within the same night.
 */
package com.mivemex.pioneeralpha2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The favourites rules and the night window that the lists rest on. */
public class RulesTest {

	/**
	 * Empty time strings and a zero image are enough, because the rules shown compare only name,
	 * day, start and area.
	 */
	private static newArtist act(String name, int day, double begin, String area) {
		return new newArtist(name, day, "", "", begin, area, 0, "");
	}

	private static List<String> names(List<newArtist> acts) {
		List<String> names = new ArrayList<String>();
		for (newArtist a : acts) {
			names.add(a.getName());
		}
		return names;
	}

	@Test
	public void favouritesAreSortedByStartAndFilteredByNight() {
		FavoritesList favourites = new FavoritesList();
		favourites.addArtist(act("after midnight", 3, 25.0, "Goa"));
		favourites.addArtist(act("no day", 0, 30.0, "Goa"));
		favourites.addArtist(act("evening", 2, 22.0, "Goa"));
		favourites.addArtist(act("too early", 2, 7.0, "Goa"));
		favourites.addArtist(act("next evening", 3, 22.0, "Goa"));
		favourites.addArtist(act("too late", 3, 33.0, "Goa"));
		// getFavorites sorts by start alone, whatever the day: 7, 22, 22, 25, 30, 33; the two 22.0
		// acts keep the order they were added in.
		assertEquals(Arrays.asList("too early", "evening", "next evening", "after midnight", "no day", "too late"),
				names(favourites.getFavorites()));
		// With night 2 and window 8 to 32, the day-2 act at 22 stays, the acts at 7 and 33 fall
		// outside the window, the day-3 act at 25 stays while the day-3 act at 22 drops out, and
		// the day-0 act at 30 stays.
		assertEquals(Arrays.asList("evening", "after midnight", "no day"),
				names(favourites.getFavoritesByNight(2, 8, 32)));
	}

	@Test
	public void containsAndRemoveMatchNameAreaAndStart() {
		FavoritesList favourites = new FavoritesList();
		favourites.addArtist(act("Tiscore", 2, 19.0, "Classic"));
		favourites.addArtist(act("Tiscore", 2, 19.0, "Classic"));
		favourites.addArtist(act("Tiscore", 2, 22.0, "VIP"));
		favourites.addArtist(act("Feix", 3, 30.0, "Goa"));
		// The day is not compared, since a day-0 act still matches; area and start both must
		// match.
		assertTrue(favourites.containsArtist(act("Tiscore", 0, 22.0, "VIP")));
		assertFalse(favourites.containsArtist(act("Tiscore", 2, 22.0, "Goa")));
		assertFalse(favourites.containsArtist(act("Tiscore", 2, 20.0, "VIP")));

		favourites.removeArtist(act("Tiscore", 2, 19.0, "Classic"));
		// After the removal no 19.0 Classic entry is left, even though the act was added twice.
		assertEquals(Arrays.asList("Tiscore", "Feix"), names(favourites.getFavorites()));
	}

	@Test
	public void anAreaListsTheActsOfOneNightSortedByStart() {
		Area area = new Area("Goa Area", "", 2);
		area.addArtist(act("Syncron", 3, 25.0, "Goa Area"));
		area.addArtist(act("Eco", 2, 22.1, "Goa Area"));
		area.addArtist(act("Feix", 3, 30.0, "Goa Area"));
		area.addArtist(act("Thursday", 1, 22.0, "Goa Area"));
		area.addArtist(act("Sunday morning", 4, 25.0, "Goa Area"));
		area.addArtist(act("Any time", 0, 23.0, "Goa Area"));
		// For night 2 with window 11 to 30, the day-1 and day-4 acts are dropped, the day-0 act is
		// kept, and the day-3 act starting at exactly 30.0 is left out.
		assertEquals(Arrays.asList("Eco", "Any time", "Syncron"), names(area.getArtistenByNight(2, 11.0, 30.0)));
	}
}
