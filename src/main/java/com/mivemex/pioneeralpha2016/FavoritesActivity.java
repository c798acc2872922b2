/*
 * Lists the user's favorite artists for the selected festival night and lets the user open, add or
 * remove them. onCreate sets a default day and night in PioneerAlphaMain's static fields if none
 * is set, binds an empty list to the adapter and starts a background thread. The thread's
 * getArtists asks the shared favorites list for that night's entries and posts returnRes to the UI
 * thread, which copies them into the adapter and closes the progress dialog. Taps and context menu
 * choices hand the artist on through PioneerAlphaMain.selectedArtist, and add or remove also
 * rewrite the saved favorites files.
 */
package com.mivemex.pioneeralpha2016;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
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

public class FavoritesActivity extends ListActivity
{
	/**
	 * Built over the list created in onCreate, so rows come from that list and not from whatever
	 * m_favorites later points to.
	 */
	private favoriteAdapter m_adapter;
	private Runnable viewFavorites;
	private ProgressDialog m_ProgressDialog = null;
	/**
	 * getArtists points this at a new list, but the adapter keeps the first one, so fetched
	 * artists reach the screen only through returnRes.
	 */
	private ArrayList<newArtist> m_favorites = null;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_favorites);
        
        //Zuerst nachschauen, ob überhaupt schon ein Tag definiert ist
		if (PioneerAlphaMain.selectedDay == 0){
			// A value of 0 means no day is chosen yet, so day 2 becomes the default.
			PioneerAlphaMain.selectedDay = 2;
		}
		
        // Each Night takes an id, a long name, a time description, a short label, and a sortable
        // begin and end hour. Hours after midnight keep counting past 24.
        Night DoFr = new Night(1, "Donnerstag / Freitag", "Do, 12.00h - Fr, 08.00h", getString(R.string.day_short_dofr), 12,32);
        Night FrSa = new Night(2, "Freitag / Samstag", "Fr, 08.00h - Sa, 08.00h", getString(R.string.day_short_frsa),8,32);
        Night SaSo = new Night(3, "Samstag / Sonntag", "Sa, 08.00h - So, 12.00h", getString(R.string.day_short_saso),8,36);        
		
        //Zuerst nachschauen, ob überhaupt schon eine Nacht definiert ist
		if (PioneerAlphaMain.selectedNight == null){			
			// If no night is chosen, the Friday/Saturday night is used, so getArtists filters with
			// begin 8 and end 32.
			PioneerAlphaMain.selectedNight = FrSa;
		}

		//Create new ArrayList
		m_favorites = new ArrayList<newArtist>();
		// The adapter starts empty and is filled only when returnRes runs.
		this.m_adapter = new favoriteAdapter(this, R.layout.favorites_list_item, m_favorites);
		setListAdapter(this.m_adapter);
         
        viewFavorites = new Runnable(){
            public void run() {
                getArtists();
            }
        };
        // Loading runs off the main thread. Its result comes back only through runOnUiThread in
        // getArtists.
        Thread thread =  new Thread(null, viewFavorites, "MagentoBackground");
        thread.start();
        // The dialog is assigned after the thread starts, yet returnRes cannot dismiss it too
        // early. It is posted to the main thread's queue and cannot run until onCreate returns.
        m_ProgressDialog = ProgressDialog.show(FavoritesActivity.this,"Bitte warten...", "Daten werden geladen ...", true);
        
        //ContextMenu registrieren
        registerForContextMenu(getListView());
	}

	@Override  
    protected void onListItemClick(ListView l, View v, int position, long id) {  
		// Any exception, for example from the cast or from startActivity, is shown as a toast
		// instead of ending the activity.
		try
		{
	        super.onListItemClick(l, v, position, id);
	      //Hole das Artist Objekt, das geklickt wurde
	        newArtist artist = (newArtist)l.getItemAtPosition(position);
	        
	        //Übergebe das ausgewählte Artist Objekt an die statische Hauptklasse PioneerAlphaMain
	        PioneerAlphaMain.selectedArtist = artist;
	        
	        //Zeige all details über den ausgewählten Artisten in neuem Activity
	        Intent intent = new Intent(getBaseContext(), ArtistDetailActivity.class);  
	        startActivity(intent);
		}
		catch (Exception ex)
		{
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
    }
	
	//KontextMenu zum Favoritenliste hinzufügen/löschen
	
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
            // The list view is registered for context menus, so menuInfo carries the position of
            // the pressed row.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            newArtist a = (newArtist)getListView().getItemAtPosition(info.position);
            menu.setHeaderTitle(a.getName());
            menu.add(0, 0, 0, getString(R.string.show_details));
            
            // containsArtist matches on name, area and sortable begin, not on the object itself.
            // The menu offers remove (id 1) or add (id 2), never both.
            if (PioneerAlphaMain.favoritesList.containsArtist(a))
            {
                menu.add(0, 1, 1, getString(R.string.remove_from_favorites));
            }
            else
            {
                menu.add(0, 2, 2, getString(R.string.add_to_favorites));
            }
    }
	
	@Override
    public boolean onContextItemSelected(MenuItem item) {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

            // The ids set in onCreateContextMenu choose the case: 0 shows details, 1 removes and 2
            // adds.
            int menuItemIndex = item.getItemId();
            newArtist a = (newArtist)getListView().getItemAtPosition(info.position);
            switch (menuItemIndex){
            case 0:
                                //Übergebe das ausgewählte Artist Objekt an die statische Hauptklasse PioneerAlphaMain
                                PioneerAlphaMain.selectedArtist = a;
                                
                                //Zeige all details über den ausgewählten Artisten in neuem Activity
                                Intent intent = new Intent(getBaseContext(), ArtistDetailActivity.class);  
                                startActivity(intent); 
                                break;
            case 1:
                    // Removes every stored entry with the same name, area and sortable begin as a.
                    PioneerAlphaMain.favoritesList.removeArtist(a);
                    try
                    {
                                            // MODE_PRIVATE overwrites the file, so the whole list
                                            // is written again each time. getFavorites returns a
                                            // sorted copy.
                                            FileOutputStream fos = openFileOutput("saved_favorites", Context.MODE_PRIVATE);
                                            ObjectOutputStream oos = new ObjectOutputStream(fos);
                                            oos.writeObject(PioneerAlphaMain.favoritesList.getFavorites());
                                            oos.close();
                                            
                                            fos = openFileOutput("app_versioncode",Context.MODE_PRIVATE);
                                            ObjectOutputStream oos2 = new ObjectOutputStream(fos);
                                            // The version code is written with writeInt, not as an
                                            // object, so whatever reads the file must use readInt.
                                            oos2.writeInt(PioneerAlphaMain.getVersionCode(getBaseContext()));
                                            oos2.close();
                    } catch (IOException e) {
                            // An IOException is only printed. The change to the list in memory has
                            // already happened, so memory and file can differ until the next save
                            // succeeds.
                            e.printStackTrace();
                    }
                                    
                   
                    String strTextToDisplay = "\"" + a.getName() + "\" " + getString(R.string.remove_from_favorites_message);
                    Toast.makeText(getBaseContext(), strTextToDisplay, Toast.LENGTH_LONG).show();                  
                    
                    //Wenn man abändert, ist der aktuelle Tab vorbei und so wird die Liste neu geladen
                    int tabPos = PioneerAlphaMain.tabHost.getCurrentTab();
                    // Only a favorites view shown in tab 2 is reloaded. Changes made from any
                    // other tab leave the tabs alone.
                    if (tabPos == 2)
                    {
                    	PioneerAlphaMain.tabHost.setCurrentTab(3);
                    	PioneerAlphaMain.tabHost.setCurrentTab(tabPos);
                    }
                    
                    break;
            case 2:
                    // addArtist does not check for duplicates. It is reached only when
                    // containsArtist returned false for this artist.
                    PioneerAlphaMain.favoritesList.addArtist(a);
                    try
                    {
                                            FileOutputStream fos = openFileOutput("saved_favorites", Context.MODE_PRIVATE);
                                            ObjectOutputStream oos = new ObjectOutputStream(fos);
                                            oos.writeObject(PioneerAlphaMain.favoritesList.getFavorites());
                                            oos.close();
                                            
                                            fos = openFileOutput("app_versioncode",Context.MODE_PRIVATE);
                                            ObjectOutputStream oos2 = new ObjectOutputStream(fos);
                                            oos2.writeInt(PioneerAlphaMain.getVersionCode(getBaseContext()));
                                            oos2.close();
                    } catch (IOException e) {
                            e.printStackTrace();
                    }
                    
                    
                    String strTextToDisplay2 = "\"" + a.getName() + "\" " + getString(R.string.add_to_favorites_message);
                    Toast.makeText(getBaseContext(), strTextToDisplay2, Toast.LENGTH_LONG).show();                  
                    
                  //Wenn man abändert, ist der aktuelle Tab vorbei und so wird die Liste neu geladen
                    int tabPos2 = PioneerAlphaMain.tabHost.getCurrentTab();
                    if (tabPos2 == 2)
                    {
                    	PioneerAlphaMain.tabHost.setCurrentTab(3);
                    	PioneerAlphaMain.tabHost.setCurrentTab(tabPos2);
                    }
                    
                    break;
            }
            // The event is reported as handled for every item id, including ids that match no
            // case.
            return true;
    }
	
	/**
	 * Runs on the background thread. Whether the lookup succeeds or throws, returnRes is posted,
	 * so the progress dialog is always closed.
	 */
	private void getArtists()
    {
        try
        {
        	// Example with the Friday/Saturday night (id 2, begin 8, end 32): a day-2 artist at 22
        	// is kept. A day-3 artist at 26 (02:00) is kept. A day-3 artist at 33 is dropped, and
        	// artists with day 0 are always kept.
        	m_favorites = PioneerAlphaMain.favoritesList.getFavoritesByNight(PioneerAlphaMain.selectedNight.getId(), PioneerAlphaMain.selectedNight.getBegin(), PioneerAlphaMain.selectedNight.getEnd());
        	Log.i("ARRAY", ""+ m_favorites.size());
        }
        catch (Exception e)
        {
            Log.e("BACKGROUND_PROC", "" + e.getMessage());
        }
        runOnUiThread(returnRes);
    }
	
	/**
	 * Runs on the UI thread, because adapter changes must happen there.
	 */
	private Runnable returnRes = new Runnable() {

        public void run() {
            // If the lookup failed or found nothing, no rows are added, but the dialog still
            // closes.
            if(m_favorites != null && m_favorites.size() > 0){
                m_adapter.notifyDataSetChanged();
                // Each add appends to the list the adapter was built on, which the items field
                // also reads. Entries move over one by one, not by swapping in the new list.
                for(int i=0;i<m_favorites.size();i++)
                m_adapter.add(m_favorites.get(i));
            }
            m_ProgressDialog.dismiss();
            m_adapter.notifyDataSetChanged();
        }
    };
	
    private class favoriteAdapter extends ArrayAdapter<newArtist> {
    	
        /**
         * Refers to the same list as the adapter's contents, so positions here match what add
         * appended.
         */
        private ArrayList<newArtist> items;

        public favoriteAdapter(Context context, int textViewResourceId, ArrayList<newArtist> m_artists) {
                super(context, textViewResourceId, m_artists);
                this.items = m_artists;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                // A recycled row is reused and only its texts and image are replaced. A new row is
                // inflated only when none is offered.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.favorites_list_item, null);
                }
                newArtist a = items.get(position);
                if (a != null) {
                    TextView tt = v.findViewById(R.id.toptext);
                    TextView bt = v.findViewById(R.id.bottomtext);
                    ImageView iv = v.findViewById(R.id.picture);
                    // Each view is filled only if the layout has it, so a missing id skips that
                    // field instead of failing.
                    if (iv != null) {
                   	 iv.setImageResource(a.getBildpfad_mini());
                    }
                    if (tt != null) {
                          tt.setText(a.getName());
                    }
                    // A begin of a single space marks an artist with no time slot, so only the
                    // area is shown. Otherwise, begin "22" and end "23" give "22h - 23h | " plus
                    // the area name.
                    if(bt != null)
                    if (!(a.getBeginn().equals(" ")))
                          bt.setText(a.getBeginn()+"h - "+a.getEnde()+"h"+" | "+a.getAreaName());
                    else
                          bt.setText(a.getAreaName());
                }
                return v;
        }
    }
}
