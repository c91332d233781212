package model;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;

import view.Formular;
import view.NoURFFoundException;
import view.paramComponents.AnimationSpeed;
import view.paramComponents.CheckBox;
import view.paramComponents.CustomRadioGroup;
import view.paramComponents.EingabeFeld;
import view.paramComponents.Label;
import view.staticComponents.AufgabenBeschreibung;
import view.staticComponents.Ueberschrift;

/**
 * An object to process a linked list of strings which contains useR friendly
 * code. The parsed code may then be used to generate a JFormular which will be
 * the final gui. This class contains only static methods.
 *
 */
public class URFprocessor {

	/**
	 * Contains the methods to create the gui.
	 * 
	 * Conventions for uRF code:
	 * 
	 * INPUT: line is interpreted by this method:
	 * 
	 * - KEYWORDS: organized via a map
	 * 
	 * HEADER: Der Header oben, aber nicht rotiert
	 * 
	 * MENU_POSITION: Wo im Menu soll es stehen
	 * 
	 * KEYWORDS: Wörter mit denen danach gesucht werden kann
	 *
	 * DESCRIPTION_START: uRfriendly Aufgabenbeschreibung bis DESCRIPTION_STOP
	 * 
	 * TEXT: Ein scrollbares Eingabefeld für mehrzeilige Eingabe.
	 * 
	 * 
	 * INPUT: Ein einzeiliges Eingabefeld für Text/Zahlen
	 * 
	 * VECTOR: Ähnlich wie INPUT, aber es kann auch ein Vektor eingegeben werden
	 * 
	 * CHECKBOX: Binäre Checkbox
	 * 
	 * ANIMATION_SPEED: Slider für Animationsgeschwindigkeit
	 * 
	 * FUNCTION: Der Name der auszufuehrenden R-Function
	 * 
	 * RADIOGROUP_START: Es folgen die Radiobuttons und Eingabefelder, dann RADIOGROUP_STOP
	 *  
	 * The useR can give some additional information to the parameter, but these
	 * informations are only for bonus stuff, and not needed to create a valid gui.
	 * 
	 * @param useRscript
	 * @param aufgaben The formular to add the gui to
	 * @return if the parsing was successfull or not
	 */
	public static boolean createFormular(LinkedList<String> useRscript, Formular aufgaben){
		boolean foundScript = false;
		int errorLine = -1;
		
		// Find the valid uR script
		int i;
		for(i=0 ; i<useRscript.size() ; i++){
			if(useRscript.get(i).contains(URF_START)){
				// It's only valid when additional information of version number exist
				if(useRscript.size() > i+2 &&
						(useRscript.get(i+1).contains(VERSION))){
					i+=2; 
					foundScript = true;
					break;
				}
			} 
		}

		// Beginn parsing:
		for(; foundScript && i < useRscript.size() && !(useRscript.get(i).equals(URF_STOP)) ; i++){
			String buffer=Const.htmlToAscii(useRscript.get(i));
			// Check for R comment:
			if(buffer.trim().startsWith("# ")){
				// "# " strips the hash and one space, and a bare "#" strips only the hash.
				buffer = buffer.substring(buffer.indexOf("#")+2);
			}else if(buffer.trim().startsWith("#")){
				buffer = buffer.substring(buffer.indexOf("#")+1);
			}else{
				// A non-comment line inside the block clears foundScript. The error header is
				// added and NoURFFoundException is still thrown below.
				foundScript = false;
				errorLine = i;
				break;
			}
			// Spaces are removed only for the keyword test, so "# @ header<x>" still matches.
			// Lines with no known keyword, such as a bare "#", are ignored.
			String urfKeyword = buffer.replaceAll(" ", "");
			
			// Create gui:
			try{
				if(urfKeyword.startsWith(HEADER)) {
					aufgaben.add(new Ueberschrift(getStandardParams(buffer)));
				} 
				else if(urfKeyword.startsWith(FUNCTION)){
					aufgaben.setRFunction(getStandardParams(buffer));
				}
				else if(urfKeyword.startsWith(MENU_POSITION)){
					// set the menu tree position
					String menuTreePosition = getStandardParams(buffer);
					aufgaben.setMenuTreePosition(menuTreePosition);
					String[] s = menuTreePosition.split("/");
					// The menu item text is the last path segment, e.g. "Stats/Tests/t-Test" gives
					// "t-Test".
					aufgaben.setMenuItemText(s[s.length-1]);
				}
				else if(urfKeyword.startsWith(KEYWORDS)){
					// add all keywords that will be searchable
					SearchMap.getInstance().put(aufgaben, getStandardParams(buffer));
				}
				else if(urfKeyword.startsWith(DESCRIPTION_START)){
					// The helpers return the index of the stop line, the failing line, or the list
					// size. The loop's i++ then moves past that line, so the stop tag is never
					// parsed as a keyword here.
					i = createDescription(useRscript, i, aufgaben);
					// Ended before its stop tag: the block failed at that line.
					if(i < useRscript.size() && !useRscript.get(i).contains(DESCRIPTION_STOP)) errorLine = i;
				}
				else if(urfKeyword.startsWith(RADIOGROUP_START)){
					i = createRadiogroup(useRscript, i, aufgaben);
					if(i < useRscript.size() && !useRscript.get(i).contains(RADIOGROUP_STOP)) errorLine = i;
				}
				else if(urfKeyword.startsWith(TEXT) || urfKeyword.startsWith(INPUT) || urfKeyword.startsWith(VECTOR)){
					aufgaben.add(createEingabefeld(buffer));
				}
				else if(urfKeyword.startsWith(CHECKBOX)){
					String[] args = buffer.substring(buffer.indexOf(PARAM_LEFT)+1, buffer.indexOf(PARAM_RIGHT)).split(",");
					String param = args[0];
					// Boolean.valueOf is true only for "true", ignoring case. Any other text gives
					// false, and a missing second argument throws.
					boolean checked = Boolean.valueOf(args[1].trim());
					String description = buffer.substring(buffer.indexOf(PARAM_RIGHT)+1);
					aufgaben.add(new CheckBox(description, checked, param));
				}
				else if(urfKeyword.startsWith(ANIMATION_SPEED)){
					String[] args = getStandardParams(buffer).split(",");
					String param = args[0].trim();
					// One argument uses the defaults 0, 50, 25, 100, and five arguments give all
					// four values. Any other count adds no component.
					if(args.length==1){
						aufgaben.add(new AnimationSpeed(Const.getANIMATE_PLOT(), Const.getFAST(), Const.getSLOW(), true, 0, 50, 25, 100, param));	
					}else if(args.length==5){
						aufgaben.add(new AnimationSpeed(Const.getANIMATE_PLOT(), Const.getFAST(), Const.getSLOW(), true, 
								Integer.valueOf(args[1].trim()), 
								Integer.valueOf(args[2].trim()), 
								Integer.valueOf(args[3].trim()), 
								Integer.valueOf(args[4].trim()), 
								param));						
					}
				}
			}catch(Exception e){
				// An exception affects only this line. Parsing goes on with the next one, and
				// errorLine keeps the last failing line.
				errorLine = i;
				e.printStackTrace();
				aufgaben.add(new Ueberschrift("Critical Exception: "+Const.getUSERFRIENDLY_DOC_ERROR()+(errorLine+1)));
			}
		}
		if(errorLine != -1) aufgaben.add(new Ueberschrift("Error in uRf-Code: "+Const.getUSERFRIENDLY_DOC_ERROR()+(errorLine+1)));
		if(foundScript == false) throw (new NoURFFoundException(Const.getUSERFRIENDLY_DOC_NOT_FOUND()));
		// True only when a script was found and no line failed.
		if(foundScript && errorLine == -1) return true;
		return false;
	}
	
