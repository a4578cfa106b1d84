/*
 * Drives each prompt by replacing System.in and System.out, feeding answers as lines and checking
 * both the printed text and what lands in the profile. The agent's rule keeps a copy of every map
 * it is asked about and refuses the value "bad" under KEY, so tests can tell whether validation
 * ran and what it saw. answer runs one prompt on a fresh input stream. LineInputStream hands out
 * one line per read and throws once its answers run out, so a prompt that reads too far fails the
 * test.
 */
package com.ibm.imcc.panel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.cic.agent.core.api.Agent;
import com.ibm.cic.agent.core.api.AgentJob;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.Profile;
import com.ibm.cic.common.core.model.Offering;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The prompts as a panel calls them, answered through System.in a line per read, as at a terminal.
 */
public class TextCustomPanelUtilsTest {
	private static final String ID = "my.offering";
	private static final String KEY = "key";
	/**
	 * The refusal built from the rule's status message, followed by the pause line; the empty
	 * answer after "bad" in each refusal test is the Enter that this pause waits for.
	 */
	private static final String REFUSED = "Error: not accepted\n\nPress Enter to return.\n";

	/**
	 * The real streams, captured when the test object is built, which tearDown puts back after
	 * every test.
	 */
	private final PrintStream m_out = System.out;
	private final InputStream m_in = System.in;
	/**
	 * Grows across a test's prompts, so its last entry is the most recent validation.
	 */
	private final List<Map<String, String>> m_validated = new ArrayList<Map<String, String>>();
	private Profile m_profile;
	private IAgentJob m_job;
	private IAgent m_agent;

	@Before
	public void setUp() {
		m_profile = new Profile();
		m_job = new AgentJob(new Offering(ID), m_profile);
		// A copy is kept, so the record stays as the rule saw it even if the passed map changes
		// later.
		m_agent = new Agent(a_data -> {
			m_validated.add(new HashMap<String, String>(a_data));
			return "bad".equals(a_data.get(KEY)) ? new Status(IStatus.ERROR, ID, "not accepted") : Status.OK_STATUS;
		});
	}

	@After
	public void tearDown() {
		System.setOut(m_out);
		System.setIn(m_in);
	}

	@Test
	public void offeringTextStoresTheTypedAnswerUnderTheOffering() {
		String out = answer(() -> TextCustomPanelUtils.promptForOfferingDataText(m_agent, m_job, KEY, "Your name:", "def", ""), "Ann");

		// The question goes on its own line, and the default shows in brackets after the arrow.
		assertTrue(out, out.contains("Your name:\n-----> [def] "));
		assertEquals("Ann", m_profile.getOfferingUserData(KEY, ID));
		// Offering data must not spill into common data; the next test checks the reverse.
		assertNull(m_profile.getUserData(KEY));
	}

	@Test
	public void commonTextStoresTheDefaultOnEnter() {
		answer(() -> TextCustomPanelUtils.promptForCommonDataText(m_agent, m_profile, KEY, "Your name:", "def", ""), "");

		assertEquals("def", m_profile.getUserData(KEY));
		assertNull(m_profile.getOfferingUserData(KEY, ID));
	}

	@Test
	public void refusedTextShowsTheErrorWaitsForEnterAndAsksAgain() {
		// The answers: "bad" is refused, the empty line dismisses the error, and "good" is
		// accepted.
		String out = answer(() -> TextCustomPanelUtils.promptForOfferingDataText(m_agent, m_job, KEY, "Your name:", "def", ""), "bad", "", "good");
		assertTrue(out, out.contains(REFUSED));
		// Split with limit -1 keeps trailing pieces, so the number of parts minus one counts the
		// question: two here, once before the refusal and once after.
		assertEquals(2, out.split("Your name:", -1).length - 1);
		assertEquals("good", m_profile.getOfferingUserData(KEY, ID));

		Map<String, String> context = new HashMap<String, String>();
		context.put("other", "value");
		// The overload with a flag and a context map; the context must reach the rule together
		// with the answer.
		out = answer(() -> TextCustomPanelUtils.promptForCommonDataText(m_agent, m_profile, KEY, "Your name:", "def", "", true, context), "bad", "", "fine");
		assertTrue(out, out.contains(REFUSED));
		assertEquals("fine", m_profile.getUserData(KEY));
		assertEquals("value", m_validated.get(m_validated.size() - 1).get("other"));
	}

	@Test
	public void textWithoutValidationDoesNotAskTheAgent() {
		// With the flag false and no context, "bad" is stored as typed and the rule is never
		// called, which the empty m_validated proves.
		answer(() -> TextCustomPanelUtils.promptForOfferingDataText(m_agent, m_job, KEY, "Your name:", "def", "", false, null), "bad");
		answer(() -> TextCustomPanelUtils.promptForCommonDataText(m_agent, m_profile, KEY, "Your name:", "def", "", false, null), "bad");

		assertEquals("bad", m_profile.getOfferingUserData(KEY, ID));
		assertEquals("bad", m_profile.getUserData(KEY));
		assertTrue(m_validated.isEmpty());
	}

	@Test
	public void offeringListTakesALowerCaseCommand() {
		// Commands are letters, and lower-case "b" still selects B.
		String out = answer(() -> TextCustomPanelUtils.promptForOfferingDataList(m_agent, m_job, KEY, "Pick:", labels(), values(), "A"), "b");

		assertTrue(out, out.contains("   A. Apple\n   B. Banana\n"));
		assertEquals("banana", m_profile.getOfferingUserData(KEY, ID));
	}

