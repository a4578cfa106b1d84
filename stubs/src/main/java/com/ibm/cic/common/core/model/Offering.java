/*
 * Stand-in for an offering that IBM Installation Manager hands to a panel.
 */
package com.ibm.cic.common.core.model;

/**
 * A plain offering, identified by its id.
 */
public class Offering implements IOffering, IIdentity {
	private final String m_id;

	/**
	 * @param a_id the offering's id
	 */
	public Offering(String a_id) {
		m_id = a_id;
	}

	@Override
	public IIdentity getIdentity() {
		return this;
	}

	@Override
	public String getId() {
		return m_id;
	}
}
