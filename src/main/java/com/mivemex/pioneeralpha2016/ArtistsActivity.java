/*
 * Lists the artists of the selected area for the selected night and lets the user open details or
 * change favourites. onCreate starts a background thread that loads the list, then shows a
 * progress dialog. The loader posts returnRes to the UI thread, which copies the results into the
 * adapter and dismisses the dialog. Row taps, the context menu and the OnLongClickListener dialog
 * store the chosen artist in PioneerAlphaMain.selectedArtist or edit
 * PioneerAlphaMain.favoritesList. Favourite changes are persisted the same way as on the detail
 * screen.
 */
package com.mivemex.pioneeralpha2016;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class ArtistsActivity extends ListActivity {
	// Declare Variables
	private ProgressDialog m_ProgressDialog = null;
	/**
	 * Built over the list m_artists holds at creation time; that list object remains the adapter's
	 * data.
	 */
	private artistAdapter m_adapter;
	private Runnable viewartists;
	/**
	 * getArtists replaces this reference with the loaded list, so the adapter keeps the first
	 * empty list and returnRes copies the loaded items into it.
	 */
	private ArrayList<newArtist> m_artists = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_artists);
		// PioneerAlphaMain.selectedArea must be set before this activity starts; it also supplies
		// the data in getArtists.
		this.setTitle(PioneerAlphaMain.selectedArea.getName());
		this.m_artists = new ArrayList<newArtist>();
		this.m_adapter = new artistAdapter(this,
				R.layout.artists_list_item, this.m_artists);
		setListAdapter(this.m_adapter);
		// Long-pressing a row opens the menu built in onCreateContextMenu.
		this.registerForContextMenu(getListView());
		this.viewartists = new Runnable() {
			@Override
			public void run() {
				getArtists();
			}
		};
		// Loading happens off the UI thread; its only UI work is posted back through
		// runOnUiThread.
		Thread thread = new Thread(null, viewartists, "MagentoBackground");
		thread.start();
		// runOnUiThread from the worker thread only queues returnRes, and it cannot run before
		// onCreate returns, so the dialog is assigned before returnRes dismisses it.
		m_ProgressDialog = ProgressDialog.show(ArtistsActivity.this, "Bitte warten...",
				"Daten werden geladen ...", true);
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		try {
			super.onListItemClick(l, v, position, id);
			// The detail activity reads the artist from the shared static field, so it is stored
			// before the activity starts.
			newArtist artist = (newArtist) l.getItemAtPosition(position);
			PioneerAlphaMain.selectedArtist = artist;

			//define Intent & start new Activity
			Intent intent = new Intent(getBaseContext(),
					ArtistDetailActivity.class);
			startActivity(intent);
		} catch (Exception ex) {
			// Any failure while opening details is shown as a toast with the exception's message.
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Asks the user to confirm adding or removing the row's artist as a favourite. The question
	 * and the action depend on whether the artist is already in favoritesList.
	 */
	protected void OnLongClickListener(ListView l, View v, int position,
			long id) {
		try {
			super.onListItemClick(l, v, position, id);
			newArtist artist = (newArtist) l.getItemAtPosition(position);
			PioneerAlphaMain.selectedArtist = artist;

			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			if (!PioneerAlphaMain.favoritesList
					.containsArtist(PioneerAlphaMain.selectedArtist)) {
				alertbox.setMessage("\"" + PioneerAlphaMain.selectedArtist.getName()
						+ "\"" + getString(R.string.add_to_favorites_question));

				alertbox.setPositiveButton("Ja",
						new DialogInterface.OnClickListener() {
							// do something when the button is clicked

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// Adds the artist and saves the favourites and version code to the
								// same two files as the other favourite actions.
								PioneerAlphaMain.favoritesList
										.addArtist(PioneerAlphaMain.selectedArtist);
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

								String strTextToDisplay = "\""
										+ PioneerAlphaMain.selectedArtist
												.getName()
										+ "\""
										+ getString(R.string.add_to_favorites_message);

								Toast.makeText(getBaseContext(),
										strTextToDisplay, Toast.LENGTH_LONG)
										.show();
							}
						});

				// The negative button has no action; the dialog just closes.
				alertbox.setNegativeButton("Nein",
						new DialogInterface.OnClickListener() {
							// do something when the Cancel button is clicked
							public void onClick(DialogInterface arg0, int arg1) {

							}
						});
			} else {
				alertbox.setMessage("\""
						+ PioneerAlphaMain.selectedArtist.getName()
						+ "\" "
						+ getString(R.string.remove_from_favorites_question));
				// The remove branch uses the platform's yes and no strings, while the add branch
				// uses fixed German labels.
				alertbox.setPositiveButton(getString(android.R.string.yes),
						new DialogInterface.OnClickListener() {
							// do something when the button is clicked
							public void onClick(DialogInterface arg0, int arg1) {
								PioneerAlphaMain.favoritesList
										.removeArtist(PioneerAlphaMain.selectedArtist);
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

								// custom toast
								String strTextToDisplay = "\""
										+ PioneerAlphaMain.selectedArtist
												.getName()
										+ "\" "
										+ getString(R.string.remove_from_favorites_message);
								Toast.makeText(getBaseContext(),
										strTextToDisplay, Toast.LENGTH_LONG)
										.show();

								// refresh favoritesview
								int tabPos = PioneerAlphaMain.tabHost
										.getCurrentTab();
								// Only tab 2 is re-shown after a removal from this dialog.
								if (tabPos == 2) {
									PioneerAlphaMain.tabHost
											.setCurrentTab(3); // Ein
																// bescheuerter
																// Hack
																// zum
																// updaten
									PioneerAlphaMain.tabHost
											.setCurrentTab(tabPos);
								}
							}
						});

				alertbox.setNegativeButton(getString(android.R.string.no),
						new DialogInterface.OnClickListener() {
							// do something when the Cancel button is clicked
							public void onClick(DialogInterface arg0, int arg1) {

							}
						});
			}

			alertbox.show();

		} catch (Exception ex) {
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// info.position is the long-pressed row and is used to look up its artist.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		newArtist selArtist = (newArtist) getListView().getItemAtPosition(
				info.position);
		menu.setHeaderTitle(selArtist.getName());
		// Item ids 0 (details), 1 (remove) and 2 (add) are what onContextItemSelected switches on;
		// only one of 1 and 2 is added, matching current membership.
		menu.add(0, 0, 0, getString(R.string.show_details));
		if (PioneerAlphaMain.favoritesList.containsArtist(selArtist)) {
			menu.add(0, 1, 1, getString(R.string.remove_from_favorites));
		} else {
			menu.add(0, 2, 2, getString(R.string.add_to_favorites));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The selected item carries the same AdapterContextMenuInfo, so the row is found again
		// from info.position.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		int menuItemIndex = item.getItemId();

		newArtist selArtist = (newArtist) getListView().getItemAtPosition(
				info.position);

		switch (menuItemIndex) {
		case 0:
			//show details
			PioneerAlphaMain.selectedArtist = selArtist;

			//define Intent & start new Activity
			Intent intent = new Intent(getBaseContext(),
					ArtistDetailActivity.class);
			startActivity(intent);
			break;
		case 1:
			// remove from favorites & save to file
			PioneerAlphaMain.favoritesList.removeArtist(selArtist);
			try {
				FileOutputStream fos = openFileOutput(
						"saved_favorites", Context.MODE_PRIVATE);
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(PioneerAlphaMain.favoritesList.getFavorites());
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

			// custom toast
			String strTextToDisplay = "\""
					+ selArtist.getName()
					+ "\" "
					+ getString(R.string.remove_from_favorites_message);
			Toast.makeText(getBaseContext(), strTextToDisplay,
					Toast.LENGTH_LONG).show();

			// refresh favoritesview
			int tabPos = PioneerAlphaMain.tabHost.getCurrentTab();
			// After a removal from the menu, tabs 1 and 2 are both redrawn by switching to tab 3
			// and back.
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
			break;
		// Adding from the menu saves and shows a toast but does not switch tabs.
		case 2:
			// add to favorites & save to file
			PioneerAlphaMain.favoritesList.addArtist(selArtist);
			try {
				FileOutputStream fos = openFileOutput(
						"saved_favorites", Context.MODE_PRIVATE);
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(PioneerAlphaMain.favoritesList.getFavorites());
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

			// custom toast
			String strTextToDisplay2 = "\""
					+ selArtist.getName()
					+ "\" "
					+ getString(R.string.add_to_favorites_message);
			Toast.makeText(getBaseContext(), strTextToDisplay2,
					Toast.LENGTH_LONG).show();

			break;

		}
		// Returns true for every item id, so the selection counts as handled here.
		return true;
	}

	/**
	 * Runs on the background thread started in onCreate and reads selectedArea and selectedNight
	 * from PioneerAlphaMain. If the call throws, m_artists keeps the empty list; if it returns
	 * null, size() throws and m_artists stays null, which returnRes checks.
	 */
	private void getArtists() {

		try {
			m_artists = PioneerAlphaMain.selectedArea.getArtistenByNight(
					PioneerAlphaMain.selectedNight.getId(),
					PioneerAlphaMain.selectedNight.getBegin(),
					PioneerAlphaMain.selectedNight.getEnd());
			Log.i("ARRAY", "" + m_artists.size());
		} catch (Exception e) {
			// The log text is never null, so runOnUiThread is still reached.
			Log.e("BACKGROUND_PROC", "" + e.getMessage());
		}
		// Posted after success or failure alike, so the progress dialog is dismissed either way.
		runOnUiThread(returnRes);
	}

	private Runnable returnRes = new Runnable() {
		@Override
		public void run() {
			// Adds each loaded artist to the adapter in order, filling the list the adapter was
			// created with.
			if (m_artists != null && m_artists.size() > 0) {
				m_adapter.notifyDataSetChanged();
				for (int i = 0; i < m_artists.size(); i++)
					m_adapter.add(m_artists.get(i));
			}
			m_ProgressDialog.dismiss();
			m_adapter.notifyDataSetChanged();
		}
	};

	/**
	 * Row adapter: items is the same list passed to ArrayAdapter, so items.get(position) matches
	 * the adapter's own contents after add().
	 */
	private class artistAdapter extends ArrayAdapter<newArtist> {

		private ArrayList<newArtist> items;

		public artistAdapter(Context context, int textViewResourceId,
				ArrayList<newArtist> m_artists) {
			super(context, textViewResourceId, m_artists);
			this.items = m_artists;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A recycled row view is reused; only a new one is inflated.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.artists_list_item, null);
			}
			newArtist a = items.get(position);
			if (a != null) {
				TextView tt = v.findViewById(R.id.toptext);
				TextView bt = v.findViewById(R.id.bottomtext);
				ImageView iv = v.findViewById(R.id.picture);
				if (iv != null) {
					iv.setImageResource(a.getBildpfad_mini());
				}
				if (tt != null) {
					tt.setText(a.getName());
				}
				if (bt != null) {
					// An unknown begin time (a single space) leaves the second line blank;
					// otherwise "22:00" to "23:30" reads "22:00h - 23:30h".
					if (!a.getBeginn().equals(" ")) {
						bt.setText(a.getBeginn() + "h - " + a.getEnde() + "h");
					} else {
						bt.setText(" ");
					}
				}
			}
			return v;
		}
	}
}
