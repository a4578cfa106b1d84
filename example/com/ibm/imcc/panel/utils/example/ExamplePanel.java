/*
 * Runs a console panel from main against a plain agent, one profile and two jobs, then prints what
 * got stored. The agent validates with validate, and both jobs share the profile. getMyJob picks
 * the job whose offering id matches, so offering prompts store under that id while common prompts
 * store straight in the profile. The prompts cover free text, lettered lists and numbered lists,
 * each for offering data and for common data, and the printout reads back every key in COMMON_KEYS
 * and OFFERING_KEYS.
 */
package com.ibm.imcc.panel.utils.example;

import com.ibm.cic.agent.core.api.Agent;
import com.ibm.cic.agent.core.api.AgentJob;
import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.agent.core.api.Profile;
import com.ibm.cic.common.core.model.Offering;
import com.ibm.imcc.panel.utils.CustomPanelUtils;
import com.ibm.imcc.panel.utils.TextCustomPanelUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The library's example: a console custom panel, run at the terminal on the stand-in for
 * IBM Installation Manager in stubs/, which plays the host that hands the panel its agent, jobs and profile.
 */
public class ExamplePanel {
	/**
	 * The job with this id is the one the offering prompts write to; the other id only appears in
	 * the printout.
	 */
	private static final String MY_OFFERING_ID = "com.example.server";
	private static final String OTHER_OFFERING_ID = "com.example.client";
	/**
	 * Keys read back for each offering at the end; they must match the keys the offering prompts
	 * use, or the printout shows null for them.
	 */
	private static final String[] OFFERING_KEYS = { "port", "mode", "heap" };
	private static final String[] COMMON_KEYS = { "installDir", "language", "logLevel" };

	/**
	 * Runs the panel: asks with each kind of prompt, then prints what the profile holds.
	 * @param a_args not used
	 */
	public static void main(String[] a_args) {
		// the host's part: an agent with the offering's rule, one profile, two jobs on it
		IAgent agent = new Agent(ExamplePanel::validate);
		IProfile profile = new Profile();
		IAgentJob[] jobs = {
				new AgentJob(new Offering(OTHER_OFFERING_ID), profile),
				new AgentJob(new Offering(MY_OFFERING_ID), profile) };

		// the panel's part
		CustomPanelUtils.getIMLogger(ExamplePanel.class.getName()).info("Example panel started");
		// Picks the second job, whose offering id is MY_OFFERING_ID; the first job is skipped
		// because its id differs.
		IAgentJob job = CustomPanelUtils.getMyJob(MY_OFFERING_ID, jobs);

		TextCustomPanelUtils.promptForOfferingDataText(agent, job, "port",
				"Enter the server's port (a number):", "9080", "");
		TextCustomPanelUtils.promptForCommonDataText(agent, profile, "installDir",
				"Enter the installation directory:", "/opt/example", "Press Enter for /opt/example.", false, null);
		TextCustomPanelUtils.promptForOfferingDataList(agent, job, "mode",
				"Choose the server's mode:", map("A", "Development", "B", "Production"), map("A", "dev", "B", "prod"), "A");
		// Choice C has a label but no value, so choosing it stores empty text, as the list tests
		// expect.
		TextCustomPanelUtils.promptForCommonDataList(agent, profile, "language",
				"Choose a language:", map("A", "English", "B", "French", "C", "No preference"), map("A", "en", "B", "fr"), "A",
				true, null);
		// The default "1" is an index into the labels, so pressing Enter picks Medium and stores
		// 2g.
		TextCustomPanelUtils.promptForOfferingDataListNumbered(agent, job, "heap",
				"Choose the heap size:", new String[] { "Small", "Medium", "Large" }, new String[] { "512m", "2g", "8g" }, "1",
				true, null);
		TextCustomPanelUtils.promptForCommonDataListNumbered(agent, profile, "logLevel",
				"Choose the log level:", new String[] { "Errors", "Warnings", "Everything" }, new String[] { "error", "warning", "all" }, "0");

		System.out.println();
		System.out.println("Common data:");
		for (String key : COMMON_KEYS) {
			System.out.println("    " + key + " = " + profile.getUserData(key));
		}
		for (IAgentJob each : jobs) {
			String id = each.getOffering().getIdentity().getId();
			System.out.println("Data of offering " + id + ":");
			for (String key : OFFERING_KEYS) {
				// The client offering never gets data, so each of its three keys prints as null,
				// because Profile returns null for keys it lacks.
				System.out.println("    " + key + " = " + profile.getOfferingUserData(key, id));
			}
		}
	}

	/**
	 * The agent applies this rule to offering data and common data alike, so it sees every
	 * prompt's map, but only a port entry is checked: "9080" passes, while "90a" or empty text
	 * fails the digits-only pattern. A map without a port, such as installDir's, passes.
	 */
	private static IStatus validate(Map<String, String> a_data) {
		String port = a_data.get("port");
		if (port != null && !port.matches("[0-9]+")) {
			return new Status(IStatus.ERROR, MY_OFFERING_ID, "The port must be a number, not \"" + port + "\".");
		}
		return Status.OK_STATUS;
	}

	/**
	 * Takes keys and values in alternating order and keeps them in that order; an odd count throws
	 * ArrayIndexOutOfBoundsException at the last key.
	 */
	private static Map<String, String> map(String... a_keysAndValues) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < a_keysAndValues.length; i += 2) {
			map.put(a_keysAndValues[i], a_keysAndValues[i + 1]);
		}
		return map;
	}
}
