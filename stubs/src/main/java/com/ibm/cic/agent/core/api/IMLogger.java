/*
 * Stand-in for IBM Installation Manager's agent API, written from this library's calls.
 * It hands on to java.util.logging, which plays the agent's log here.
 */
package com.ibm.cic.agent.core.api;

import java.util.logging.Logger;

/**
 * The agent's loggers.
 */
public class IMLogger implements ILogger {
	private final Logger m_logger;

	private IMLogger(String a_className) {
		m_logger = Logger.getLogger(a_className);
	}

	/**
	 * @param a_className the name to record messages under
	 * @return a logger that records under that name
	 */
	public static ILogger getLogger(String a_className) {
		return new IMLogger(a_className);
	}

	@Override
	public void info(String a_message) {
		m_logger.info(a_message);
	}
}
