/*
 * Stand-in for the agent that IBM Installation Manager hands to a panel.
 * In Installation Manager the offering's own rule validates data; here whoever creates the agent gives it.
 */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

import java.util.Map;
import java.util.function.Function;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A plain agent that validates data with a given rule.
 */
public class Agent implements IAgent {
	private final Function<Map<String, String>, IStatus> m_rule;

	/**
	 * @param a_rule the validation rule, or null to accept all data
	 */
	public Agent(Function<Map<String, String>, IStatus> a_rule) {
		m_rule = a_rule;
	}

	@Override
	public IStatus validateOfferingUserData(IOffering a_offering, Map<String, String> a_data) {
		return validateCommonData(a_data);
	}

	@Override
	public IStatus validateCommonData(Map<String, String> a_data) {
		return m_rule == null ? Status.OK_STATUS : m_rule.apply(a_data);
	}
}
