/*
 * Reads one trimmed answer line from standard input and prints prompt text to standard output for
 * the console panels.
 */
package com.ibm.imcc.panel.utils.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ConUtilIO implements IConUtilIO {
	// one reader for all answers: a reader reads ahead, and what it read is lost with it
	private static InputStream m_in;
	private static BufferedReader m_reader;
	private String m_inputLine;

	@Override
	public String getString() {
		return m_inputLine;
	}

	@Override
	public int getInteger() {
		// Throws NumberFormatException when the stored line is not an integer, including when it
		// is null.
		return Integer.parseInt(getString());
	}

	@Override
	public final boolean getUserInput(String a_defaultInput) {
		m_inputLine = null;
		// Rebuilds the shared reader only when System.in has been replaced, so input already
		// buffered is kept across instances.
		if (m_in != System.in) {
			m_in = System.in;
			m_reader = new BufferedReader(new InputStreamReader(m_in));
		}

		try {
			m_inputLine = m_reader.readLine();
			// End of stream or an I/O error returns false with m_inputLine left null; a blank or
			// all-space line yields a_defaultInput instead.
			if (m_inputLine == null) {
				return false;
			}

			m_inputLine = m_inputLine.trim();

			if (m_inputLine.length() == 0) {
				m_inputLine = a_defaultInput;
			}
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	@Override
	public void display(ConUtilOutputFormatter a_output) {
		display(a_output.toString());
	}

	public void display(String a_msg) {
		System.out.print(a_msg);
	}

}