	/**
	 * PRIVATE
	 * 
	 * Used in order to create a parameter input field.
	 * 
	 * @param urfCode
	 * @return
	 */
	private static EingabeFeld createEingabefeld(String urfCode){
		// Create the description
		String description = Const.htmlToAscii(urfCode.substring(urfCode.indexOf(">")+2).replaceAll("\\\\t", "\t"));
		// Just get the information, not the description
		String[] args = getStandardParams(urfCode).split(",");
		// std field: <code,var,rows>
		return new EingabeFeld(description, 
				args[1].trim(), 
				Integer.valueOf(args[2].trim()), 
				args[0].trim(), 
				urfCode.contains(TEXT), 
				urfCode.contains(VECTOR));
	}
	
	/**
	 * PRIVATE
	 * 
	 * Used in order to create a radio group.
	 * 
	 * Syntax:
	 * 
	 * # @radiogroupStart<Title>
	 * # @rbutton<param,value> Buttontext
	 * # @input<...> description
	 * # @radiogroupStop
	 * 
	 * @param useRscript
	 * @param lineInList
	 * @param formular
	 * @return
	 */
	private static int createRadiogroup(LinkedList<String> useRscript, int lineInList, Formular formular) {
		int errorLine = -1;
		// create the radiogroup head:
		String header = getStandardParams(Const.htmlToAscii(useRscript.get(lineInList)));
		CustomRadioGroup group = new CustomRadioGroup(header);
		lineInList++;
		// Lines here keep their "#". Tags are matched with contains, and blank or lone "#" lines
		// are skipped.
		for(;errorLine==-1 && lineInList<useRscript.size();lineInList++){
			String line = Const.htmlToAscii(useRscript.get(lineInList));
			if(line.contains(RADIOGROUP_STOP)){
				break;
			}else if(line.contains(RBUTTON)){
				// create a radio button:
				String[] params = getStandardParams(line).split(",");
				String description = line.substring(line.indexOf(">")+1).trim();
				// A single parameter is taken only if it is already an assignment. Two are joined,
				// e.g. "<alpha, 0.5>" gives "alpha=0.5".
				if( params.length == 1 && ( params[0].contains("=") || params[0].contains("<-") )){
					group.addParamComponentButton(new Label(description, params[0].trim()));
				}else if(params.length==2){
					group.addParamComponentButton(new Label(description, params[0].trim()+"="+params[1].trim()));
				}else{
					errorLine = lineInList;
					break;
				}
			}else if(line.contains(TEXT) || line.contains(INPUT)){
				// write an EingabeFeld to the bottom:
				group.addParamComponentButton(createEingabefeld(line));
			}else if(!line.trim().equals("#") && !line.trim().equals("")){
				errorLine = lineInList;
				break;			
			}
		}
		if(errorLine==-1){
			formular.add(group);
		}else{
			formular.add(new Ueberschrift("290: "+Const.getUSERFRIENDLY_DOC_ERROR()+(errorLine+1)));
		}
		// This returns the stop line, the failing line, or the list size when no stop tag follows.
		return lineInList;
	}
	
