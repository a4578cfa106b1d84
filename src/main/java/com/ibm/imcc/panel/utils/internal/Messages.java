/*
 * Holds localized console strings; NLS fills each public static String field from the bundle entry
 * with the same name when the class loads.
 */
package com.ibm.imcc.panel.utils.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.imcc.panel.utils.internal.messages"; //$NON-NLS-1$

	public static String ConUtilViewError_Error;

	public static String ConUtilViewError_Return;

	public static String ConUtilViewError_Invalid_Command;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
