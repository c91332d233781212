package view.paramComponents;

/**
 * Dieser Klasse stellt das einheitliche Interface bereit, welches
 * Teilkomponente implementieren müssen um einen R-Befehlski teil zu erzeugen an
 * die Kontroll-Komponente zu übergeben
 * 
 */
public interface ParamComponent {

    /**
     * Mit dieser Methode wird eine Zeichenkette an die Kontroll-Komponente
     * Übergeben, welche am Ende zum erzeugen des R-Befehls verwendet wird.
     * 
     * @param isLastParam Ist dieser Parameter ob der Parameter der letzte Eintrag des Formulars wird seine
     *        Verkettung zu einem String nicht mit den entsprechenden
     *        Symbolen abgeschlossen
     * @return String welcher Fuktionsparameter bereitstellt
     */
    public String getParams(boolean isLastParam);
}
