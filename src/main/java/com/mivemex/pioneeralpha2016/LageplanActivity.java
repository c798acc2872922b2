/*
 * Shows the site map image in a WebView with zoom enabled, starting at a scale computed from the
 * screen width.
 */
package com.mivemex.pioneeralpha2016;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LageplanActivity extends Activity
{	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setTitle(getString(R.string.more_lage));
		
		//Setzen auf den speziellen xml Content "Lageplan...."
		setContentView(R.layout.layout_lage);
	    WebView wv;
	    wv = findViewById(R.id.webview);
	    // The android_res URL loads the map packaged in the app's drawable resources.
	    wv.loadUrl("file:///android_res/drawable/uebersichtskarte_kleiner.png");
	    wv.setPadding(0, 0, 0, 0);
	    wv.setBackgroundColor(Color.BLACK);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setSupportZoom(true);
        
        wv.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        
        //Bildschirmbreite auslesen
        Display display = getWindowManager().getDefaultDisplay(); 
        int breite = display.getWidth();
        
        // The scale is a percentage. For example, a width of 720 gives 72000 / 700 = 102.
        int scale = breite * 100 / 700;
        // Screens up to 1056 pixels wide give at most 150. Wider screens keep the WebView's
        // default scale.
        if (scale <= 150)
        	wv.setInitialScale(scale);
       
	}
}
