/*
 * Stand-in for a job that IBM Installation Manager hands to a panel.
 */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

/**
 * A plain job that ties an offering to its profile.
 */
public class AgentJob implements IAgentJob {
	private final IOffering m_offering;
	private final IProfile m_profile;

	/**
	 * @param a_offering the offering, or null
	 * @param a_profile the profile
	 */
	public AgentJob(IOffering a_offering, IProfile a_profile) {
		m_offering = a_offering;
		m_profile = a_profile;
	}

	@Override
	public IOffering getOffering() {
		return m_offering;
	}

	@Override
	public IProfile getAssociatedProfile() {
		return m_profile;
	}
}
