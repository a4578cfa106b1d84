/*
 * A list view whose commands are the zero-based indexes "0", "1" and so on of the given labels;
 * with no labels the map stays null and nothing is presented.
 */
package com.ibm.imcc.panel.utils.internal;

import java.util.HashMap;
import java.util.Map;

public class ConUtilViewListNumbered extends ConUtilViewList {
	public ConUtilViewListNumbered(String a_description, String[] a_labels, String a_defaultInput) {
		super(a_description, a_defaultInput);
		if (a_labels != null && a_labels.length > 0) {
			Map<String, String> map = new HashMap<String, String>();
			for (int i=0; i<a_labels.length; i++) {
				map.put(String.valueOf(i), a_labels[i]);
			}
			super.setCommandLabelMap(map);
		}
	}
}
