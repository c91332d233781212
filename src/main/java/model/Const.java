package model;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * In dieser Klasse werden nicht variable Sachen abgespeichert. Außerdem sind
 * die Methoden, mit denen die Strings abgerufen werden können static, so das
 * man nicht eine Instanz dieser Klasse benötigt.
 * */
public class Const {
	/**@return Der Name der in der Titelzeile aufgeführt wird */
	public static String getTITLE(){
		return TITLE;
	}
	/**Der Name der Software in der Titelzeile */
	private static final String TITLE = "useRfriendly";
	/**@return Die Versionsnummer */
	public static String getVERSION(){
		return VERSION;
	}
	/**Die Version der Software */
	private static final String VERSION = "0.61 beta";
	/**Der Autorenname */
	private static final String AUTHOR = "by Erika Muster";
	/**@return Der Autorenname */
	public static String getAUTHOR() {
		return AUTHOR;
	}
	/**
	 * @return Die Angabe die angezeigt wird, wenn die Simulationen durchgeführt
	 *         werden
	 */
	public static String getWAIT_TITLE(){
		return WAIT_TITLE;
	}
	/**
	 * Values from Messages are read once, when this class is initialised, so later changes in
	 * Messages do not reach these fields.
	 */
	private static final String WAIT_TITLE = Messages.getString("Const.2");
	/**@return Text der angezeigt wird, wenn die Simulationen durchgeführt
	 *         werden */
	public static String getWAIT_FOR_SIM() {
		return WAIT_FOR_SIM;
	}
	private static final String WAIT_FOR_SIM = Messages.getString("Const.3");
	/**
	 * @return Das Wort für Bereichsangaben, wie 1-4
	 */
	public static String getTO() {
		return TO;
	}
	private static final String TO = Messages.getString("Const.4");
	/**
	 * @return Das Wort für Areichsangaben auf einer Plotkoordinaten Achse, wie
	 *         ln(1,2)
	 */
	public static String getLOG_X() {
		return LOG_X;
	}
	private static final String LOG_X = Messages.getString("Const.5");
	/**
	 * @return Das Wort für Areichsangaben auf einer Plotkoordinaten Achse, wie
	 *         SpaltenBezeichnung2
	 */
	public static String getLOG_Y() {
		return LOG_Y;
	}
	private static final String LOG_Y = Messages.getString("Const.6");
	/**
	 * @return Das Wort für Bereichsangaben, der Anfangswert in Zeitangaben
	 */
	public static String getANIMATION_TIME_START() {
		return ANIMATION_TIME_START;
	}
	private static final String ANIMATION_TIME_START = Messages.getString("Const.7");
	/**
	 * @return Das Wort für Bereichsangaben, der Endwert in Zeitangaben
	 */
	public static String getANIMATION_TIME_END() {
		return ANIMATION_TIME_END;
	}
	private static final String ANIMATION_TIME_END = Messages.getString("Const.8");
	/** @return Zahl in Pixeln, wie viel Platz zwischen zwei Komponenten sein sollte */
	public static int getVERT_ABSTAND() {
		return VERT_ABSTAND;
	}
	/**
	 * Pixel gaps used between components, 15 vertically and 5 horizontally.
	 */
	private static final int VERT_ABSTAND = 15;
	/** @return Zahl in Pixeln, wie viel Platz zwischen zwei Komponenten sein sollte */
	public static int getHORZ_ABSTAND() {
		return HORZ_ABSTAND;
	}
	private static final int HORZ_ABSTAND = 5;
	/**@return wie hoch Spinner und ComboBox maximal sein dürfen */
	public static int getTEXTFIELD_MAX_HEIGHT() {
		return TEXTFIELD_MAX_HEIGHT;
	}
	/**
	 * Upper height limit in pixels for spinners and combo boxes.
	 */
	private static final int TEXTFIELD_MAX_HEIGHT = 30;
	/**@return Zeichen an dem gespittet werden kann, um keys und values zu trennen */
	public static String getSPLIT_PARAM() {
		return SPLIT_PARAM;
	}
	private static final String SPLIT_PARAM = Messages.getString("Const.9");
	public static String getSTART_PARAM() {
		return START_PARAM;
	}
	private static final String START_PARAM = Messages.getString("Const.10");
	public static String getEND_PARAM() {
		return END_PARAM;
	}
	private static final String END_PARAM = Messages.getString("Const.11");
	/**@return Name des ersten Kapitels in dem die URFScripts angeboten werden */
	public static String getSIMULATION_TAB() {
		return SIMULATION_TAB;
	}
	private static final String SIMULATION_TAB = Messages.getString("Const.12");
	/**@return Beschreibungstext der "Anzahl Wiederholungen"-Comboboxen*/
	public static String getNUMBER_OF_RUNS() {
		return NUMBER_OF_RUNS;
	}
	private static final String NUMBER_OF_RUNS = Messages.getString("Const.13");
	// Animationen
	/**@return Beschreibungstext für die Checkboxen um die Animation zu aktivieren/deaktivieren*/
	public static String getANIMATE_PLOT() {
		return ANIMATE_PLOT;
	}
	private static final String ANIMATE_PLOT = Messages.getString("Const.14");
	/**@return Beschreibungstext über der Spinner-Comboboxen, dafür, dass die Animation schnell lief*/
	public static String getFAST() {
		return FAST;
	}
	private static final String FAST = Messages.getString("Const.15");
	/**@return Beschreibungstext über der Spinner-Comboboxen, dafür, dass die Animation langsam läuft*/
	public static String getSLOW() {
		return SLOW;
	}
	private static final String SLOW = Messages.getString("Const.16");
	/**@return Beschreibungstext über der Spinner-Comboboxen, dafür, dass die Animation in vielen Schritten abgehandelt wird*/
	public static String getMUCH() {
		return MUCH;
	}
	private static final String MUCH = Messages.getString("Const.17");
	/**@return Beschreibungstext über der Spinner-Comboboxen, dafür, dass die Animation in wenigen Schritten abgehandelt wird*/
	public static String getFEW() {
		return FEW;
	}
	private static final String FEW = Messages.getString("Const.18");
	/**@return Text des "PNG speichern"-Buttons nach einem durchgeführten Plot*/
	public static String getIMAGE_BUTTON() {
		return IMAGE_BUTTON;
	}
	private static final String IMAGE_BUTTON = Messages.getString("Const.19");
	/**@return Text des Textfeldes, wo rein der PNG- und CSV-speicherort geschrieben werden muss*/
	public static String getIMAGE_TEXT() {
		return IMAGE_TEXT;
	}
	private static final String IMAGE_TEXT = Messages.getString("Const.20");
	/**@return Text wird neben einem Häkchen geschrieben der angibt, dass die Drawphase abgespeichert werden soll */
	public static String getSAVE_PLOT_IMAGE() {
		return SAVE_PLOT_IMAGE;
	}
	private static final String SAVE_PLOT_IMAGE = Messages.getString("Const.21");
	/**@return Text der in dem Simulationsstart-Button steht */
	public static String getSTART_BUTTON() {
		return START_BUTTON;
	}
	private static final String START_BUTTON = Messages.getString("Const.22");
	/**@return Falls das Eingabetextfeld leer ist, wird dieser Text angezeigt */
	public static String getPARAM_EMPTY() {
		return PARAM_EMPTY;
	}
	private static final String PARAM_EMPTY = Messages.getString("Const.23");
	/**@return Tritt ein Fehler bei der Bearbeitung der Help.txt auf, so soll dieser Text angezeigt werden */
	public static String getUSERFRIENDLY_DOC_ERROR() {
		return USERFRIENDLY_DOC_ERROR;
	}
	private static final String USERFRIENDLY_DOC_ERROR = Messages.getString("Const.24");
	/**@return Finden wir die Hilfedatei nicht, dann wird dieser Text angezeigt*/
	public static String getUSERFRIENDLY_DOC_NOT_FOUND() {
		return USERFRIENDLY_DOC_NOT_FOUND;
	}
	private static final String USERFRIENDLY_DOC_NOT_FOUND = Messages.getString("Const.25");
	/**@return Konnte der Pfad der Scripte nicht ermittelt werden. So wird dieser Text angezeigt */
	public static String getSCRIPT_DIR_FAIL() {
		return SCRIPT_DIR_FAIL;
	}
	private static final String SCRIPT_DIR_FAIL = Messages.getString("Const.26");
	/**@return Beschriftung des Tabs auf dem die Suche zur Verfügung steht*/
	public static String getSUCHE() {
		return SUCHE;
	}
	private static final String SUCHE = Messages.getString("Const.27");
	/**@return Falls erkenntlich sein soll, das das nächste Textfeld der Suche dient, dann wird dieser Text darüber geschrieben */
	public static String getSUCHE_TEXT() {
		return SUCHE_TEXT;
	}
	private static final String SUCHE_TEXT = Messages.getString("Const.28");
	/**@return Beschriftung des Suchstarten-Buttons */
	public static String getSUCHE_STARTEN() {
		return SUCHE_STARTEN;
	}
	private static final String SUCHE_STARTEN = Messages.getString("Const.29");
	/**@return Beschriftung des Buttons mit dem man eien Script bearbeiten kann */
	public static String getOPEN_SCRIPT() {
		return OPEN_SCRIPT;
	}
	private static final String OPEN_SCRIPT = Messages.getString("Const.30");
	/**@return Beschriftung des Tabs mit dem man neue Formulare einlesen kann */
	public static String getIMPORT_SCRIPT() {
		return IMPORT_SCRIPT;
	}
	private static final String IMPORT_SCRIPT = Messages.getString("Const.31");
	/**@return Text um bei angezeigten PNG zu beschriften, dass da nur ein Vorschaubild angezeigt wird */
	public static String getPREVIEW() {
		return PREVIEW;
	}
	private static final String PREVIEW = Messages.getString("Const.32");
	/**@return Label vor der Comboboxen mit den R-Funktionen */
	public static String getSELECT_RFUNCTION() {
		return SELECT_RFUNCTION;
	}
	private static final String SELECT_RFUNCTION = Messages.getString("Const.33");
	/**@return Label vor der Comboboxen mit dne Menüpositionen für das Skript */
	public static String getSELECT_MENUPOS() {
		return SELECT_MENUPOS;
	}
	private static final String SELECT_MENUPOS = Messages.getString("Const.34");
	/**@return Als Beispiel für das Textfeld für die Skriptmenüpositionen */
	public static String getMENUPOS_BSP() {
		return MENUPOS_BSP;
	}
	private static final String MENUPOS_BSP = Messages.getString("Const.35");
	/**@return Label über dem Textfeld für die Skriptschlüsselworte */
	public static String getSELECT_KEYWORDS() {
		return SELECT_KEYWORDS;
	}
	private static final String SELECT_KEYWORDS = Messages.getString("Const.36");
	/**@return Als Beispiel für das Textfeld für die Skriptschlüsselworte */
	public static String getKEYWORDS_BSP() {
		return KEYWORDS_BSP;
	}
	private static final String KEYWORDS_BSP = Messages.getString("Const.37");
	/**@return Label für die Skriptbeschreibung wie "Block" */
	public static String getSELECT_HEADER() {
		return SELECT_HEADER;
	}
	private static final String SELECT_HEADER = Messages.getString("Const.38");
	/**@return Beschriftung des Fensters, das die Werte für den Skriptkopf angezeigt, damit dieser ins Script eingefügt werden kann */
	public static String getMAINTAGS_TITLE() {
		return MAINTAGS_TITLE;
	}
	private static final String MAINTAGS_TITLE = Messages.getString("Const.39");
	/**@return Beschriftung des Buttons, um neue Einstellungen für die Skriptbeschriebung zu übernehmen bzw zu speichern */
	public static String getSAVE_SETTINGS() {
		return SAVE_SETTINGS;
	}
	private static final String SAVE_SETTINGS = Messages.getString("Const.40");
	/**@return Falls der Skriptkopf einer Skriptdatei nicht komplett ist bzw nicht in der Datei vorhanden ist, so wird dieser Text angezeigt */
	public static String getMAINTAGS_MISSING() {
		return MAINTAGS_MISSING;
	}
	private static final String MAINTAGS_MISSING = Messages.getString("Const.41");
	/** @return Text wird in verschiedene Buttons geschrieben, die sagen, das man den vorhergehenen Befehl abbrechen wollte*/
	public static String getCANCEL() {
		return CANCEL;
	}
	private static final String CANCEL = Messages.getString("Const.42");
	/** Zwischengespeichertes Arbeitsverzeichnis des Programms */
	private static String workingDirectory = "";
	/** Name dieser Klasse, um die eigene Class-Datei zu finden */
	private static final String CLASS_NAME = "Const";
	/** Der Name der Jarfile (ohne *.jar) die beim erzeugen angegeben wurde */
	private static final String JAR_NAME = "useRfriendly";
	/** Das Verzeichnis zu den Skripten (ohne '/' oder '\' ) */
	private static final String SCRIPT_FOLDER = "scripts";
	/** Speichert den Pfad zur R.exe */
	private static final String R_EXE = "R-Portable/R-Portable.exe";
	/** Speichert den Pfad zur Profile-Datei in der R.exe */
	private static final String R_PROFILE = "R-Portable/App/R-Portable/etc/Rprofile.site";
	
