package com.mivemex.pioneeralpha2016;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: starts the app as the launcher does, opens its screens and reads their rows. */
final class Screens {

	/** Starts PioneerAlphaMain in the state of a new process, as the launcher would. */
	static PioneerAlphaMain main() {
		// Statics outlive a test within the JVM. They are reset to the values of a new process,
		// with day 2 selected.
		PioneerAlphaMain.selectedDay = 2;
		PioneerAlphaMain.selectedArea = null;
		PioneerAlphaMain.selectedArtist = null;
		PioneerAlphaMain.selectedNight = null;
		PioneerAlphaMain.flag_new_version = false;
		PioneerAlphaMain.favoritesList = new FavoritesList();
		return Robolectric.buildActivity(PioneerAlphaMain.class).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/** Starts the screen, then idles the main looper until its loading dialog is dismissed. */
	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		Dialog before = ShadowDialog.getLatestDialog();
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		// If no new dialog appeared, loading equals before and nothing is waited for.
		waitFor(() -> loading == before || !loading.isShowing());
		return activity;
	}

	/** Idles the main looper until the condition holds, ten seconds at the most. */
	static void waitFor(BooleanSupplier condition) {
		// The cap keeps a stuck wait from hanging the run. The caller's assertions then fail
		// instead.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// Gives background threads a millisecond between idles to post their results.
			LockSupport.parkNanos(1000000);
		}
	}

	/** The texts of each list row, as its adapter binds them, joined by " | ". */
	static List<String> rows(ListActivity screen) {
		ListAdapter adapter = screen.getListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(texts(adapter.getView(i, null, screen.getListView())));
		}
		return rows;
	}

	static String texts(View view) {
		// Buttons are TextViews too, so their labels are included.
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		List<String> texts = new ArrayList<String>();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				String text = texts(((ViewGroup) view).getChildAt(i));
				// Empty texts are skipped so the separators don't double up.
				if (!text.isEmpty()) {
					texts.add(text);
				}
			}
		}
		return String.join(" | ", texts);
	}
}