	@Test
	public void commonListRejectsAnUnknownCommandAndAsksAgain() {
		// "z" is no command, so the list is shown again and "a" then chooses.
		String out = answer(() -> TextCustomPanelUtils.promptForCommonDataList(m_agent, m_profile, KEY, "Pick:", labels(), values(), "A"), "z", "a");

		assertTrue(out, out.contains("Invalid command: z\n\n"));
		assertEquals(2, out.split("Pick:", -1).length - 1);
		assertEquals("apple", m_profile.getUserData(KEY));
	}

	@Test
	public void listCommandWithoutValueStoresEmptyText() {
		// Default C has a label but no entry in values(), so Enter stores empty text, not null.
		answer(() -> TextCustomPanelUtils.promptForCommonDataList(m_agent, m_profile, KEY, "Pick:", labels(), values(), "C", false, null), "");

		assertEquals("", m_profile.getUserData(KEY));
	}

	@Test
	public void refusedListValueShowsTheErrorAndAsksAgain() {
		Map<String, String> values = values();
		// B now maps to the refused value, so choosing it takes the same path of error and pause
		// as a refused text answer.
		values.put("B", "bad");
		String out = answer(() -> TextCustomPanelUtils.promptForOfferingDataList(m_agent, m_job, KEY, "Pick:", labels(), values, "A", true, null), "b", "", "a");

		assertTrue(out, out.contains(REFUSED));
		assertEquals("apple", m_profile.getOfferingUserData(KEY, ID));
	}

	@Test
	public void numberedListsStoreTheValueAtTheChosenIndex() {
		String[] labels = { "Small", "Medium", "Large" };
		String[] values = { "s", "m", "l" };
		// Numbered answers index the parallel arrays: "2" selects Large and stores "l".
		String out = answer(() -> TextCustomPanelUtils.promptForOfferingDataListNumbered(m_agent, m_job, KEY, "Size:", labels, values, "0"), "2");
		assertTrue(out, out.contains("   0. Small\n   1. Medium\n   2. Large\n"));
		assertEquals("l", m_profile.getOfferingUserData(KEY, ID));

		answer(() -> TextCustomPanelUtils.promptForCommonDataListNumbered(m_agent, m_profile, KEY, "Size:", labels, values, "0", true, null), "1");
		assertEquals("m", m_profile.getUserData(KEY));
	}

	@Test
	public void answersPastedAtOnceReachEachPrompt() {
		// Output is discarded, since only the stored values matter here.
		System.setOut(new PrintStream(new ByteArrayOutputStream()));
		// Both answers sit in one pasted stream that available() reports as waiting, so the first
		// prompt must leave "b" unread for the second.
		System.setIn(new LineInputStream("Ann\nb\n", true));
		TextCustomPanelUtils.promptForOfferingDataText(m_agent, m_job, KEY, "Your name:", "def", "");
		TextCustomPanelUtils.promptForCommonDataList(m_agent, m_profile, KEY, "Pick:", labels(), values(), "A");

		assertEquals("Ann", m_profile.getOfferingUserData(KEY, ID));
		assertEquals("banana", m_profile.getUserData(KEY));
	}

	/**
	 * Insertion order fixes the printed order A, B, C.
	 */
	private static Map<String, String> labels() {
		Map<String, String> labels = new LinkedHashMap<String, String>();
		labels.put("A", "Apple");
		labels.put("B", "Banana");
		labels.put("C", "Cherry");
		return labels;
	}

	/**
	 * Has no entry for C, which the test of a command without a value relies on.
	 */
	private static Map<String, String> values() {
		Map<String, String> values = new HashMap<String, String>();
		values.put("A", "apple");
		values.put("B", "banana");
		return values;
	}

	/**
	 * Runs a prompt with the given lines as the user's answers, and returns what it printed.
	 */
	private static String answer(Runnable a_prompt, String... a_lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on, and the flush after run ensures every printed byte is in out before it
		// is read.
		System.setOut(new PrintStream(out, true));
		// Lines are joined with newlines plus a final one, so the answers "bad", "", "good" arrive
		// as three lines, the middle one empty.
		System.setIn(new LineInputStream(String.join("\n", a_lines) + "\n", false));
		a_prompt.run();
		System.out.flush();
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Hands over at most one line per read, as a terminal does, and fails a prompt that asks for more answers than given.
	 * Pasted answers are all available at once, as at a terminal; typed ones are not.
	 */
	private static class LineInputStream extends InputStream {
		private final byte[] m_bytes;
		private final boolean m_pasted;
		/**
		 * Index of the next byte to hand out.
		 */
		private int m_position;

		LineInputStream(String a_text, boolean a_pasted) {
			m_bytes = a_text.getBytes(StandardCharsets.UTF_8);
			m_pasted = a_pasted;
		}

		@Override
		public int available() {
			// Reports nothing waiting for typed answers and every remaining byte for pasted ones.
			return m_pasted ? m_bytes.length - m_position : 0;
		}

		@Override
		public int read() {
			byte[] one = new byte[1];
			// Goes through the bulk read, so running out throws here too instead of returning -1.
			return read(one, 0, 1) < 0 ? -1 : one[0];
		}

		@Override
		public int read(byte[] a_buffer, int a_offset, int a_length) {
			// Throws instead of returning -1, so a prompt that reads past the last answer fails at
			// once rather than seeing end of input.
			if (m_position >= m_bytes.length) {
				throw new IllegalStateException("the prompt asked for more answers than given");
			}
			int count = 0;
			while (count < a_length && m_position < m_bytes.length) {
				a_buffer[a_offset + count++] = m_bytes[m_position];
				// The newline is handed out, then the read stops: from the pasted "Ann", "b"
				// stream, a large read first gets "Ann" and its newline (4 bytes), then "b" and
				// its newline (2 bytes).
				if (m_bytes[m_position++] == '\n') {
					break;
				}
			}
			return count;
		}
	}
}
