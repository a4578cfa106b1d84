/*
 * Stand-in for IBM Installation Manager's model API, written from this library's calls.
 */
package com.ibm.cic.common.core.model;

/**
 * What identifies an offering.
 */
public interface IIdentity {
	/**
	 * @return the id
	 */
	public String getId();
}
