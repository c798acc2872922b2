/*
 * Builds a screen showing the festival's house rules as one block of white, padded text inside a
 * scroll view, created entirely in code without an XML layout. All work happens in onCreate, which
 * sets the title, builds the text view, wraps it in the scroll view and installs that as the
 * content view.
 */
package com.mivemex.pioneeralpha2016;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class AllgemeinActivity extends Activity {
   
    
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The title is a fixed string literal rather than a string resource, so it is not
	        // localised and must be edited here.
	        setTitle("Pioneer Alpha 2011 - Spielregeln");
	        TextView textview = new TextView(this);
			// The whole rule text is a single hard-coded German literal, and blank lines made by
			// \n\n separate its paragraphs, so new rules should follow that pattern to stay
			// visually split.
			textview.setText("Das Pioneer alpha Festival hier in der Region ist langfristig angelegt, deshalb legen wir großen Wert auf die Akzeptanz der AnwohnerInnen für das Festival. Wir erwarten von Euch, dass ihr mit Eurem Auftreten vor Ort darauf Rücksicht nehmt, denn nur mit der Sympathie der hier lebenden Menschen wird es dieses Event auch in Zukunft in Schwerin geben! \n\nAus Rücksichtnahme auf die AnwohnerInnen müssen wir in den Morgenstunden den Lautstärkepegel deutlich herunterfahren. Dieses ist insbesondere für die Personen gedacht die laute Musik in ihren parkenden Autos hören.\n\nWer die Bedürfnisse und Grenzen Anderer nicht respektiert - wie z.B. Männer, die Frauen belästigen! - fliegt raus!! Achtet auf Euch und Andere, guckt nicht weg, greift ein! \n\nMit Fotoapparat oder Videokamera andere Leute zu belästigen, geht mitunter ins Auge. Das Pioneer alpha Festival ist kein Zoo und nicht jeder möchte fotografiert oder gefilmt werden. \n\nDie Polizei wird bestimmt wieder bei der Anfahrt - und Abfahrt Kontrollen durchführen. Seid vorsichtig und nehmt Rücksichtig auf andere Verkehrsteilnehmer. Breit Autofahren geht gar nicht! Einigt euch vorher, wer fährt, oder bleibt bis ihr wieder nüchtern seid. \n\nDer Verkauf von illegalen Drogen wird nicht geduldet - Dealer werden der Halle verwiesen. \n\nDas Betreten des Veranstaltungsgeländes und der Halle erfolgt auf eigene Gefahr. Eine Haftung für Sach- und/oder Personenschäden wird vom Veranstalter/Eigentümer nicht übernommen. \n\nJugendliche unter 18 Jahren dürfen lt. Jugendschutzgesetz nur bis 24 Uhr das Festival betreten. \n\nDas Verlassen der Halle geht nur aus wichtigen Grund . \n\nKauft keine Karten vor der Halle. Fälschungsgefahr. \n\nWer vor 22 Uhr kommt findet schnellen Einlass. Zwischen 22 und 24 Uhr ist der Hauptandrang.Wartezeit einplanen. Seid nett zum Sicherheitsdienst, dann sind sie auch nett zu euch. Kontrollen sind für alle zur eigenen Sicherheit. \n\nTom Beispiel \n\n\nES IST DAMIT ZU RECHNEN, DASS FAST JEDES FAHRZEUG BEI DER AN-& ABREISE KONTROLLIERT WIRD! \n\nBei allem Party-Spaß bei der ALPHA liegt uns eine Sache sehr am Herzen: BITTE KEINEN ALKOKOHL UND KEINE DROGEN AM STEUER! \n\nWer berauscht oder übermüdet Auto fährt, setzt sich und alle anderen damit großen Gefahren aus. Denkt mal darüber nach, welch unermessliches Leid Ihr bei einem Unfall im Rausch anderen und Euch selbst antun könnt. \n\nALSO: WER FÄHRT, IST NÜCHTERN UND FIT!\n\n ");
		    // Only the text colour is set here and no background is set on this screen, so how
		    // readable the text is depends on the theme's background.
		    textview.setTextColor(Color.WHITE);
		    textview.setPadding(5, 5, 5, 5);
		    // A ScrollView is needed because the text is longer than one screen, and it accepts
		    // only a single direct child, which is why the TextView is added alone.
		    ScrollView sv = new ScrollView(this);
			sv.addView(textview);
			setContentView(sv);

	    }
}
