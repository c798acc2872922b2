/*
 * Shows directions to the venue as a vertical stack of an image view, a button that opens a map,
 * and a text from string resources, all inside a grey scroll view. onCreate builds the views,
 * wires the button's click handler, then sets the scroll view as the content.
 */
package com.mivemex.pioneeralpha2016;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AnfahrtActivity extends Activity {
   
    
 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.more_anfahrt_title));
        TextView textview = new TextView(this);
    	textview.setText(getString(R.string.more_anfahrt_text));
    	textview.setTextColor(Color.WHITE);
		textview.setPadding(10, 10, 10, 10);
        ImageView iv = new ImageView(this);
        iv.setPadding(10,10,10,10);
        
     	
     	   
          Button ButtonMaps = new Button(this);
          ButtonMaps.setText(getString(R.string.more_anfahrt_mapsbutton));
          ButtonMaps.setPadding(10,10,10,10);
          // The map icon sits to the left of the button label at its intrinsic size.
          ButtonMaps.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_action_map_white_small),null, null, null);
          ButtonMaps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ACTION_VIEW with an http map URL lets the system choose a maps app or a browser;
				// if no app can handle it, startActivity throws ActivityNotFoundException.
				Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://maps.google.de/maps?q=Sport-+und+Kongresshalle,Wittenburger+Stra%C3%9Fe+118,+19059+Schwerin&hl=de&ie=UTF8&sll=53.628302,11.393423&sspn=0.029267,0.077162&vpsrc=0&hq=Sport-+und+Kongresshalle,Wittenburger+Stra%C3%9Fe+118,+19059+Schwerin&t=m&z=16"));
				startActivity(webIntent);

			}
		});
          
          
     	   LinearLayout ll = new LinearLayout(this);
     	   
     	  ll.setOrientation(LinearLayout.VERTICAL);
     	   ll.addView(iv);
     	  ll.addView(ButtonMaps);
     	   ll.addView(textview);
		    ScrollView sv = new ScrollView(this);
			sv.addView(ll);
			// #646464 is a mid grey (100 in each channel), which keeps the white text readable.
			sv.setBackgroundColor(Color.parseColor("#646464"));
			setContentView(sv);	   
        }
}