	/**
	 * Derives the program root from the URL of this class file. The result always ends with a
	 * separator, and the value is not cached here; the static callers store it.
	 */
	private String getWorkingDir(){
		if (workingDirectory.equals("")){
			String path = this.getClass().getResource(CLASS_NAME+".class").toString();			
			boolean isJar = false;
			// Jar URLs look like "jar:file:/C:/app/useRfriendly.jar!/model/Const.class"; dropping
			// the 4 characters of "jar:" leaves a file URL.
			if (path.startsWith("jar:")){
				path = path.substring(4);
				isJar = true;
			}
			// On Windows, 6 characters are dropped so "file:/C:/app/" becomes "C:/app/". Elsewhere
			// 5 are dropped so "file:/home/u/" keeps its leading slash as "/home/u/".
			if (path.startsWith("file:/")){
				if (System.getProperty("os.name").contains("Windows")){
					path = path.substring(6);
				} else {
					path = path.substring(5);
				}
			}
			if (isJar){
				// Cuts at the jar name, so "C:/app/useRfriendly.jar!/model/Const.class" becomes
				// "C:/app/".
				path = path.substring(0, path.indexOf(JAR_NAME + ".jar"));
			}
			if (path.endsWith(CLASS_NAME + ".class")){
				// 6 is the length of ".class". With CLASS_NAME "Const", 11 characters are removed,
				// leaving ".../bin/model/".
				path = path.substring(0, path.length()-(6+CLASS_NAME.length()));
			}
			
			// URL-kodierte Zeichen (Leerzeichen, Umlaute, Klammern, ...) zurückwandeln; ein "+" bleibt ein "+"
			try {
				path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 kennt jede JVM
			}

			
			// Guarantees a trailing separator so the folder names below can be appended directly.
			if (!(path.endsWith(File.separator) || path.endsWith("/"))){
				path += "/";
			}
			// außerhalb der Jar liegt die Klasse unter bin/model/
			if (!isJar){
				// Removes 3+1+5+1 = 10 characters, so "/home/u/proj/bin/model/" becomes
				// "/home/u/proj/".
				path = path.substring(0, path.length()-(("bin").length()+1
						                               +("model").length()+1));
			}
			return path;
		} else {
			return workingDirectory;
		}
	}
	
