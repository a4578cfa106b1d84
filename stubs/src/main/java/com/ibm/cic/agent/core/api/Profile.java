/*
 * Stand-in for a profile that IBM Installation Manager hands to a panel.
 */
package com.ibm.cic.agent.core.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A plain profile that keeps common data and each offering's data in memory.
 */
public class Profile implements IProfile {
	private final Map<String, String> m_userData = new HashMap<String, String>();
	private final Map<String, Map<String, String>> m_offeringUserData = new HashMap<String, Map<String, String>>();

	@Override
	public void setOfferingUserData(String a_key, String a_value, String a_offeringId) {
		m_offeringUserData.computeIfAbsent(a_offeringId, id -> new HashMap<String, String>()).put(a_key, a_value);
	}

	@Override
	public String getOfferingUserData(String a_key, String a_offeringId) {
		return m_offeringUserData.getOrDefault(a_offeringId, Collections.<String, String>emptyMap()).get(a_key);
	}

	@Override
	public void setUserData(String a_key, String a_value) {
		m_userData.put(a_key, a_value);
	}

	@Override
	public String getUserData(String a_key) {
		return m_userData.get(a_key);
	}
}
