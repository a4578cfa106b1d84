/*
 * Accumulates console text in a buffer that callers print through toString, with helpers for
 * newlines, centering, separator rules and indented lines. Indentation is a running count of
 * spaces, tab, that incTab and decTab move by tabIncrement (4 by default). appendT and appendTnl
 * prefix that indent, while the NT methods append with no indent. Width-aware helpers size
 * themselves from DISPLAY_WIDTH.
 */
package com.ibm.imcc.panel.utils.internal;

public class ConUtilOutputFormatter {
	private StringBuffer buffer;

	byte tab;
	byte tabIncrement = 4;

	public static int DISPLAY_WIDTH = 80;
	final public static String EQUALS = "=";
	final public static String EMPTY_STRING = "";
	final public static String DOT_SEPARATOR = ". ";
	final public static String COLUMN_SEPARATOR = " : ";
	final public static String USER_PROMPT = "> ";
	final public static String SEPARATOR_COMMA = ", ";
	final public static String LINE = "-------------------------------------------------------------------------------";
	private static String m_doubleLine;
	public final static String BRACKET_OPEN = "(";
	public final static String BRACKET_CLOSE = ") ";
	public final static String BRACKET_SQURE_OPEN = "[";
	public final static String BRACKET_SQURE_CLOSE = "] ";
	public final static String ANGLE_BRACKET_OPEN = "<";
	public final static String ANGLE_BRACKET_CLOSE = "> ";
	public static final String UNDERSCORE = "_";
	public static final String DASH_WITH_SPACES = " - ";
	public static final String SPACE = " ";
	public static final String CHECK_MARK = "X"; 
	public static final String RADIO_CHECK_MARK = "o"; 
	public static final char NEW_LINEC = '\n';
	public static final String NEW_LINES = "\n";
	public static final String TAB = "    ";
	public static final String ARROW = " --> ";
	public static final String SUB_PROGRESS_HEADER = "---- ";
	public static final String FOOTER = "-----> ";

	public ConUtilOutputFormatter() {
		buffer = new StringBuffer();
	}

	public void addDoubleLine() {
		appendNTnl(getDoubleLine());
	}

	/**
	 * Built on first call and cached in a static field, so a later change to DISPLAY_WIDTH does
	 * not resize it; the loop runs from 1 to DISPLAY_WIDTH - 1, so at width 80 the rule is 79 '='
	 * characters.
	 */
	public static String getDoubleLine() {
		if (m_doubleLine == null) {
			StringBuffer buf = new StringBuffer();
			for (int i = 1; i < DISPLAY_WIDTH; i++) {
				buf.append(EQUALS);
			}
			m_doubleLine = buf.toString();
		}
		return m_doubleLine;
	}

	/**
	 * Pads by half the spare width, rounded down: a 30-character message at width 80 gets 25
	 * spaces and a newline. A message of exactly the width is appended as-is and a longer one is
	 * cut to the width, both without a newline.
	 */
	public void center(String a_msg) {

		int len = a_msg.length();

		if (len == DISPLAY_WIDTH) {
			appendNT(a_msg);
		} else if (len > DISPLAY_WIDTH) {
			appendNT(a_msg.substring(0, DISPLAY_WIDTH));
		} else {
			int half = (DISPLAY_WIDTH - len) / 2;
			addSpace(half);
			appendNTnl(a_msg);
		}
	}

	/**
	 * Wraps a_msg into rows below DISPLAY_WIDTH minus the indent and separator length, breaking
	 * just after the last separator that starts before that limit, so each broken row keeps its
	 * separator. Each continuation row is indented one more tab step, and the steps are undone
	 * before the closing newline. Example: with tab 0 and ", " the limit is 78.
	 */
	public void fitMultirow(String a_msg, String a_separator) {
		int index = 0;
		int previous_index = index;
		int tabCount = 0; //cached tab count
		String str = a_msg;
		int max = DISPLAY_WIDTH - tab - a_separator.length();

		while (str.length() > max) {
			previous_index = index;
			while (index < max && index != -1) {
				previous_index = index + a_separator.length();
				index = str.indexOf(a_separator, previous_index);
			}
			index = previous_index;
			appendTnl(str.substring(0, index));
			incTab();
			tabCount++;
			str = str.substring(index);
			index = 0;
		}

		appendTnl(str);

		//popup to previous tab
		for (int i = 0; i < tabCount; i++) {
			decTab();
		}
		nl();
	}

	public void addSpace(int i) {
		for (; i > 0; i--) {
			buffer.append(" ");
		}
	}

	@Override
	public String toString() {
		return buffer.toString();
	}

	public void setTabIncrement(byte tbi) {
		tabIncrement = tbi;
	}

	public void incTab() {
		tab += tabIncrement;
	}

	public void decTab() {
		if (tab > 0)
			tab -= tabIncrement;
	}

	public void decTab(boolean force) {
		if (tab > 0 || force)
			tab -= tabIncrement;
	}

	public void appendNT(String... strings) {
		for (String s : strings) {
			appendNT(s);
		}
	}

	public void appendNT(String s) {
		buffer.append(s);
	}

	public void appendNT(char c) {
		buffer.append(c);
	}

	public void appendNTnl(String s) {
		appendNT(s);
		appendNT(NEW_LINEC);
	}

	public void appendTnl(String... s) {
		appendT(s);
		appendNT(NEW_LINEC);
	}

	public void appendT(String... s) {
		addSpace(tab);
		for (String ss : s) {
			appendNT(ss);
		}
	}

	public void nl() {
		appendNT(NEW_LINEC);
	}

	public void nl(int i) {
		for (int j = 0; j < i; j++) {
			nl();
		}
	}
}
