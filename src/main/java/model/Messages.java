package model;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Liest die Texte der Oberfläche aus dem Bundle model/messages.properties.
 */
public class Messages {
	private static final String BUNDLE_NAME = "model.messages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * @return der Text zum Schlüssel, oder !key! falls der Schlüssel fehlt
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
