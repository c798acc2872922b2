/*
 * Shows the home layout, then blocks for up to two seconds before onCreate returns.
 */
package com.mivemex.pioneeralpha2016;

import android.app.Activity;
import android.os.Bundle;

public class HomeActivity2 extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.layout_home);   
        
        //2 Sekunden warten
        try 
        {
        	synchronized (this)
        	{
        		// The wait runs on the main thread, so the screen stays frozen during it. An
        		// interrupt only prints a stack trace.
        		this.wait(2000);
        	}
		} 
        catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
    }
}