	/**
	 * PRIVATE
	 * 
	 * Used to read the description text between DESCRIPTION_START and DESCRIPTION_STOP
	 * 
	 * 
	 * @param useRscript
	 * @param lineInList
	 * @param aufgaben
	 * @return
	 */
	private static int createDescription(LinkedList<String> useRscript, int lineInList, Formular aufgaben) {
		int errorLine = -1;
		String line;
		lineInList++;
		String description = "";
		for(;errorLine==-1 && lineInList<useRscript.size();lineInList++){
			line = Const.htmlToAscii(useRscript.get(lineInList));
			// The stop tag is tested before the comment check, so an uncommented stop line still
			// ends the description.
			if(line.contains(DESCRIPTION_STOP)){
				break;
			}
			// Check for R comment:
			if(line.trim().startsWith("# ")){
				line = line.substring(line.indexOf("#")+2);
			}else if(line.trim().startsWith("#")){
				line = line.substring(line.indexOf("#")+1);
			}else{
				errorLine = lineInList;
				break;
			}
			description = description.concat(line);
			description = description.concat(" ");
		}
		if(errorLine==-1){
			// Buid new text:
			description = description.replaceAll("\\\\n ", "\n");
			description = description.replaceAll("\\\\n", "\n");
			description = description.replaceAll("\\\\t", "\t");
			// Write out:
			aufgaben.add(new AufgabenBeschreibung(description));
		}else{
			aufgaben.add(new Ueberschrift(""+Const.getUSERFRIENDLY_DOC_ERROR()+(errorLine+1)));
		}
		return lineInList;
	}
	