	/**
	 * Example result: "/home/u/proj/scripts/", always with a trailing '/'.
	 */
	public static String getScriptDirectory(){
		if (workingDirectory.equals("")){
			Const c = new Const();
			workingDirectory = c.getWorkingDir();
		}
		return workingDirectory + SCRIPT_FOLDER + "/"; 
	}
	
	/**
	 * Example result: "/home/u/proj/R-Portable/R-Portable.exe".
	 */
	public static String getRexeFile(){
		if (workingDirectory.equals("")){
			Const c = new Const();
			workingDirectory = c.getWorkingDir();
		}
		return workingDirectory + R_EXE;
	}
	
	/**
	 * Path of the site profile that MainFrame rewrites at startup.
	 */
	public static String getRProfilePath(){
		if (workingDirectory.equals("")){
			Const c = new Const();
			workingDirectory = c.getWorkingDir();
		}
		return workingDirectory + R_PROFILE;
	}
	
	/**
	 * Root directory with a trailing separator; the R profile appends "bin" to it.
	 */
	public static String getRootDir(){
		if (workingDirectory.equals("")){ 
			Const c = new Const();
			workingDirectory = c.getWorkingDir();
		} 
		return workingDirectory; 
	}
	
	/**
	 * Thin wrappers around HTMLEntities, kept here so callers need only Const.
	 */
	public static String htmlToAscii(String text){		
		return HTMLEntities.unhtmlentities(text);
	}
	
