/*
 * Tests that getMyJob finds the job by offering id and returns null when none fits, and that
 * getIMLogger records through java.util.logging under the given name.
 */
package com.ibm.imcc.panel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ibm.cic.agent.core.api.AgentJob;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.Profile;
import com.ibm.cic.common.core.model.Offering;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class CustomPanelUtilsTest {
	@Test
	public void getMyJobFindsTheJobOfTheOfferingOrNull() {
		Profile profile = new Profile();
		// A job without an offering comes first, so the lookup has to pass over it without reading
		// an id.
		IAgentJob noOffering = new AgentJob(null, profile);
		IAgentJob first = new AgentJob(new Offering("first"), profile);
		IAgentJob mine = new AgentJob(new Offering("mine"), profile);
		IAgentJob[] jobs = { noOffering, first, mine };

		assertSame(mine, CustomPanelUtils.getMyJob("mine", jobs));
		// A missing id and a null job array must both give null rather than an exception.
		assertNull(CustomPanelUtils.getMyJob("other", jobs));
		assertNull(CustomPanelUtils.getMyJob("mine", null));
	}

	@Test
	public void getIMLoggerRecordsUnderTheGivenName() {
		String name = CustomPanelUtilsTest.class.getName();
		final List<LogRecord> records = new ArrayList<LogRecord>();
		Logger logger = Logger.getLogger(name);
		// Keeps the record away from parent handlers, so the test prints nothing. The local
		// reference keeps this named logger alive, so a lookup by the same name returns this
		// instance and its handler.
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord a_record) {
				records.add(a_record);
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});

		CustomPanelUtils.getIMLogger(name).info("panel started");

		// Exactly one record shows the message is logged once.
		assertEquals(1, records.size());
		assertEquals(name, records.get(0).getLoggerName());
		assertEquals("panel started", records.get(0).getMessage());
	}
}