	/**
	 * PRIVATE
	 * 
	 * Used to read the parameters from an uR command
	 * 
	 * @param urfCommand
	 * @return
	 */
	private static String getStandardParams(String urfCommand){
		// This needs both delimiters and takes the text between the first "<" and the first ">".
		return urfCommand.substring(urfCommand.indexOf(PARAM_LEFT)+1, urfCommand.indexOf(PARAM_RIGHT));
	}
	
	/**
	 * NORMAL
	 * 
	 * Loads a text file to a linked list of strings, so that every line corresponds to
	 * one object in the list.
	 * 
	 * @param fileName The name of the file to load.
	 * @return A linked list of strings
	 * @throws IOException
	 */
	public static LinkedList<String> loadFileToStringList(String fileName) throws IOException{
		try (BufferedReader reader = new BufferedReader(new FileReader(fileName))) {
			String line = null;
			LinkedList<String> buffer = new LinkedList<String>();
			while (true) {
				if((line = reader.readLine()) == null) break;
				buffer.add(line);
			} 
			return buffer;
		}
	}
	
	/**
	 * NORMAL
	 * 
	 * If there exist an urf-docu inside the file, the file will be used.
	 * Otherwise an uR script is generated and merged with the file.
	 * 
	 * @param rFile The name of the file where all needed tags are written within R comments
	 * @return A linked list of strings
	 * @throws IOException
	 */
	public static LinkedList<String> loadAndImportRScript(String rFile)  throws IOException{
		// 1. Load the file to a string list:
		LinkedList<String> file = loadFileToStringList(rFile);
		
		// 2. Then import the files content with the urf code if applicable:
		if(!file.contains(URF_START)){
			LinkedList<String> buffer = new LinkedList<String>();
			buffer.add(URF_START);
			buffer.add(VERSION);
			buffer.add("#");
			buffer.add(URF_STOP);
			buffer.addAll(file);
			return buffer;
		}else{
			return file;
		}		
	}
	
	/**
	 * NORMAL
	 * 
	 * Used to get all most important urf tags from the script.
	 * 
	 * @param codeList
	 * @return
	 */
	public static HashMap<String,String> getMainTags(LinkedList<String> codeList){
		HashMap<String,String> keys = new HashMap<String,String>();
		for(String s: codeList){
			// The later of two matching lines wins, and each line sets at most one tag. Only the
			// function name is not HTML-decoded.
			if(s.contains(FUNCTION)){
				keys.put(FUNCTION, getStandardParams(s));
			}else if(s.contains(MENU_POSITION)){
				keys.put(MENU_POSITION, Const.htmlToAscii(getStandardParams(s)));
			}else if(s.contains(KEYWORDS)){
				keys.put(KEYWORDS, Const.htmlToAscii(getStandardParams(s)));
			}
			else if(s.contains(HEADER)){
				keys.put(HEADER, Const.htmlToAscii(getStandardParams(s)));
			}
		}
		return keys;
	}
	
	/**
	 * Tests if a String contains a special urFriendly tag.
	 * 
	 * @param s
	 * @param tag
	 * @return
	 */
	public static boolean containsURFtag(String s, String tag){
		// All spaces are removed, so "#  @header" matches too.
		return s.replaceAll(" ", "").startsWith("#"+tag);
	}
	
	
	/**
	 * Converts a standard param to an urFriendly Param.
	 * 
	 * @param tag
	 * @param param
	 * @return
	 */
	public static String getURFtag(String tag, String param){
		// Params are HTML-encoded here, and createFormular decodes them with htmlToAscii.
		return "# " + tag + PARAM_LEFT + Const.asciiToHtml(param) + PARAM_RIGHT;
	}
	
