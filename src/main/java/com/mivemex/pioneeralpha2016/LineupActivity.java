/*
 * Lists the three festival nights and opens the areas screen for the one tapped. onCreate binds an
 * empty list to the adapter, starts a background thread and shows a progress dialog. The thread's
 * getareas builds the three Night objects and posts returnRes to the UI thread, which copies them
 * into the adapter and closes the dialog. A tap stores the chosen night in
 * PioneerAlphaMain.selectedNight before starting AreasActivity.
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

import java.util.ArrayList;

public class LineupActivity extends ListActivity
{
	/**
	 * Built over the list created in onCreate. Rows appear only after returnRes adds to it.
	 */
	private nightAdapter m_adapter;
	private Runnable viewnights;
	private ProgressDialog m_ProgressDialog = null;
	/**
	 * getareas points this at a new list, so the adapter's own list is filled only by returnRes
	 * copying entries over.
	 */
	private ArrayList<Night> m_nights = null;

	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_areas);
		
		m_nights = new ArrayList<Night>();
		this.m_adapter = new nightAdapter(this, R.layout.nights_list_item, m_nights);
		setListAdapter(this.m_adapter);
         
        viewnights = new Runnable(){
            public void run() {
                getareas();
            }
        };
        // The nights are built on a background thread, and the result comes back only through
        // runOnUiThread in getareas.
        Thread thread =  new Thread(null, viewnights, "MagentoBackground");
        thread.start();
        // returnRes is posted to the main thread's queue and cannot run before onCreate returns,
        // so the dialog is already assigned when it is dismissed.
        m_ProgressDialog = ProgressDialog.show(LineupActivity.this,"Bitte warten...", "Daten werden geladen ...", true);
	}
	
	@Override  
    protected void onListItemClick(ListView l, View v, int position, long id) {  
		// Any exception, for example from the cast or from startActivity, is shown as a toast
		// instead of ending the activity.
		try
		{
			super.onListItemClick(l, v, position, id);
	        
	        //Hole das Night Objekt, das geklickt wurde
	        Night n = (Night)l.getItemAtPosition(position);

	        // The night is passed through a static field and not through intent extras.
	        PioneerAlphaMain.selectedNight = n;
	        
	        //Zeige die Bereiche der ausgewählten Nacht in neuem Activity
	        Intent intent = new Intent(getBaseContext(), AreasActivity.class);  
	        startActivity(intent);
		}
		catch (Exception ex)
		{
			Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
    }
	
	private void getareas()
    {
        try
        {
        	// A new list is made on each call, so a repeated call would not add duplicates to this
        	// field.
        	m_nights = new ArrayList<Night>();
        	// Begin and end are sortable hours, as the screens that filter by night read them: hours
        	// after midnight continue past 24, so 32 is 08:00 the next morning.
        	Night DoFr = new Night(1, "Donnerstag / Freitag", "Do, 12.00h - Fr, 08.00h", getString(R.string.day_short_dofr), 12,32);
        	Night FrSa = new Night(2, "Freitag / Samstag", "Fr, 08.00h - Sa, 08.00h", getString(R.string.day_short_frsa),8,32);
        	Night SaSo = new Night(3, "Samstag / Sonntag", "Sa, 08.00h - So, 12.00h", getString(R.string.day_short_saso),8,36);
        	
        	// Nights are added in calendar order, which is the order the rows appear.
        	m_nights.add(DoFr);
        	m_nights.add(FrSa);
        	m_nights.add(SaSo);
        	
            Log.i("ARRAY", ""+ m_nights.size());
        }
        catch (Exception e)
        {
            Log.e("BACKGROUND_PROC", "" + e.getMessage());
        }
        // Posted even after an exception, so the progress dialog always closes.
        runOnUiThread(returnRes);
    }
	
	private Runnable returnRes = new Runnable() {

        public void run() {
            // If no nights were built, no rows are added, but the dialog still closes.
            if(m_nights != null && m_nights.size() > 0){
                m_adapter.notifyDataSetChanged();
                // Each add appends to the list the adapter was built on, which the items field
                // also reads.
                for(int i=0;i<m_nights.size();i++)
                m_adapter.add(m_nights.get(i));
            }
            m_ProgressDialog.dismiss();
            m_adapter.notifyDataSetChanged();
        }
    };
	
    private class nightAdapter extends ArrayAdapter<Night> {
    	
        /**
         * Refers to the same list as the adapter's contents, so positions here match the rows.
         */
        private ArrayList<Night> items;

        public nightAdapter(Context context, int textViewResourceId, ArrayList<Night> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                // A recycled row is reused and only its texts are replaced. A new row is inflated
                // from areas_list_item only when none is offered.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.areas_list_item, null);
                }
                Night n = items.get(position);
                if (n != null) {
                        TextView tt = v.findViewById(R.id.toptext);
                        TextView bt = v.findViewById(R.id.bottomtext);
                        // Each text is set only if the layout has that view, so a missing id skips
                        // the field instead of failing.
                        if (tt != null) 
                        {
                              tt.setText(n.getName());                            
                        }
                        if(bt != null)
                        {                         	
                        	bt.setText(n.getBeschreibung());                           
                        }
                }
                return v;
        }
    }
}
