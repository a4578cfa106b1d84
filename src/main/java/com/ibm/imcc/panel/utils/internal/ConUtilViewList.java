/*
 * Renders a description, one row per command with its label, and a footer showing the default
 * input. Command keys are upper-cased on the way in, matching the upper-cased lookup of typed
 * input in the list prompt. Rows follow HashMap iteration order, so they are not necessarily
 * sorted.
 */
package com.ibm.imcc.panel.utils.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ConUtilViewList extends ConUtilView {
    private String m_description;
    private Map<String, String> m_commandLabelMap;
    private String m_defaultInput;

    /**
     * Leaves the command map null, so present writes nothing until setCommandLabelMap is called.
     */
    public ConUtilViewList(String a_description, String a_defaultInput) {
        m_description = a_description;
        m_defaultInput = a_defaultInput;
    }

    public ConUtilViewList(String a_description, Map<String, String> a_map, String a_defaultInput) {
        m_description = a_description;
        m_commandLabelMap = convertMapKeyToUpperCase(a_map);
        m_defaultInput = a_defaultInput;
    }

    public void setCommandLabelMap(Map<String, String> a_map) {
        m_commandLabelMap = convertMapKeyToUpperCase(a_map);
    }

    public void present(ConUtilOutputFormatter a_output) {
        if (m_commandLabelMap != null) {
            // Display description
            if (m_description != null) {
                a_output.appendNTnl(m_description);
            }
            a_output.nl();

            Set<String> keySet = m_commandLabelMap.keySet();
            Iterator<String> keySetItr = keySet.iterator();
            while (keySetItr.hasNext()) {
                String command = keySetItr.next();
                String label = m_commandLabelMap.get(command);
                a_output.appendT(presentCommand(command));
                a_output.appendNTnl(label);
            }
            a_output.nl();

            super.presentFooter(a_output, m_defaultInput);
        }
    }

    protected String presentCommand(String a_command) {
        // Right-aligns the command in four columns: "A" becomes "   A. ".
        return String.format("%4s. ", a_command);
    }

    /**
     * Keys that differ only by case collide; the one iterated last keeps its label.
     */
    private Map<String, String> convertMapKeyToUpperCase(Map<String, String> a_map) {
        Map<String, String> return_result = new HashMap<String, String>();
        Set<String> keys = a_map.keySet();
        Iterator<String> keysItr = keys.iterator();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            return_result.put(key.toUpperCase(), a_map.get(key));
        }
        return return_result;
    }

}