	/**
	 * Gets a description text as uR code lines.
	 * 
	 * @param text
	 * @return
	 */
	public static LinkedList<String> getDescription(String text){
		LinkedList<String> codeList = new LinkedList<String>();
		// split drops trailing empty strings, so blank lines at the end are lost.
		String[] codeLines = text.split("\n");
		codeList.add("# "+DESCRIPTION_START);
		for(String s: codeLines){
			// Escape tabulators
			s = s.replaceAll("\t", "\\\\t");
			// One indentation for R comments and escape line endings
			codeList.add("# "+s+"\\n");
		}
		codeList.add("# "+DESCRIPTION_STOP);
		return codeList;
	}
	
	/**
	 * Add a new uR-Friendly Entry before the end of an uR script code
	 * (or of an unsaved radio group).
	 * 
	 * 
	 * @param codeAsList
	 * @param newCode
	 * @return
	 */
	public static LinkedList<String> append(LinkedList<String> codeAsList, String newCode){
		LinkedList<String> newCodeList = new LinkedList<String>();
		newCodeList.add(newCode);
		return append(codeAsList, newCodeList);
	}
	
	/**
	 * Add new uR-Friendly Entries before the end of an uR script code
	 * (or of an unsaved radio group).
	 * Only accepts an uR script.
	 * 
	 * @param codeAsList
	 * @param newCode
	 */
	public static LinkedList<String> append(LinkedList<String> codeAsList, LinkedList<String> newCode){
		int i = 0;
		boolean unsavedRadio = false;
		for(String s: codeAsList){
			if(s.contains(RADIOGROUP_START) && s.contains(UNSAVED)){
				unsavedRadio = true;
			}else if(unsavedRadio && s.contains(RADIOGROUP_STOP) || s.contains(URF_STOP)){
				// Adding to the list inside the for-each is only possible because the method
				// returns right away. Continuing the loop would throw
				// ConcurrentModificationException.
				codeAsList.addAll(i, newCode);
				return codeAsList;
			}
			i++;
		}
		return codeAsList;
	}

	/**
	 * Gets the input field uR code.
	 * 
	 * @param description
	 * @param params
	 * @param stringInput
	 * @return
	 */
	public static String getInput(String description, String params, boolean stringInput){
		String result = "# ";
		if (stringInput){
			result+=TEXT;
		}else{
			result+=INPUT;
		}
		return result + PARAM_LEFT + params + PARAM_RIGHT + " " + description;
	}
	
	/**
	 * Gets the default keywords for each component.
	 * 
	 * @return
	 */
	public static LinkedList<String> getKeywords(){
		LinkedList<String> result = new LinkedList<String>();
		result.add(HEADER);
		result.add(CHECKBOX);
		result.add(INPUT);
		result.add(TEXT);
		result.add(VECTOR);
		result.add(ANIMATION_SPEED);
		result.add(RADIOGROUP_START);
		result.add(RADIOGROUP_STOP);
		result.add(DESCRIPTION_START);
		result.add(DESCRIPTION_STOP);
		result.add(RBUTTON);
		result.add(FUNCTION);
		result.add(MENU_POSITION);
		result.add(KEYWORDS);
		return result;
	}
	
	/**
	 * Used to get the function name from uR script.
	 * 
	 * @param codeAsList
	 * @return
	 */
	public static String getFunctionName(LinkedList<String> codeAsList){
		String result = "";
		for(String s: codeAsList){
			// The first function tag decides. With none, or with the NO_R_FUNCTION marker, the
			// result is "".
			if(s.contains(URFprocessor.FUNCTION)){
				result = getStandardParams(s);
				// Convert NO_R_FUNCTION to empty string:
				if(result.equals(Const.getNO_R_FUNCTION())){
					result = "";
				}
				break;
			}
		}
		return result;
	}
	
