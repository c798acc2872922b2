/*
 * Shows the static home layout and does nothing else.
 */
package com.mivemex.pioneeralpha2016;

import android.app.Activity;
import android.os.Bundle;

public class HomeActivity extends Activity 
{
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_home);
      
    }
}
