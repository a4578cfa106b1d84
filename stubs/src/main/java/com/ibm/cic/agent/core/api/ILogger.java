/*
 * Stand-in for IBM Installation Manager's agent API, written from this library's calls.
 */
package com.ibm.cic.agent.core.api;

/**
 * A logger that records into the agent's log.
 */
public interface ILogger {
	/**
	 * Records an informational message.
	 * @param a_message the message
	 */
	public void info(String a_message);
}