	/**
	 * Used to get the checkbox uR command
	 * 
	 * @param description
	 * @param params
	 * @return
	 */
	public static String getCheckbox(String description, String params){
		return "# " + CHECKBOX + PARAM_LEFT + params + PARAM_RIGHT + " " + description;
	}
	
	/**
	 * Used to get the radio button uR command
	 * 
	 * @param description
	 * @param params
	 * @return
	 */
	public static String getRadioButton(String description, String params){
		return "# " + RBUTTON + PARAM_LEFT + params + PARAM_RIGHT + " " + description;
	}
	
	private static String UNSAVED = "[unsaved]";
	
	/**
	 * Creates a new unsaved radiogroup
	 */
	public static String getNewRadioGroup(){
		// This is one string with embedded newlines, which become three lines once written out.
		// The "[unsaved]" marker is what append, saveRadioGroup and deleteUnsavedRadioGroup look
		// for.
		return "# "+ RADIOGROUP_START+UNSAVED+" \n# \n# " + RADIOGROUP_STOP;
	}
	
	
	/**
	 * Sets the name for the unsaved radio group
	 * 
	 * @param codeAsList
	 * @param header
	 */
	public static void saveRadioGroup(LinkedList<String> codeAsList, String header){
		int i = 0;
		for(String s: codeAsList){
			if(s.contains(RADIOGROUP_START) && s.contains(UNSAVED)){
				// The list is edited during iteration, so the break must stay. Only the first
				// unsaved group gets the header.
				codeAsList.remove(i);
				codeAsList.add(i, "# "+RADIOGROUP_START+PARAM_LEFT+header+PARAM_RIGHT);
				break;
			}
			i++;
		}
	}
	
	
	/**
	 * Caution! the code list is getting copied!
	 * 
	 * @param codeAsList
	 * @return
	 */
	public static LinkedList<String> deleteUnsavedRadioGroup(LinkedList<String> codeAsList){
		boolean deleting = false;
		LinkedList<String> copy = new LinkedList<String>();
		// Lines from the unsaved start through its stop are dropped. Without a stop, everything
		// after the start is dropped. The input list is not changed.
		for(String s: codeAsList){
			if( s.contains(RADIOGROUP_START) && s.contains(UNSAVED)){
				deleting = true;
				continue;
			}else if(deleting && s.contains(RADIOGROUP_STOP)){
				deleting = false;
				continue;
			}
			if(!deleting) copy.add(s);
		}
		return copy;
	}
	
	public static String getAnimationSpeed(String params){
		return "# "+ ANIMATION_SPEED + PARAM_LEFT+ params + PARAM_RIGHT;
	}

	// Used as tokens:
	public static final String URF_START = "####useRfriendly Start####";

	public static final String VERSION = "####ver1.0####";
	
	public static final String URF_STOP = "####useRfriendly Stop####";
	
	public static final String HEADER = "@header";
	
	public static final String MENU_POSITION = "@menuTree";
	
	public static final String KEYWORDS = "@searchTags";
	
	public static final String DESCRIPTION_START = "@descriptionStart";
	
	public static final String DESCRIPTION_STOP = "@descriptionStop";
	
	public static final String TEXT = "@text";
	
	public static final String INPUT = "@input";
	
	public static final String VECTOR = "@vectorInput";
	
	public static final String CHECKBOX = "@checkbox";
	
	public static final String ANIMATION_SPEED = "@animationDelay";
	
	public static final String FUNCTION = "@function";
	
	public static final String RADIOGROUP_START = "@radiogroupStart";
	
	public static final String RADIOGROUP_STOP = "@radiogroupStop";
	
	public static final String RBUTTON = "@rbutton";
	
	public static final String PARAM_LEFT = "<";
	
	public static final String PARAM_RIGHT = ">";
}
