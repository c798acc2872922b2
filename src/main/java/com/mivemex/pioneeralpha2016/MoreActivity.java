/*
 * Shows a list of extra entries, each row with a title, subtitle and icon, and opens a web page or
 * another screen when a row is tapped. onCreate binds an empty list to the adapter, starts a
 * background thread that builds the entries in getMoreItems, and shows a progress dialog.
 * getMoreItems then posts returnRes to the UI thread, which copies the entries into the adapter
 * and dismisses the dialog. onListItemClick picks the action for a tapped row by that entry's tag
 * string.
 */
package com.mivemex.pioneeralpha2016;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MoreActivity extends ListActivity {
	
	/**
	 * Shown in onCreate and dismissed by returnRes; because returnRes is posted to the UI thread,
	 * it cannot run before onCreate has finished and assigned this field.
	 */
	private ProgressDialog m_ProgressDialog = null;
    /**
     * Starts out as the adapter's backing list, but getMoreItems replaces it with a fresh list, so
     * after that it is no longer the list the adapter displays.
     */
    private ArrayList<MoreItem> m_moreItems = null;
    private MoreItemAdapter m_adapter;
    private Runnable viewMoreItems;

    
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more);
        
        
        m_moreItems = new ArrayList<MoreItem>();
        // The adapter keeps this list as its backing store, so rows added through the adapter end
        // up in it; the layout id passed here is not used for rows, because getView inflates its
        // own layout.
        this.m_adapter = new MoreItemAdapter(this, R.layout.areas_list_item, m_moreItems);
        setListAdapter(this.m_adapter);
        
        // load the entries in the background, the list is filled on the UI thread afterwards
        viewMoreItems = new Runnable(){
    		public void run() {
    			getMoreItems();
    	}
    };
    Thread thread =  new Thread(null, viewMoreItems, "MagentoBackground");
    thread.start();
    m_ProgressDialog = ProgressDialog.show(this,    
    "Bitte warten...", "Daten werden geladen ...", true);
    
    
    }
    
    
    protected void onListItemClick(ListView l, View v, int position, long id) {
    	try{
	    	super.onListItemClick(l, v, position, id);
	    	
	    	// The tag alone decides the action; the checks are separate ifs, so a tag that matches
	    	// none of them does nothing on tap.
	    	MoreItem selItem = (MoreItem) l.getItemAtPosition(position);
	    	
	    	if(selItem.getTag().equals("web")){
	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.festival.example"));
	            startActivity(i);
	    	}
	    	if(selItem.getTag().equals("facebook")){
	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/FestivalPage"));
	            startActivity(i);
	    	}
	    	if(selItem.getTag().equals("shop")){
	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.shop.example/2012/shop/"));
	            startActivity(i);
	    	}
	    	if(selItem.getTag().equals("impressum")){
	    		// Explicit intents like this one start screens inside the app, while the
	    		// ACTION_VIEW intents hand an address to whatever installed app handles it.
	    		Intent i = new Intent(getBaseContext(), ImpressActivity.class);
	            startActivity(i);
	    	}
	    	
	    	if(selItem.getTag().equals("anfahrt")){
	            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("http://maps.google.de/maps?q=Sport-+und+Kongresshalle,Wittenburger+Stra%C3%9Fe+118,+19059+Schwerin&hl=de&ie=UTF8&sll=53.628302,11.393423&sspn=0.029267,0.077162&vpsrc=0&hq=Sport-+und+Kongresshalle,Wittenburger+Stra%C3%9Fe+118,+19059+Schwerin&t=m&z=16"));
	            startActivity(intent);
	    	}
	    	if(selItem.getTag().equals("tickets")){
	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.festival.example/tickets-kaufen/"));
	            startActivity(i);
	    	}
	    	if(selItem.getTag().equals("bus")){
	    		Intent i = new Intent(getBaseContext(), BusActivity.class);
	            startActivity(i);
	    	}
	    	
	    	if(selItem.getTag().equals("camping")){
	    		Intent i = new Intent(getBaseContext(), CampingActivity.class);
	            startActivity(i);
	    	}
	    	
	    	if(selItem.getTag().equals("gelaende")){
	    		Intent i = new Intent(getBaseContext(), GelaendeActivity.class);
	            startActivity(i);
	    	}
	    	
	    	if(selItem.getTag().equals("lage")){
	    		Intent i = new Intent(getBaseContext(), LageplanActivity.class);
	            startActivity(i);
	    	}
	    	
	    	if(selItem.getTag().equals("trailer")){
	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=rIqOoupGfgM"));	    		
	            startActivity(i);
	    	}
	    	
	    	if(selItem.getTag().equals("trailer_hard")){
	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://youtu.be/3tOn0z-DchM"));	    		
	            startActivity(i);
	    	}
	    	
	    	if(selItem.getTag().equals("aftermovie")){
	    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=nWi0ygDmS8o"));	    		
	            startActivity(i);
	    	}
	    	
	    	
	    	
    	}catch(Exception ex){
    		// Any exception from the block, for example ActivityNotFoundException when no app
    		// handles a view intent, is shown as a toast instead of ending the activity.
    		Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
    		
    	}
    	
    }
    
   /**
    * Runs on the UI thread after getMoreItems. add appends to the adapter's backing list, which at
    * this point is a different list from m_moreItems; iterating the list being appended to would
    * keep growing it.
    */
   private Runnable returnRes = new Runnable() {
        
        public void run() {
                if(m_moreItems != null && m_moreItems.size() > 0){
                    m_adapter.notifyDataSetChanged();
                    for(int i=0;i<m_moreItems.size();i++)
                    m_adapter.add(m_moreItems.get(i));
                }
                // Also reached when no entries were built, e.g. after an exception in getMoreItems
                // left m_moreItems empty, so the dialog is closed in that case too.
                m_ProgressDialog.dismiss();
                m_adapter.notifyDataSetChanged();
                }
    };
    
    /**
     * Runs on the background thread and builds entries from string and drawable resources. Only
     * the entries added below reach the list, and their add order is the display order. Any
     * exception is logged and returnRes is still posted, so the UI step runs anyway.
     */
    private void getMoreItems() {
    	 try {
             // A new list leaves the adapter's backing list untouched on this background thread;
             // returnRes copies the entries over on the UI thread.
             m_moreItems = new ArrayList<MoreItem>();
             
             MoreItem shopItem = new MoreItem(getString(R.string.more_shop), getString(R.string.more_shop_sub), "shop", R.drawable.ic_action_basket);
             MoreItem ticketsItem = new MoreItem(getString(R.string.more_tickets), getString(R.string.more_tickets_sub), "tickets", R.drawable.ic_action_tags);
             MoreItem campingItem = new MoreItem(getString(R.string.more_camping), getString(R.string.more_camping_sub), "camping", R.drawable.ic_action_sun);
             MoreItem anfahrtItem = new MoreItem(getString(R.string.more_anfahrt), getString(R.string.more_anfahrt_sub), "anfahrt", R.drawable.ic_action_map);
             MoreItem busItem = new MoreItem(getString(R.string.more_bus), getString(R.string.more_bus_sub), "bus", R.drawable.ic_action_users);
             MoreItem facebookItem = new MoreItem(getString(R.string.more_facebook), getString(R.string.more_facebook_sub), "facebook", R.drawable.ic_action_facebook);
             MoreItem webItem = new MoreItem(getString(R.string.more_web), getString(R.string.more_web_sub), "web", R.drawable.ic_action_globe2);
             MoreItem impressumItem = new MoreItem(getString(R.string.more_impressum), getString(R.string.more_impressum_sub), "impressum", R.drawable.ic_action_document);
             MoreItem gelaendeItem = new MoreItem(getString(R.string.more_gelaende_title), getString(R.string.more_gelaende_sub), "gelaende", R.drawable.ic_action_map);
             MoreItem lageItem = new MoreItem(getString(R.string.more_lage_title), getString(R.string.more_anfahrt_sub), "lage", R.drawable.ic_action_tiles_small);
             MoreItem aftermovieItem = new MoreItem(getString(R.string.more_aftermovie_title), getString(R.string.more_aftermovie_sub), "aftermovie", R.drawable.ic_action_youtube);
             MoreItem trailerItem = new MoreItem(getString(R.string.more_trailer_title), getString(R.string.more_trailer_sub), "trailer", R.drawable.ic_action_youtube);
             MoreItem wetterItem = new MoreItem(getString(R.string.more_wetter_title), getString(R.string.more_wetter_sub), "wetter", R.drawable.ic_action_cloudy);
             m_moreItems.add(ticketsItem);
             m_moreItems.add(anfahrtItem);
             m_moreItems.add(aftermovieItem);
             m_moreItems.add(facebookItem);
             m_moreItems.add(webItem);
             m_moreItems.add(impressumItem);

             Log.i("ARRAY", ""+ m_moreItems.size());
           
         } catch (Exception e) {
         Log.e("BACKGROUND_PROC", "" + e.getMessage());
         }
         runOnUiThread(returnRes);
 }
    
    
    /**
     * Renders each entry as a row. items is the same list handed to the superclass, so entries
     * appended by add are visible to getView by position.
     */
    private class MoreItemAdapter extends ArrayAdapter<MoreItem> {
		
	
		private ArrayList<MoreItem> items;
		
		 public MoreItemAdapter(Context context, int textViewResourceId,
			 ArrayList<MoreItem> items) {
				super(context, textViewResourceId, items);
				this.items = items;
		 }
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		    View v = convertView;
		    // Reuses a recycled row when one is given and inflates the row layout only otherwise.
		    if (v == null) {
		        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        v = vi.inflate(R.layout.more_list_item, null);
		    }
		
		MoreItem item = items.get(position);
		    if (item != null)
		    {
		        TextView tt = v.findViewById(R.id.toptext);
		        TextView bt = v.findViewById(R.id.bottomtext);
		        ImageView ic = v.findViewById(R.id.icon);
		        
		        // Each view is checked before use, so a row layout without one of these ids just
		        // leaves that part unset.
		        if (tt != null) {
		        	tt.setText(item.getName());
		        }
		        if(bt != null){
		        	bt.setText(item.getZusatz());	
		        }
		        if(ic != null){
		        	ic.setImageResource(item.getIcon());	
		        }
		    }
		    return v;
		    }
		}
     
}
