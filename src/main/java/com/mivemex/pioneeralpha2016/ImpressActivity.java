package com.mivemex.pioneeralpha2016;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ImpressActivity extends Activity
{	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setTitle(getString(R.string.more_impressum_title));
		
		//Erstelle Texfeld für den Impressumstext
		TextView textview = new TextView(this);
		textview.setText(getString(R.string.more_impressum_text));
        textview.setLinksClickable(true);
        textview.setTextColor(Color.WHITE);
        textview.setPadding(5, 5, 5, 5);
        
        
        //Erstelle ein ImageView um das Club-Logo oben anzuzeigen
        ImageView imageview = new ImageView(this);
        imageview.setImageResource(R.drawable.mce_logo);
        imageview.setPadding(10, 10, 10, 10);
        
        //Erstelle ein zweites ImageView um das MIVEMEX-Logo über dem Text-Feld anzuzeigen
        ImageView imageviewMivemex = new ImageView(this);
        imageviewMivemex.setImageResource(R.drawable.logo_mivemex);
        imageviewMivemex.setPadding(10, 10, 10, 10);
        
        //Linearlayout erzeugen in dem alle Views geadded werden (2 Bilder + Textfeld -> untereinander angeordnet)
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(imageview);
        ll.addView(imageviewMivemex);
        ll.addView(textview);
        
        //Das Linearlayout in ein ScrollView einbetten -> sodas der Inhalt immer hochgescrollt werden kann
        ScrollView sv = new ScrollView(this);
        sv.addView(ll);
        sv.setBackgroundColor(Color.parseColor("#000000"));
        
        //Den Content ansetzen
        setContentView(sv);
	}
}
