/*
 * Stand-in for IBM Installation Manager's model API, written from this library's calls.
 * The host hands a panel its offerings; see Offering for the plain one used here.
 */
package com.ibm.cic.common.core.model;

/**
 * An offering: a product that Installation Manager installs.
 */
public interface IOffering {
	/**
	 * @return the offering's identity
	 */
	public IIdentity getIdentity();
}