	public static String asciiToHtml(String text){
		return HTMLEntities.htmlentities(text);
	}
	
	/**
	 * From here on the labels are fixed German text and are not looked up through Messages.
	 */
	private static String EDIT_SCRIPT = "Formular bearbeiten";
	public static String getEDIT_SCRIPT(){
		return EDIT_SCRIPT;
	}
	
	private static String ADD_INPUT = "Eingabefeld";
	public static String getADD_INPUT(){
		return ADD_INPUT;
	} 
	 
	private static String PARAM_NAME = "Name des Parameters: ";
	public static String getPARAM_NAME(){
		return PARAM_NAME;
	}
	 
	private static String STANDARD_VALUE = "Standard-Wert: ";
	public static String getSTANDARD_VALUE(){
		return STANDARD_VALUE;
	} 
	
	private static String FIELD_LENGTH = "Länge des Eingabefeldes: ";
	public static String getFIELD_LENGTH(){
		return FIELD_LENGTH;
	}
	
	private static String INPUT_DESCRIPTION = "Beschreibung des Feldes: ";
	public static String getINPUT_DESCRIPTION(){
		return INPUT_DESCRIPTION;
	} 
	
	private static String ADD_TEXT = "String-Eingabefeld";
	public static String getADD_TEXT(){
		return ADD_TEXT;
	} 
	
