/*
 * Lists the event areas for the selected day and opens the artist screen for a tapped area.
 * onCreate binds an empty adapter, starts a worker thread running getareas, and then shows a
 * progress dialog. getareas builds the five areas, filling them with hard-coded acts when the
 * selected day is 2 or the new-version flag is set. It then compares the stored version code with
 * the app's; on a change it reconciles the saved favorites against the new line-up and writes both
 * files. The worker finally posts returnRes to the UI thread, which copies the day's areas into
 * the adapter and dismisses the dialog; selection is shared with other screens through static
 * fields on PioneerAlphaMain.
 */
package com.mivemex.pioneeralpha2016;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class AreasActivity extends ListActivity {

	// ATTRIBUTE
	private ProgressDialog m_ProgressDialog = null; 
	/**
	 * Backing adapter for the list; its item list is the ArrayList created in onCreate, not any
	 * list getareas later assigns to m_areas, so rows appear only once returnRes adds them.
	 */
	private areaAdapter m_adapter;
	/**
	 * Reassigned on the worker thread by getareas and read afterwards by returnRes on the UI
	 * thread; after getareas it holds only the areas for the selected day.
	 */
	private ArrayList<Area> m_areas = null;
	private Runnable viewareas;
	private Area area_mainarea;
	private Area area_hardbase;
	private Area area_classic;
	private Area area_goa;
	private Area area_vip;
	
	/**
	 * Collects all five areas so getareas can both list them in full and filter them by day id.
	 */
	private AreaList areaListe;

	// METHODEN
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_areas);

		// A selected day of 0 means nothing was chosen yet, so it defaults to day id 2, the id for
		// which getareas builds its line-up.
		if (PioneerAlphaMain.selectedDay == 0) { PioneerAlphaMain.selectedDay = 2; }
		Night Night1 = new Night(1, "Donnerstag / Freitag", "Do, 12.00h - Fr, 08.00h", getString(R.string.day_short_dofr), 11.0, 35.0);
		Night FrSa = new Night(2, "Freitag / Samstag", "Fr, 08.00h - Sa, 08.00h", getString(R.string.day_short_frsa), 11.0, 32.0);
		Night Night3 = new Night(3, "Samstag / Sonntag", "Sa, 08.00h - So, 12.00h", getString(R.string.day_short_saso), 11.0, 50.0);
	

		// The Friday/Saturday night becomes the default only when no night was chosen; an existing
		// selection from another screen is kept.
		if (PioneerAlphaMain.selectedNight == null) {
			PioneerAlphaMain.selectedNight = FrSa;
		}

		// LISTE ANLEGEN
		m_areas = new ArrayList<Area>();
		// The adapter keeps a reference to this list and returnRes appends to it, so the list must
		// exist before setListAdapter is called.
		this.m_adapter = new areaAdapter(this, R.layout.areas_list_item, m_areas);
		setListAdapter(this.m_adapter);

		// BACKGROUND-THREAD
		viewareas = new Runnable(){
			public void run() {
				getareas();
			}
		};
		// Starting the thread before the dialog is shown works because returnRes is queued on the
		// UI thread and cannot run before onCreate returns and m_ProgressDialog is set.
		Thread thread =  new Thread(null, viewareas, "MagentoBackground");
		thread.start();
		m_ProgressDialog = ProgressDialog.show(this, "Bitte warten...", "Daten werden geladen ...", true);	
	} 
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
		try
		{
			super.onListItemClick(l, v, position, id);
			// The row object is the Area itself; it is stored in the static
			// PioneerAlphaMain.selectedArea before the artist screen is started.
			Area area = (Area) l.getItemAtPosition(position);
			PioneerAlphaMain.selectedArea = area;
			Intent i = new Intent(getBaseContext(), ArtistsActivity.class);
			startActivity(i);
		}
		catch (Exception e)
		{
			// Any failure while handling the tap, such as the activity start, is shown as a toast
			// rather than being rethrown.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Runs on the worker thread. Exceptions from building, versioning or filtering are caught and
	 * toasted, and returnRes is posted after the catch either way, so a failure leaves m_areas
	 * empty or partly filled but still closes the dialog.
	 */
	private void getareas()
	{
		try {
			m_areas = new ArrayList<Area>();
			area_mainarea = new Area("Mainhall", "All Styles - The best of 20 years!", 2);
			area_hardbase = new Area("Hardbase Area", "hosted by ALARMSTUFE ROT", 2);
			area_classic = new Area("classic-dj.com Area", "hosted by dancefield", 2);
			area_goa = new Area("Goa Area", "", 2);
			area_vip = new Area("VIP Area", " ", 2);

			areaListe = new AreaList();
		
			// Acts are created only for day id 2 or when the new-version flag is set; otherwise
			// the five areas are added to the list without any acts.
			if (PioneerAlphaMain.selectedDay == 2 || PioneerAlphaMain.flag_new_version) {

				// ============================================================== MAINHALL ==============================
			
		// ------------------------------------------------------------------ FREITAG ----------------------------------------------------------------------------
		
				//newArtist(context,name, dayId, beginn, ende, hourD, areaName, bildpfad_mini, bildpfad_normal,webseite)

				newArtist act_einlassmain = new newArtist(this, "Einlass Mainhall",			2, "21.00", "22.00", 21.5, "Mainhall", R.drawable.face_default, 				R.drawable.banner_default2,"");
				// Arguments follow the column comment above: day id, display begin and end, a
				// numeric begin in hours that keeps counting past 24 after midnight (for example
				// 00.15 becomes 24.25 and 01.45 becomes 25.75), area name, small and large
				// drawable ids, and web site.
				newArtist act_openingmain = new newArtist(this, "alpha Opening Show",		2, "22.00", "22.10", 22.0, "Mainhall", R.drawable.face_default, 				R.drawable.banner_default2, "");
				newArtist act_discoboys = new newArtist(this, "The Disco Boys", 			2, "22.10", "23.15", 22.2, "Mainhall", R.drawable.face_discoboys, 				R.drawable.banner_discoboys, "");
				newArtist act_westbam = new newArtist(this, "Westbam",						2, "23.15", "00.15", 23.25, "Mainhall", R.drawable.face_westbam, 				R.drawable.banner_westbam, "");

				// Acts from midnight on carry day id 3 although they play in the same night; their
				// numeric begin continues from 24, so the night still sorts as one sequence.
				newArtist act_history = new newArtist(this, "History of Alpha 1996-2016", 	3, "00.15", "00.30", 24.25, "Mainhall", R.drawable.face_default, 				R.drawable.banner_default2, "");
				newArtist act_atb = new newArtist(this, "ATB",   							3, "00.30", "01.45", 24.5, "Mainhall", R.drawable.face_atb, 				R.drawable.banner_atb, "");
				newArtist act_ostblock = new newArtist(this, "Ostblockschlampen",    		3, "01.45", "02.45", 25.75, "Mainhall", R.drawable.face_ostblockschlampen, 				R.drawable.banner_ostblockschlampen, "");
				newArtist act_houserockerz = new newArtist(this, "House Rockerz", 			3, "02.45", "03.30", 26.75, "Mainhall", R.drawable.face_houserockers, 				R.drawable.banner_houserockerz, "");
				newArtist act_charlymental = new newArtist(this, "Charly Lownoise & Menthal Theo (96-98er DJ Set)", 			3, "03.30", "04.30", 27.5, "Mainhall", R.drawable.face_charlymental, 				R.drawable.banner_charlymental, "");
				newArtist act_allstars = new newArtist(this, "pioneer alpha ALLSTARS",		3, "04.30", "06.45", 28.5, "Mainhall", R.drawable.face_default, R.drawable.banner_default2, "");
				newArtist act_nickbrady = new newArtist(this, "Nick Brady", 				3, "06.45", "08.00", 30.75, "Mainhall", R.drawable.face_nickbrady, 				R.drawable.banner_nickbrady, "");
				
				
				// Only this act gets a text here; setText stores the list of performers shown for
				// it.
				act_allstars.setText("Jasper Forks, Pulsedriver, Rocco, Starsplash, Woody van Eyden, Ole van Dansk, Twopack, Chris Deelay, Mike MH-4");

				area_mainarea.addArtist(act_einlassmain);
				area_mainarea.addArtist(act_openingmain);
				area_mainarea.addArtist(act_discoboys);
				area_mainarea.addArtist(act_westbam);
				area_mainarea.addArtist(act_history);
				area_mainarea.addArtist(act_atb);
				area_mainarea.addArtist(act_ostblock);
				area_mainarea.addArtist(act_houserockerz);
				area_mainarea.addArtist(act_charlymental);
				area_mainarea.addArtist(act_allstars);
				area_mainarea.addArtist(act_nickbrady);

				// ============================================================== HARDBASE AREA ==============================
				
				
				newArtist act_ras = new newArtist(this,	"Red Alert Society",	2, "19.00", "20.30", 19.0, "Hardbase Area", R.drawable.face_redalert, 				R.drawable.banner_redalert, "");
				newArtist act_mind = new newArtist(this,"Mindrockerz", 			2, "20.30", "21.55", 20.5, "Hardbase Area", R.drawable.face_mindrockerz, 				R.drawable.banner_mindrockerz, "");
				newArtist act_showhard = new newArtist(this,"alpha Showtime", 	2, "22.00", "22.10", 22.0, "Hardbase Area", R.drawable.face_default, 				R.drawable.banner_default2, "");
				newArtist act_bonebreaker = new newArtist(this,"Bonebreaker",	2, "22.10", "23.15", 22.2, "Hardbase Area", R.drawable.face_bonebreaker, 				R.drawable.banner_bonebreaker, "");
				newArtist act_speciald = new newArtist(this,"Special D.",		2, "23.15", "00.15", 23.25, "Hardbase Area", R.drawable.face_speciald, 				R.drawable.banner_speciald, "");
				newArtist act_dean = new newArtist(this,"Yanny b2b DJ Dean - RIP Gary D. -",		3, "00.15", "01.30", 24.25, "Hardbase Area", R.drawable.face_dean,				R.drawable.banner_dean, "");
				newArtist act_markoh = new newArtist(this,"Mark Oh",		3, "01.30", "02.30", 25.5, "Hardbase Area", R.drawable.face_default, 				R.drawable.banner_default2, "");
				newArtist act_datweekaz = new newArtist(this,"Da Tweekaz",		3, "02.30", "04.00", 26.5, "Hardbase Area", R.drawable.face_datweekaz, 				R.drawable.banner_datweekaz, "");
				newArtist act_creek = new newArtist(this,"Creek",		3, "04.00", "05.30", 28.0, "Hardbase Area", R.drawable.face_creek, 				R.drawable.banner_creek, "");
				newArtist act_chrisd = new newArtist(this,"Chris Deelay",		3, "05.30", "07.00", 29.5, "Hardbase Area", R.drawable.face_chrisdeelay, 				R.drawable.banner_chrisdeelay, "");
				newArtist act_stevex = new newArtist(this,"Steve X",		3, "05.30", "07.00", 29.5, "Hardbase Area", R.drawable.face_stevex, 				R.drawable.banner_stevex, "");
				
				
				area_hardbase.addArtist(act_stevex);
				area_hardbase.addArtist(act_ras);
				area_hardbase.addArtist(act_mind);
				
				area_hardbase.addArtist(act_showhard);
				area_hardbase.addArtist(act_bonebreaker);
				area_hardbase.addArtist(act_speciald);
				area_hardbase.addArtist(act_dean);
				area_hardbase.addArtist(act_markoh);
				area_hardbase.addArtist(act_datweekaz);
				area_hardbase.addArtist(act_creek);
				
				
				// ============================================================== CLASSIC AREA ==============================
				
				newArtist act_stefang = new newArtist(	this,	"Stefan Grünwald",	2, "19.00", "20.30", 19.0, "classic-dj.com Area", R.drawable.face_stefangruenwald, R.drawable.banner_stefangruenwald, "");
				newArtist act_tiscore = new newArtist(this,"Tiscore", 				2, "19.00", "20.30", 19.0, "classic-dj.com Area", R.drawable.face_tiscore, 				R.drawable.banner_tiscore, "");
				newArtist act_djwork = new newArtist(this,"DJs @ Work aka Herby F.",	2, "20.30", "22.00", 20.5, "classic-dj.com Area", R.drawable.face_djatwork, 				R.drawable.banner_djswork, "");
				newArtist act_showclassic = new newArtist(this,"alpha Showtime", 	2, "22.00", "22.10", 22.0, "classic-dj.com Area", R.drawable.face_default, 				R.drawable.banner_default2, "");
				newArtist act_jayfrog = new newArtist(this,"Jay Frog",		2, "22.10", "23.00", 22.2, "classic-dj.com Area", R.drawable.face_jayfrog, 				R.drawable.banner_jayfrog, "");
				newArtist act_markusg = new newArtist(this,"Markus Gardeweg",			2, "23.00", "00.00", 23.0, "classic-dj.com Area", R.drawable.face_gardeweg, 				R.drawable.banner_gardeweg, "");
				newArtist act_boris = new newArtist(this,"Boris Dlugosch",		3, "00.00", "01.00", 24.0, "classic-dj.com Area", R.drawable.face_default, 				R.drawable.banner_default2, "");
				newArtist act_mellow = new newArtist(this,"Mellow Traxx",		3, "00.00", "01.00", 24.0, "classic-dj.com Area", R.drawable.face_mellowtraxx, 				R.drawable.banner_mellowtraxx, "");
				newArtist act_quicksilver = new newArtist(this,"DJ Quicksilver",		3, "01.00", "02.00", 25.0, "classic-dj.com Area", R.drawable.face_quicksilver, 				R.drawable.banner_quicksilver, "");
				newArtist act_marusha = new newArtist(this,"Marusha",			3, "02.00", "03.00", 26.0, "classic-dj.com Area", R.drawable.face_marusha, 				R.drawable.banner_marusha, "");
				newArtist act_kaitracid = new newArtist(this,"Kai Tracid",		3, "03.00", "04.00", 27.0, "classic-dj.com Area", R.drawable.face_kaitracid, 				R.drawable.banner_kaitracid, "");
				newArtist act_talla = new newArtist(this,"Talla 2XLC",			3, "04.00", "05.00", 28.0, "classic-dj.com Area", R.drawable.face_talla, 				R.drawable.banner_talla2xlc, "");
				newArtist act_frankyb = new newArtist(this,"Franky B.",		3, "05.00", "07.00", 29.0, "classic-dj.com Area", R.drawable.face_frankyb, 				R.drawable.banner_frankyb, "");

				area_classic.addArtist(act_tiscore);
				area_classic.addArtist(act_djwork);
				area_classic.addArtist(act_showclassic);
				area_classic.addArtist(act_jayfrog);
				area_classic.addArtist(act_markusg);
				area_classic.addArtist(act_quicksilver);
				area_classic.addArtist(act_marusha);
				area_classic.addArtist(act_kaitracid);
				area_classic.addArtist(act_talla);
				area_classic.addArtist(act_mellow);
				area_classic.addArtist(act_frankyb);
				// ============================================================== GOA AREA ==============================
				
				newArtist act_eco = new newArtist(this,"Eco & Au.ge", 	2, "22.10", "01.00", 22.1, "Goa Area", R.drawable.face_ecoauge,R.drawable.banner_ecoauge, "");
				newArtist act_syncron = new newArtist(this,"Syncron",	3, "01.00", "03.00", 25.0, "Goa Area",R.drawable.face_syncron, R.drawable.banner_syncron, "");
				newArtist act_kley = new newArtist(this,"KleySky -live-",	3, "03.00", "04.00", 27.0, "Goa Area",R.drawable.face_kleysky, R.drawable.banner_kleysky, "");
				newArtist act_schritt = new newArtist(this,"Schrittmacher",	3, "04.00", "06.00", 28.0, "Goa Area",R.drawable.face_schrittmacher, R.drawable.banner_schrittmacher, "");
				newArtist act_feix = new newArtist(this,"Feix",	3, "06.00", "08.00", 30.0, "Goa Area",R.drawable.face_feix, R.drawable.banner_feix, "");

				
				area_goa.addArtist(act_eco);
				area_goa.addArtist(act_syncron);
				area_goa.addArtist(act_kley);
				area_goa.addArtist(act_schritt);
				area_goa.addArtist(act_feix);
				
				// ============================================================== VIP AREA ==============================
				newArtist act_tiscorevip = new newArtist(this,"Tiscore", 	2, "22.00", "00.00", 22.0, "VIP Area",R.drawable.face_tiscore, R.drawable.banner_tiscore, "");
				newArtist act_andor = new newArtist(this,"Andor van Reeven",	3, "00.00", "01.00", 24.0, "VIP Area",R.drawable.face_andorfvanreeven, R.drawable.banner_andorvanreeven, "");
				newArtist act_stefanv = new newArtist(this,"Stefan Grünwald ",	3, "00.00", "01.00", 24.0, "VIP Area",R.drawable.face_stefangruenwald, R.drawable.banner_stefangruenwald, "");
				newArtist act_nickbra = new newArtist(this,"Nick Brady ",	3, "01.00", "02.00", 25.0, "VIP Area",R.drawable.face_nickbrady, R.drawable.banner_nickbrady, "");
				newArtist act_2elements = new newArtist(this,"2 Elements",	3, "02.00", "04.00", 26.0, "VIP Area",R.drawable.face_2elements, R.drawable.banner_2elements, "");
				
				area_vip.addArtist(act_tiscorevip);
				area_vip.addArtist(act_andor);
				area_vip.addArtist(act_nickbra);
				area_vip.addArtist(act_2elements);
				
			}

			/*MainArea*/		areaListe.add(area_mainarea);
			/*HardBase*/		areaListe.add(area_hardbase);
			/*Classic*/		areaListe.add(area_classic);
			/*GOA*/		areaListe.add(area_goa);
			/*VIP*/		areaListe.add(area_vip);

			
			// m_areas starts empty again here and receives all areas only when the new-version
			// flag is set; that full list is what refreshFavorites searches.
			m_areas = new ArrayList<Area>();
			

			
			if (PioneerAlphaMain.flag_new_version) {
				for (Area area : areaListe.getAreas()) {
					m_areas.add(area);
				}
			}
			
			// Stays 1 when the version file is missing or unreadable; for example, a first start
			// with version code 1 then skips the favorite refresh and does not write the file.
			int oldVersion = 1;
			try	{
				// The file holds one int written with ObjectOutputStream.writeInt below, so both
				// sides must keep the writeInt/readInt pairing for the format to match.
				FileInputStream fis = openFileInput("app_versioncode");
				ObjectInputStream ois = new ObjectInputStream(fis);
				oldVersion = ois.readInt();
				ois.close();
			} 
			catch (FileNotFoundException e)	{ } 
			catch (Exception e) { }
			
			// Any change in version code reconciles the favorites and stores the new code, so this
			// block runs once per installed version as long as the write succeeds.
			if (oldVersion != PioneerAlphaMain.getVersionCode(getBaseContext())) {
				// Versions-Nummer hat sich geaendert 
				refreshFavorites();
				try	{
					FileOutputStream fos = openFileOutput("app_versioncode", Context.MODE_PRIVATE);
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					oos.writeInt(PioneerAlphaMain.getVersionCode(getBaseContext()));
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// removeAll with itself empties the list, which is then refilled with only the areas
			// AreaList returns for the selected day id; this is the list returnRes shows.
			m_areas.removeAll(m_areas);
			for (Area area : areaListe.getAreasbyDayId(PioneerAlphaMain.selectedDay)) {
				m_areas.add(area);
			}
			
			

			Log.i("ARRAY", "" + m_areas.size());
		}
		catch (Exception e)
		{
			// The worker thread has no Looper, so the toast is shown from the UI thread. Log and
			// toast text are never null, even for exceptions created without a message.
			Log.e("BACKGROUND_PROC", "" + e.getMessage());
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(getBaseContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
				}
			});
		}
		// Posted after the catch so that the list is filled and the progress dialog dismissed
		// whether or not loading failed.
		runOnUiThread(returnRes);
	}

	
	/**
	 * Runs on the UI thread. It appends each area to the adapter, whose own list is separate from
	 * m_areas. When m_areas is null or empty, it only closes the dialog and refreshes the list.
	 */
	private Runnable returnRes = new Runnable() {
		public void run() {
			if(m_areas != null && m_areas.size() > 0){
				m_adapter.notifyDataSetChanged();
				for(int i=0;i< m_areas.size();i++)
				m_adapter.add(m_areas.get(i));
			}
			m_ProgressDialog.dismiss();
			m_adapter.notifyDataSetChanged();
		}
	};


	/**
	 * Binds each Area to a row showing its name in the top text and its getZusatz value in the
	 * bottom text.
	 */
	private class areaAdapter extends ArrayAdapter<Area> {

		private ArrayList<Area> items;

		public areaAdapter(Context context, int textViewResourceId, ArrayList<Area> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Reuses the recycled row view when the list passes one and inflates the row layout
			// only for new rows.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.areas_list_item, null);
			}
			Area a = items.get(position);
			// A null area, or a layout missing one of the two text views, leaves that part of the
			// row unset instead of throwing.
			if (a != null) {
				TextView tt = v.findViewById(R.id.toptext);
				TextView bt = v.findViewById(R.id.bottomtext);
				if (tt != null) {
					tt.setText(a.getName());                            }
				if(bt != null) {
					bt.setText(a.getZusatz());
				}
			}
			return v;
		}
	}

	/**
	 * Matches each saved favorite to the current line-up by name and area name, copies the current
	 * schedule, images, text and web site onto it, and drops favorites with no match before
	 * writing the list to saved_favorites. It searches m_areas, which holds every area only when
	 * the new-version flag is set; with an empty m_areas every favorite is removed.
	 */
	private void refreshFavorites()
	{
		// veraltete Favoriten loeschen
		for (newArtist fav : PioneerAlphaMain.favoritesList.getFavorites()) {
			
			
			
			boolean flag_gefunden = false;
			
			for (Area area : m_areas) {
				// Once a match is found, later areas are skipped, but the rest of the current area
				// is still scanned, so a second matching act in the same area overwrites the
				// copied fields.
				if (!flag_gefunden) {
					for (newArtist actual : area.getArtisten()) {
						// Both conditions must hold; an act with the same name in another area
						// does not count as a match.
						if ((fav.getName().equals(actual.getName()) & (fav.getAreaName().equals(actual.getAreaName())))) {
							flag_gefunden = true;
							fav.setAreaName(actual.getAreaName());
							fav.setDayId(actual.getDayId());
							fav.setDay(actual.getDay());
							fav.setBeginn(actual.getBeginn());
							fav.setSortableBeginn(actual.getSortableBeginn());
							fav.setEnde(actual.getEnde());
							fav.setBildpfad_mini(actual.getBildpfad_mini());
							fav.setBildpfad_normal(actual.getBildpfad_normal());
							fav.setText(actual.getText());
							fav.setWebseite(actual.getWebseite());
						}
					}
				}
			}
			
			

			// The favorite is removed from the favorites list itself; the enclosing loop runs over
			// the copy that getFavorites returned.
			if (!flag_gefunden) {
				// Artist nicht mehr vorhanden => Favorit loeschen
				PioneerAlphaMain.favoritesList.removeArtist(fav);
			}
		}
		
		// Veraenderte Favoriten speichern
		try	{
			// Overwrites the saved favorites with the reconciled list; on an IOException only a
			// stack trace is printed, and the in-memory list keeps its changes.
			FileOutputStream fos = openFileOutput("saved_favorites", Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(PioneerAlphaMain.favoritesList.getFavorites());
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
