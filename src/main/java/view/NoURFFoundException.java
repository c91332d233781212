/*
 * An unchecked exception that carries a message and adds no fields or behaviour.
 */
package view;

public class NoURFFoundException extends IllegalArgumentException{
	
	private static final long serialVersionUID = -7562396328304549106L;

	public NoURFFoundException(String param){
		super(param);
	}
}
