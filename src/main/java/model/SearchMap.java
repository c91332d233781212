package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import view.Formular;

/**
 * Map, mit der die Formulare abgespeichert werden, nach denen gesucht wird. Die
 * Klasse ist als Singleton klasse konzipiert
 * */
public class SearchMap extends HashMap<Formular, String> {

	private static final long serialVersionUID = 1L;
	private static SearchMap map = null;
	private SearchMap(){
		
	}
	/**
	 * Created on first use; every caller shares the same map.
	 */
	public static SearchMap getInstance(){
		if (map == null){
			map = new SearchMap();
		}
		return map;
	}
	/**
	 * Returns a new list of the keys in HashMap order, which is unspecified; changing the list
	 * does not change the map.
	 */
	public ArrayList<Formular> getFormsList(){
		ArrayList<Formular> result = new ArrayList<Formular>();
		Set<Formular> keys = this.keySet();
		for (Formular f : keys){
			result.add(f);
		}
		return result;
	}
}
