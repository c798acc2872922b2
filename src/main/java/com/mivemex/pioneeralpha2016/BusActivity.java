/*
 * Shows the fixed bus information text on a screen built in code, a TextView in a vertical
 * LinearLayout inside a white ScrollView, so long text can scroll.
 */
package com.mivemex.pioneeralpha2016;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class BusActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle(getString(R.string.more_bus_title));
		TextView textview = new TextView(this);
		textview.setText(getString(R.string.more_bus_text));
		// Black text is set to go with the white background given to the ScrollView below.
		textview.setTextColor(Color.BLACK);
		textview.setPadding(5, 5, 5, 0);
		
	    LinearLayout ll = new LinearLayout(this);
	      ll.setOrientation(LinearLayout.VERTICAL);
	      ll.addView(textview);
	      
	      ScrollView sv = new ScrollView(this);
	      sv.addView(ll);
	      sv.setBackgroundColor(Color.WHITE);
	      
	    this.setContentView(sv);
	}
}
