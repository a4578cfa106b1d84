/*
 * Stand-in for IBM Installation Manager's agent API, written from this library's calls.
 * The host hands a panel its jobs; see AgentJob for the plain one used here.
 */
package com.ibm.cic.agent.core.api;

import com.ibm.cic.common.core.model.IOffering;

/**
 * A job of the agent: an offering to be installed in a profile.
 */
public interface IAgentJob {
	/**
	 * @return the job's offering, or null if it has none
	 */
	public IOffering getOffering();

	/**
	 * @return the profile the job works on
	 */
	public IProfile getAssociatedProfile();
}
