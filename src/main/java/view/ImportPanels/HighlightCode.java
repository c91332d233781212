/*
 * Colours an R script inside a text pane. All text is first reset to black. The section from the
 * URF start marker to just past the stop marker is then turned green, keywords from URFprocessor
 * blue-violet, and text between angle brackets orange. The keyword and bracket searches start at
 * the start marker and accept only matches that begin at or before the end position.
 */
package view.ImportPanels;

import java.awt.Color;
import java.util.LinkedList;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import model.URFprocessor;

public class HighlightCode {
	
	private LinkedList<String> keywords = URFprocessor.getKeywords();

	public HighlightCode() {}

	public void highlight(JTextPane textComp) {
		try {
			StyledDocument doc = textComp.getStyledDocument();

			//Einfärben im Allgemeinen
			removeHighlights(doc);
			
			//Variablen zum Einfärben
			String text = doc.getText(0, doc.getLength());
			int posBegin = text.indexOf(URFprocessor.URF_START);
			// posEnd points just past the stop marker, so the marker text itself is included in
			// the green range.
			int posEnd = text.indexOf(URFprocessor.URF_STOP) + URFprocessor.URF_STOP.length();
			// Without a start marker there is no URF section to colour.
			if (posBegin < 0) posEnd = posBegin;

			//GESAMBEREICH URF
			MutableAttributeSet urfSection = new SimpleAttributeSet();
			StyleConstants.setForeground(urfSection, new Color(34, 139, 34));	//Dunkelgrün
			doc.setCharacterAttributes(posBegin, posEnd - posBegin, urfSection, false);
			
			//Keywords im Bereich URF
			MutableAttributeSet keyword = new SimpleAttributeSet();
			StyleConstants.setForeground(keyword, new Color(138, 43, 226));		//Blau-Violett
			for (String pattern : keywords){
				// Each hit moves the search past the matched keyword, so overlapping occurrences
				// are not recoloured; a match may begin inside the section and run beyond posEnd.
				for (int pos = posBegin; (pos = text.indexOf(pattern, pos)) >= 0 && pos <= posEnd; pos += pattern.length()){
					doc.setCharacterAttributes(pos, pattern.length(), keyword, false);
				}
			}

			//URF-Parameter <...> im Bereich URF
			MutableAttributeSet params = new SimpleAttributeSet();
			StyleConstants.setForeground(params, new Color(255,165,0));			//Orange
			int pos = posBegin;
			while ((pos = text.indexOf("<", pos)) >= 0 && pos <= posEnd){		//Solange "<" im URF-Bereich
				int posRight = text.indexOf(">", pos);							//Suche Ende mit ">"
				if (posRight >= 0){
					// Only the characters between the brackets are coloured. For "<alpha>" with
					// "<" at 10 and ">" at 16, the range starts at 11 with length 5.
					doc.setCharacterAttributes(pos+1, posRight - pos - 1, params, false);
					// The next search resumes after ">", so text between two bracket pairs stays
					// uncoloured.
					pos = posRight + 1;
				} else {
					break;														//Kein schliessendes ">" mehr
				}
			}

		} catch (BadLocationException e) {
		}
	}

	/**
	 * The final argument false merges the black foreground into the existing attributes instead of
	 * replacing them.
	 */
	public void removeHighlights(StyledDocument doc) {
		MutableAttributeSet generalText = new SimpleAttributeSet();
		StyleConstants.setForeground(generalText, Color.BLACK);
		doc.setCharacterAttributes(0, doc.getLength(), generalText, false);
	}
}
