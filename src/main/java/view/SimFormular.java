/*
 * Contract for forms: a notification hook for a sending component and a method that returns the
 * form's parameters as a string.
 */
package view;

public interface SimFormular {
	public void komponenteNotify(Object sender);

	public String getFormularParams();

}
