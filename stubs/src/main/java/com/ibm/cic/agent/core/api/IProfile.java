/*
 * Stand-in for IBM Installation Manager's agent API, written from this library's calls.
 * The host hands a panel its profile; see Profile for the plain one used here.
 */
package com.ibm.cic.agent.core.api;

/**
 * A profile, which keeps common data and each offering's data.
 */
public interface IProfile {
	/**
	 * Stores a value for an offering.
	 * @param a_key the data key
	 * @param a_value the value
	 * @param a_offeringId the offering's id
	 */
	public void setOfferingUserData(String a_key, String a_value, String a_offeringId);

	/**
	 * @param a_key the data key
	 * @param a_offeringId the offering's id
	 * @return the value stored for the offering, or null
	 */
	public String getOfferingUserData(String a_key, String a_offeringId);

	/**
	 * Stores a common value.
	 * @param a_key the data key
	 * @param a_value the value
	 */
	public void setUserData(String a_key, String a_value);

	/**
	 * @param a_key the data key
	 * @return the common value, or null
	 */
	public String getUserData(String a_key);
}
