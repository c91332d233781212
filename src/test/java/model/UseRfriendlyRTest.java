package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Startet useRfriendly.R mit Rscript (src/test/R/start.R): R holt die Befehle aus der
 * Warteschlange, führt sie in scripts/ aus und beendet die Schleife bei "quit".
 */
public class UseRfriendlyRTest {

	@Test
	public void rFuehrtDieWarteschlangeAus() throws Exception {
		Process p = new ProcessBuilder("Rscript", "src/test/R/start.R").redirectErrorStream(true).start();
		InputStream in = p.getInputStream();
		ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
		byte[] puffer = new byte[4096];
		for (int n; (n = in.read(puffer)) > 0;)
			ausgabe.write(puffer, 0, n);
		assertTrue(p.waitFor(2, TimeUnit.MINUTES));
		String text = ausgabe.toString("UTF-8");
		assertEquals(text, 0, p.exitValue());
		assertTrue(text, text.contains("absichtlicher Fehler"));
		assertTrue(text, text.contains("Schleife beendet, Befehle liefen in scripts"));
	}
}