	private static String SAVE_FORMULAR = "Formular speichern";
	public static String getSAVE_FORMULAR() {
		return SAVE_FORMULAR;
	}

	public static String getCANT_WRITE_FILE() {
		return "Die Datei kann nicht gespeichert werden!\nPfad: ";
	}

	public static String getNO_R_FUNCTION() {
		return "-Kapitelbeschreibung-";
	}

	public static String getADD_CHECKBOX() {
		return "Checkbox";
	}
	
	public static String getCHECKBOX_DESCRIPTION() {
		return "Beschreibung des Parameters";
	}
	
	public static String getCHECKBOX_CHECKED() {
		return "Standardwert der Checkbox auswählen";
	}

	public static String getADD_RADIOGROUP() {
		return "Radiobuttons";
	}

	public static String getADD_RADIOBUTTON() {
		return "normaler Auswahlbutton";
	}

	public static String getADD_ANIMATION_FROM() {
		return "Mindestzahl an Millisekunden, die zwischen zwei Plot-Bildern gewartet wird: ";
	}

	public static String getADD_ANIMATION_TO() {
		return "Höchste Anzahl an Millisekunden, die zwischen zwei Plot-Bildern gewartet wird: ";
	}

	public static String getADD_ANIMATION_SPEED() {
		return "Slider zur Plotgeschwindigkeit";
	}

	public static String getCLASS_NAME() {
		return CLASS_NAME;
	}

	public static Object getOVERWRITE() {
		return "Überschreiben";
	}

	public static Object getKEEP_BOTH_FILES() {
		return "automatisch Umbenennen";
	}

	public static Object getFILE_CONFLICT_MSG() {
		return "Eine Datei mit gleichem Dateinamen existiert bereits. \n" +
				"Um das Problem zu lösen kann die vorhandene Datei" +
				"überschrieben \nwerden, die zu speichernde Datei umbenannt, oder der Speichervorgang\n" +
				" abgebrochen werden.";
	}

	public static String getFILE_CONFLICT_MSG_TITLE() {
		return "Datei Konflikt!";
	}

	/**
	 * These two labels come from Messages again, like the fields above.
	 */
	private static final String ADD_COMPONENT = Messages.getString("Const.49");
	public static String getADD_COMPONENT() {
		return ADD_COMPONENT;
	}

	private static final String ADD_DESCRIPTION = Messages.getString("Const.50");
	public static String getADD_DESCRIPTION() {
		return ADD_DESCRIPTION;
	}
}
