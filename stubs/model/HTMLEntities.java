/*
 * Stand-in for the third-party class HTMLEntities that the program used and that no registry
 * serves. Only the two static methods that Const calls; both hand on to Apache Commons Text.
 */
package model;

import org.apache.commons.text.StringEscapeUtils;

public class HTMLEntities {

	/** z.B. "ä" wird zu "&auml;" und "<" zu "&lt;" */
	public static String htmlentities(String text) {
		return StringEscapeUtils.escapeHtml4(text);
	}

	/** Umkehrung von htmlentities */
	public static String unhtmlentities(String text) {
		return StringEscapeUtils.unescapeHtml4(text);
	}
}
