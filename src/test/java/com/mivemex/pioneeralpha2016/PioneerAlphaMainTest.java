package com.mivemex.pioneeralpha2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.StateListDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class PioneerAlphaMainTest {

	@Test
	public void startBuildsTheFourTabs() {
		Screens.main();
		ShadowTabHost host = shadowOf(PioneerAlphaMain.tabHost);
		String[][] tabs = { { "home", "Home", "HomeActivity" }, { "areas", "Line-Up", "AreasActivity" },
				{ "favorites", "Favoriten", "FavoritesActivity" }, { "faq", "Mehr", "MoreActivity" } };
		for (String[] tab : tabs) {
			ShadowTabHost.ShadowTabSpec spec = shadowOf(host.getSpecByTag(tab[0]));
			assertEquals(tab[1], spec.getIndicatorLabel());
			assertTrue(spec.getIndicatorIcon() instanceof StateListDrawable);
			assertEquals(PioneerAlphaMain.class.getPackage().getName() + "." + tab[2],
					spec.getContentAsIntent().getComponent().getClassName());
		}
		assertEquals(0, PioneerAlphaMain.tabHost.getCurrentTab());
	}
}
