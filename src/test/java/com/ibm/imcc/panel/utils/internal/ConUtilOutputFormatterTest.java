/*
 * Checks how fitMultirow wraps a long list joined by separators: each break falls after the last
 * separator that fits, each continued line is indented four spaces more than the one before, and a
 * blank line ends the output.
 */
package com.ibm.imcc.panel.utils.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConUtilOutputFormatterTest {

	@Test
	public void fitMultirowBreaksEachRowAtTheLastSeparatorThatFits() {
		String row = "item00, item01, item02, item03, item04, item05, item06, item07, item08, ";
		ConUtilOutputFormatter output = new ConUtilOutputFormatter();
		output.fitMultirow(row + row + row + "item27, item28", ", ");

		assertEquals(row + "\n    " + row + "\n        " + row + "\n            item27, item28\n\n", output.toString());
	}
}
