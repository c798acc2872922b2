/*
 * Shows one artist's details, taken from PioneerAlphaMain.selectedArtist, which the list screen
 * sets before it starts this activity. The favourites button toggles the artist in the shared
 * PioneerAlphaMain.favoritesList. Each toggle rewrites the saved favourites and version-code
 * files, swaps the button's label and star, nudges the tab host so a favourites tab redraws, and
 * shows a toast. The calendar button turns the artist's day id and its "HH:MM" begin and end
 * strings into a prefilled calendar-event editor.
 */
package com.mivemex.pioneeralpha2016;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Calendar;

public class ArtistDetailActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_details);
		// The artist comes from a shared static field rather than the intent; if it is null,
		// nothing is bound and the layout stays as inflated.
		final newArtist choosenArtist = PioneerAlphaMain.selectedArtist;
		this.setTitle("Act-Details");
		if (choosenArtist != null) {
			TextView art = findViewById(R.id.artistname);
			TextView tt = findViewById(R.id.toptext);
			TextView bt = findViewById(R.id.bottomtext);
			ImageView iv = findViewById(R.id.picture);
			TextView td = findViewById(R.id.description);
			final Button bf = findViewById(R.id.button_fav);
			final Button bw = findViewById(R.id.button_web);
			// Each view is null-checked, so a layout variant that lacks one of these ids just
			// skips that field.
			if (iv != null) {
				iv.setImageResource(choosenArtist.getBildpfad_normal());
			}
			if (art != null) {
				art.setText(choosenArtist.getName());
			}
			if (tt != null) {
				// A begin value of a single space marks an unknown time; then only the day is
				// shown. With begin "22:00" and end "23:30" the line reads "<day> | 22:00h -
				// 23:30h".
				if (!choosenArtist.getBeginn().equals(" ")) {
					tt.setText(choosenArtist.getDay() + " | "
							+ choosenArtist.getBeginn() + "h - "
							+ choosenArtist.getEnde() + "h");
				} else {
					tt.setText(choosenArtist.getDay());
				}
			}
			if (bt != null) {
				bt.setText(choosenArtist.getAreaName());
			}

			if (td != null) {
				td.setText(choosenArtist.getText());
			}

			// The label and star match membership when the screen opens; the click handler below
			// checks membership again on every click instead of relying on this state.
			if (bf != null) {
				if (PioneerAlphaMain.favoritesList
						.containsArtist(choosenArtist)) {
					bf.setText(getString(R.string.remove_from_favorites));
					// Set drawable
					bf.setCompoundDrawablesWithIntrinsicBounds(getResources()
							.getDrawable(R.drawable.ic_action_star_full), null,
							null, null);
				} else {
					bf.setText(getString(R.string.add_to_favorites));
					// Set drawable
					bf.setCompoundDrawablesWithIntrinsicBounds(getResources()
							.getDrawable(R.drawable.ic_action_star_empty),
							null, null, null);

				}
				// Set handler
				bf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!PioneerAlphaMain.favoritesList
								.containsArtist(choosenArtist)) {
							PioneerAlphaMain.favoritesList
									.addArtist(choosenArtist);
							try {
								// MODE_PRIVATE replaces the file, so the whole current favourites
								// collection is serialized on each change rather than appended.
								FileOutputStream fos = openFileOutput(
										"saved_favorites",
										Context.MODE_PRIVATE);
								ObjectOutputStream oos = new ObjectOutputStream(
										fos);
								oos.writeObject(PioneerAlphaMain.favoritesList
										.getFavorites());
								oos.close();
							
								// The app's version code goes into its own file, written right
								// after the favourites each time they are saved.
								fos = openFileOutput("app_versioncode",
										Context.MODE_PRIVATE);
								ObjectOutputStream versionOos = new ObjectOutputStream(
										fos);
								versionOos.writeInt(PioneerAlphaMain
										.getVersionCode(getBaseContext()));
								versionOos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
							bf.setText(getString(R.string.remove_from_favorites));

							// Set drawable
							bf.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(
											R.drawable.ic_action_star_full),
									null, null, null);

							// refresh favoritesview
							int tabPos = PioneerAlphaMain.tabHost
									.getCurrentTab();
							// Switching to tab 3 and back forces the current tab to be shown
							// again, so a list on tab 1 or 2 redraws with the new favourite.
							if (tabPos == 2
									|| tabPos == 1) {
								PioneerAlphaMain.tabHost
										.setCurrentTab(3); // Ein
															// bescheuerter
															// Hack
															// zum
															// updaten
								PioneerAlphaMain.tabHost.setCurrentTab(tabPos);
							}

							// custom toast
							String strTextToDisplay = "\""
									+ choosenArtist.getName()
									+ "\" "
									+ getString(R.string.add_to_favorites_message);
							Toast.makeText(getBaseContext(),
									strTextToDisplay, Toast.LENGTH_LONG).show();
						} else {
							PioneerAlphaMain.favoritesList
									.removeArtist(choosenArtist);
							try {
								FileOutputStream fos = openFileOutput(
										"saved_favorites",
										Context.MODE_PRIVATE);
								ObjectOutputStream oos = new ObjectOutputStream(
										fos);
								oos.writeObject(PioneerAlphaMain.favoritesList
										.getFavorites());
								oos.close();
								
								fos = openFileOutput("app_versioncode",
										Context.MODE_PRIVATE);
								ObjectOutputStream versionOos = new ObjectOutputStream(
										fos);
								versionOos.writeInt(PioneerAlphaMain
										.getVersionCode(getBaseContext()));
								versionOos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
							bf.setText(getString(R.string.add_to_favorites));

							// Set drawable
							bf.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(
											R.drawable.ic_action_star_empty),
									null, null, null);

							// refresh favoritesview
							int tabPos = PioneerAlphaMain.tabHost
									.getCurrentTab();
							// After a removal only tab 2 is re-shown this way, unlike the add
							// branch, which also covers tab 1.
							if (tabPos == 2) {
								PioneerAlphaMain.tabHost
										.setCurrentTab(3); // Ein
															// bescheuerter
															// Hack
															// zum
															// updaten
								PioneerAlphaMain.tabHost.setCurrentTab(tabPos);
							}

							String strTextToDisplay = "\""
									+ choosenArtist.getName()
									+ "\" "
									+ getString(R.string.remove_from_favorites_message);
							Toast.makeText(getBaseContext(),
									strTextToDisplay, Toast.LENGTH_LONG).show();
						}
					}
				});

				// Builds begin and end times for a calendar event and hands them to a calendar app
				// through an intent.
				bw.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {

							// Neuer Kalendereintrag direkt dialog öffnen
							Calendar cal = Calendar.getInstance();
							Calendar calEnd = Calendar.getInstance();

							// Day id 2 maps to the 29th, 3 to the 30th, and any other id keeps 29.
							int year = 2016;
							// Year and month are fixed; only the day varies with the artist's day
							// id.
							int month = Calendar.OCTOBER;
							int day = 29;
							switch (PioneerAlphaMain.selectedArtist.getDayId()) {
							case 2:
								day = 29;
								break;
							case 3:
								day = 30;
								break;
							}

							// Without a known begin time the event starts at 00:00 of the chosen
							// day.
							int hour = 00;
							int min = 00;
							if (!PioneerAlphaMain.selectedArtist.getBeginn()
									.equals(" ")
									&& PioneerAlphaMain.selectedArtist
											.getBeginn() != null) {
								// The begin string is read as "HH:MM": characters 0–1 give the
								// hour and 3–4 the minute, so "23:45" yields 23 and 45.
								hour = Integer.parseInt(
										PioneerAlphaMain.selectedArtist
												.getBeginn().substring(0, 2));
								min = Integer.parseInt(
										PioneerAlphaMain.selectedArtist
												.getBeginn().substring(3, 5));
							}
							// set() with these fields leaves seconds and milliseconds at the
							// values getInstance() took from the current time.
							cal.set(year, month, day, hour, min);

							int endhour = 00;
							int endmin = 00;
							if (!PioneerAlphaMain.selectedArtist.getEnde()
									.equals(" ")
									&& PioneerAlphaMain.selectedArtist.getEnde() != null) {
								endhour = Integer.parseInt(
										PioneerAlphaMain.selectedArtist
												.getEnde().substring(0, 2));
								endmin = Integer.parseInt(
										PioneerAlphaMain.selectedArtist.getEnde()
												.substring(3, 5));
							}

							// An end hour of 0 (any minute) or from 1 to 4, with a sortable begin
							// below 24, is taken as past midnight, so only the end date moves on a
							// day. Example: day id 2, begin 23:00, end 02:00 gives 29th 23:00 to
							// 30th 02:00. An unknown end (00:00) also lands on the next midnight.
							if (((endhour == 0 && endmin >= 0) || endhour > 0
									&& endhour < 5)
									&& PioneerAlphaMain.selectedArtist
											.getSortableBeginn() < 24) {
								day++;
								calEnd.set(year, month, day, endhour, endmin);
							} else {
								calEnd.set(year, month, day, endhour, endmin);
							}

							// ACTION_EDIT on the calendar event item type, with the beginTime,
							// endTime, title and eventLocation extras, opens a calendar's event
							// editor already filled in.
							Intent intent = new Intent(Intent.ACTION_EDIT);
							intent.setType("vnd.android.cursor.item/event");

							intent.putExtra("beginTime",
									cal.getTimeInMillis());
							intent.putExtra("endTime",
									calEnd.getTimeInMillis());
							intent.putExtra("title",
									PioneerAlphaMain.selectedArtist.getName());
							intent.putExtra("eventLocation",
									PioneerAlphaMain.selectedArtist
											.getAreaName() + " - Pioneer Alpha 2016");

							startActivity(intent);

						} catch (Exception e) {
							Toast.makeText(getBaseContext(),"Ups, es ist ein Fehler bei der Terminerstellung aufgetreten. :( Kein Kalender installiert?",Toast.LENGTH_LONG).show();
						}

					}
				});
			}

		}
	}
}
