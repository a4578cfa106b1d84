/*
 * Console I/O contract: read one answer with a fallback default, print formatted text, return it.
 */
package com.ibm.imcc.panel.utils.internal;

public interface IConUtilIO {
	public boolean getUserInput(String a_default);

	public void display(ConUtilOutputFormatter a_output);

	public String getString();

	public int getInteger() throws NumberFormatException;
}
