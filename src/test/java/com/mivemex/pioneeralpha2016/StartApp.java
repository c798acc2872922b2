/*
 * A runnable harness with no assertions; it fails only if a step throws. It starts the main
 * activity, then takes each of the four tab tags in turn: it resolves the tab's intent to its
 * activity class and opens the activity with that intent. For each tab it prints the indicator
 * label, the title and any list rows to standard output, and draws the window into a PNG under
 * target/screens.
 */
package com.mivemex.pioneeralpha2016;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The app's start on its host, Robolectric: `mvn -B test -Dtest=StartApp` starts PioneerAlphaMain
 * as the launcher would, opens the screen of each tab, prints its title and rows and saves its
 * picture to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Screens.main();
		ShadowTabHost host = shadowOf(PioneerAlphaMain.tabHost);
		File dir = new File("target/screens");
		// mkdirs creates missing parent folders and does nothing harmful when the directory
		// already exists.
		dir.mkdirs();
		for (String tag : new String[] { "home", "areas", "favorites", "faq" }) {
			ShadowTabHost.ShadowTabSpec spec = shadowOf(host.getSpecByTag(tag));
			// The class comes from the tab's own intent, so the screen opened is the one the tab
			// host would launch.
			Class<? extends Activity> screen = Class.forName(spec.getContentAsIntent().getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Screens.open(screen, spec.getContentAsIntent());
			System.out.println("== " + spec.getIndicatorLabel() + ": " + activity.getTitle());
			if (activity instanceof ListActivity) {
				for (String row : Screens.rows((ListActivity) activity)) {
					System.out.println("   " + row);
				}
			}
			View decor = activity.getWindow().getDecorView();
			// The decor view's size comes from the layout pass in setup; NATIVE graphics mode
			// makes draw produce real pixels.
			Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream(new File(dir, tag + ".png"))) {
				// PNG is lossless, so the quality argument of 100 has no effect on the output.
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}
}
