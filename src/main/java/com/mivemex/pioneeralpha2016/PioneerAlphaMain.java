/*
 * Hosts the app's four tabs and keeps static state reachable from other classes, such as the
 * selected day, area, artist and night and the favorites list. onCreate first restores the
 * favorites from a private file, rebuilding each artist when the stored version code differs from
 * the installed one, then adds the tabs and starts a background thread. That thread compares the
 * installed version code with the one saved in update_check and, if they differ, downloadVersion
 * fetches a version number over HTTP through openHttpConnection and shows an update dialog when
 * the remote number is higher.
 */
package com.mivemex.pioneeralpha2016;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TabHost;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class PioneerAlphaMain extends TabActivity {
	
	public static TabHost tabHost;
	public static int selectedDay = 2;
	public static Area selectedArea;
	public static newArtist selectedArtist;
	public static Night selectedNight;
	
	/**
	 * Initialised statically, so a list exists even if loading in onCreate fails with an exception
	 * other than FileNotFoundException.
	 */
	public static FavoritesList favoritesList = new FavoritesList();
	public static boolean FavoritesChanged = false;
	public static boolean flag_hinweis_favs = false;
	public static boolean flag_new_version = false;
	
	private Resources res; // Resource object to get Drawables
	
	@SuppressWarnings("unchecked")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        try(FileInputStream fis = openFileInput("saved_favorites")){ //FAVORITEN LADEN
        	ObjectInputStream ois = new ObjectInputStream(fis);
        	// Defaults to 1 when the version file is missing or unreadable; e.g. installed version
        	// code 5 with no version file gives 1 != 5, so the migration branch runs.
        	int version = 1;
        	try{
            	FileInputStream fis2 = openFileInput("app_versioncode");
            	ObjectInputStream ois2 = new ObjectInputStream(fis2);
            	version = ois2.readInt();
            	ois2.close();
            }
        	catch(FileNotFoundException exc){ }
            catch(Exception ex){ex.printStackTrace(); }
        	
        	// On a version mismatch each stored artist is rebuilt through the newArtist
        	// constructor with this activity as context, copying only the listed fields instead of
        	// keeping the deserialized objects; flag_new_version records that this happened.
        	if(version != getVersionCode(getBaseContext())){
        		flag_new_version = true;
        		ArrayList<newArtist> oldFavs = (ArrayList<newArtist>) ois.readObject();
                ois.close();
                favoritesList = new FavoritesList();
                for(newArtist oldA : oldFavs){
                	newArtist newA = new newArtist(this, oldA.getName(), oldA.getDayId(), oldA.getBeginn(), oldA.getEnde(), oldA.getSortableBeginn(), oldA.getAreaName(), oldA.getBildpfad_mini(), oldA.getBildpfad_normal(), oldA.getWebseite());
                	favoritesList.addArtist(newA);
                }
        	}else{
        		// Versions match, so the deserialized list is handed over as is, without
        		// rebuilding.
        		favoritesList.setFavorites((ArrayList) ois.readObject());
        		ois.close();
        	}
        	
            
        }catch(FileNotFoundException exc){
        	// No saved favorites yet, e.g. on first start, so an empty list is used; other
        	// exceptions are only printed and leave favoritesList as it was.
        	favoritesList = new FavoritesList();
        }
        catch(Exception ex){ex.printStackTrace();}
        
       
        setContentView (R.layout.main);
        res = getResources();
        
        
        
        
        tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Resusable TabSpec for each tab
		Intent intent; // Reusable Intent for each tab

        
        
        // Tab for Home
        	intent = new Intent().setClass(this, HomeActivity.class);
        	// The tab tags are home, areas, favorites and faq, the last one belonging to the More
        	// tab.
        	spec = tabHost.newTabSpec("home").setIndicator(getString(R.string.tab_home),res.getDrawable(R.layout.ic_tab_home))
                          .setContent(intent);
        
        tabHost.addTab(spec);
        
        // Tab for Areas
        intent = new Intent().setClass(this, AreasActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only the Areas and Favorites intents carry FLAG_ACTIVITY_CLEAR_TOP; Home and More do
        // not.
        spec = tabHost.newTabSpec("areas").setIndicator(getString(R.string.tab_lineup),res.getDrawable(R.layout.ic_tab_lineup))
                      .setContent(intent);
        tabHost.addTab(spec);
        
         //Tab for Favorites
        intent = new Intent().setClass(this, FavoritesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        spec = tabHost.newTabSpec("favorites").setIndicator(getString(R.string.tab_favorites),res.getDrawable(R.layout.ic_tab_favorites))
                      .setContent(intent);
        tabHost.addTab(spec);
        
        // Tab for More
        intent = new Intent().setClass(this, MoreActivity.class);
        spec = tabHost.newTabSpec("faq").setIndicator(getString(R.string.tab_more),res.getDrawable(R.layout.ic_tab_more))
                      .setContent(intent);
        tabHost.addTab(spec);

        
        // Opens on Home, the first tab added.
        tabHost.setCurrentTab(0);
        
        //prüfe Update
        
        Thread update = new Thread(){ 
            // Runs off the UI thread because the check may do network I/O. A missing or unreadable
            // update_check file counts as 0, so a first start checks unless getVersionCode also
            // returned 0.
            public void run(){ 
            	
            	int version;
            	
            	try{
                	FileInputStream fis = openFileInput("update_check");
                	ObjectInputStream ois = new ObjectInputStream(fis);
                	version = ois.readInt();
                	ois.close();
                }catch(FileNotFoundException exc){ 
                	version = 0;
                }
                catch(Exception ex){version = 0; }
            	
            	if(version != getVersionCode(getBaseContext())) downloadVersion("http://www.app-vendor.example/festival2016/version.txt");

            }
        }; 

        update.start();
	}
	
	/**
	 * Reads versionCode from the package manager and returns 0 if the package lookup fails.
	 */
	public static int getVersionCode(Context context){
	    PackageManager pm = context.getPackageManager();
	    int i = 0;
	    try {
	        PackageInfo pi = pm.getPackageInfo(context.getPackageName(),0);
	        i = pi.versionCode;
	    } catch(PackageManager.NameNotFoundException e) {}
	    return i;
	}
	
	
	private void downloadVersion(String urlStr){
		// Starts as "0" and each chunk is appended, so a body of "42" becomes "042" and parses to
		// 42, while an empty body or a null stream leaves "0", which parses to 0 and shows no
		// dialog.
		String text = "0";
		
		int BUFFER_SIZE = 2000;
		InputStream in = null;
		try {
			in = openHttpConnection(urlStr);
			
			if(in != null ){
				InputStreamReader isr = new InputStreamReader(in);
				int charRead;
				char[] inputBuffer = new char[BUFFER_SIZE];          
				// read returns -1 at end of stream, and the loop stops on any value not above
				// zero.
				while ((charRead = isr.read(inputBuffer))>0)                    {                       
					//---convert the chars to a String---
					String readString = 
					String.copyValueOf(inputBuffer, 0, charRead);                   
					text += readString;
					inputBuffer = new char[BUFFER_SIZE];
				}in.close();
			}
		}catch (IOException e1) {
			try { in.close(); } catch (IOException e2) { }
			 } 
		
		int webVersion = 0;
		int thisVersion = 0;
		// If parsing fails, e.g. on a body with a trailing newline such as "42\n", the exception
		// skips both assignments, both stay 0, and the comparison below is false.
		try{
			webVersion = Integer.parseInt(text);
			thisVersion = getVersionCode(getBaseContext());
		}
		catch(Exception ex){}
		
		// Only a strictly higher remote number prompts; an equal or lower one shows nothing.
		if(webVersion > thisVersion){
		    // setCancelable(false) keeps the back key from closing the dialog, so one of the three
		    // buttons must end it; each calls cancel, which dismisses the dialog and fires the
		    // dismiss listener below.
		    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setMessage(getString(R.string.version_check_text))
		           .setCancelable(false)
		           .setNeutralButton(getString(R.string.version_check_nolater), new DialogInterface.OnClickListener() {
		               // Later closes the dialog without saving anything, so the check runs again
		               // on the next start.
		               public void onClick(DialogInterface dialog, final int id) {
		                    dialog.cancel();
		               }
		           })
		           .setPositiveButton(getString(R.string.version_check_yes), new DialogInterface.OnClickListener() {
		               public void onClick(DialogInterface dialog, final int id) {
		            	   Intent i3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mivemex.pioneeralpha2016"));
		            	   startActivity(i3);
		            	   dialog.cancel();
		               }
		           })
		           .setNegativeButton(getString(R.string.version_check_no), new DialogInterface.OnClickListener() {
		               public void onClick(DialogInterface dialog, int id) {
		            	try {
		        			// Stores the installed version code so later starts skip the check
		        			// until the app's version code changes; the saved favorites stay.
		        			FileOutputStream fos = openFileOutput("update_check", Context.MODE_PRIVATE);
		        	    	ObjectOutputStream oos = new ObjectOutputStream(fos);
		        	    	oos.writeInt(getVersionCode(getBaseContext()));
		        	    	oos.close();

		        		} catch (IOException e) {
		        			e.printStackTrace();
		        		}
		            	
		                    dialog.cancel();
		               }
		           });
		    
		    // The method runs on the update thread, which has no Looper. The dialog needs one, so
		    // a Looper is prepared here, and loop() blocks this thread until the dialog is closed.
		    Looper.prepare();
		    final AlertDialog alert = builder.create();
		    alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
		        public void onDismiss(DialogInterface dialog) {
		            // Quitting the Looper makes the loop() call below return, so the update thread
		            // can finish.
		            Looper.myLooper().quit();
		        }
		    });
		    alert.show();
		    Looper.loop();
		    Looper.myLooper().quit();
		}
		
	}
	
	/**
	 * Returns the response stream only for HTTP 200; any other status yields null, and a malformed
	 * or non-HTTP URL or a connection failure is printed and also yields null, which
	 * downloadVersion reads as version 0.
	 */
	private InputStream openHttpConnection(String urlStr) {
		InputStream in = null;
		int resCode = -1;
		
		try {
		URL url = new URL(urlStr);
		URLConnection urlConn = url.openConnection();
		
		if (!(urlConn instanceof HttpURLConnection)) {
		throw new IOException ("URL is not an Http URL");
		}
		
		HttpURLConnection httpConn = (HttpURLConnection)urlConn;
		httpConn.setAllowUserInteraction(false);
		// Redirects are followed, so a moved version file still returns 200 from its new address.
		httpConn.setInstanceFollowRedirects(true);
		httpConn.setRequestMethod("GET");
		httpConn.connect(); 
		resCode = httpConn.getResponseCode();                 
		if (resCode == HttpURLConnection.HTTP_OK) {
		in = httpConn.getInputStream();
		}
		} catch (MalformedURLException e) {
		e.printStackTrace();
		} catch (IOException e) {
		e.printStackTrace();
		}
		
		return in;
	}
	

	public void refreshTabHost(){
		
	}
	
	
}
