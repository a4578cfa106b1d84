/*
 * Renders a free-text prompt: the text, then either a footer showing the default input or, when a
 * default description is given, that description and a footer with no default.
 */
package com.ibm.imcc.panel.utils.internal;

public class ConUtilViewText extends ConUtilView {
	private String m_text;
	private String m_defaultInput;
	private String m_defaultInputDescription;

	public ConUtilViewText(String a_text, String a_defaultInput, String a_defaultInputDescription) {
		m_text = a_text;
		m_defaultInput = a_defaultInput;
		m_defaultInputDescription = a_defaultInputDescription;
	}

	public void present(ConUtilOutputFormatter a_output) {
		// A null text suppresses the whole view, footer included.
		if (m_text != null) {
			a_output.nl();
			a_output.appendNTnl(m_text);
			if (m_defaultInputDescription == null || m_defaultInputDescription.length() == 0) {
				super.presentFooter(a_output, m_defaultInput);
			} else {
				a_output.nl();
				a_output.appendNTnl(m_defaultInputDescription);
				a_output.nl();
				super.presentFooter(a_output, "");
			}
		}
	}
}
