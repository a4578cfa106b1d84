/*
 * Stand-in for IBM Installation Manager's agent API, written from this library's calls.
 * The host hands a panel its agent; see Agent for the plain one used here.
 */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * The agent, which validates the data that a panel collects.
 */
public interface IAgent {
	/**
	 * Validates data for an offering.
	 * @param a_offering the offering the data is for
	 * @param a_data the data keys and values
	 * @return the validation's status
	 */
	public IStatus validateOfferingUserData(IOffering a_offering, Map<String, String> a_data);

	/**
	 * Validates common data.
	 * @param a_data the data keys and values
	 * @return the validation's status
	 */
	public IStatus validateCommonData(Map<String, String> a_data);
}
