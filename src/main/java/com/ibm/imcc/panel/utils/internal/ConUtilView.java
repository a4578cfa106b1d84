/*
 * Base for the console views; writes the shared input-prompt footer, the FOOTER arrow followed by
 * the default value in square brackets when one is given.
 */
package com.ibm.imcc.panel.utils.internal;

public class ConUtilView {
	
	protected void presentFooter(ConUtilOutputFormatter a_output, String a_defaultValue) {
		a_output.appendNT(ConUtilOutputFormatter.FOOTER);
		// if default value is not null/empty string, display it.
		if (a_defaultValue != null && a_defaultValue.length() > 0) {
			a_output.appendNT(ConUtilOutputFormatter.BRACKET_SQURE_OPEN);
			a_output.appendNT(a_defaultValue);
			a_output.appendNT(ConUtilOutputFormatter.BRACKET_SQURE_CLOSE);
		}
	}
}
