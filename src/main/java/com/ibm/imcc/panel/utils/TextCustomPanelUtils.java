package com.ibm.imcc.panel.utils;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.imcc.panel.utils.internal.ConUtilIO;
import com.ibm.imcc.panel.utils.internal.ConUtilOutputFormatter;
import com.ibm.imcc.panel.utils.internal.ConUtilViewError;
import com.ibm.imcc.panel.utils.internal.ConUtilViewList;
import com.ibm.imcc.panel.utils.internal.ConUtilViewText;
import com.ibm.imcc.panel.utils.internal.Messages;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * The TextCustomPanelUtils class provides convenience methods for using a text-based,
 * console Custom Panel. These common utility functions can be used by Custom Panels to prompt
 * the user for text data.
 *
 */
public class TextCustomPanelUtils {	
	/**
	 * Prompts the user for free-format text input. The supplied data is stored for the provided offering.
	 * @param a_agent the agent
	 * @param a_job The job in which to store the supplied data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_defaultInput the default value
	 * @param a_defaultInputDescription the description to display for the default value
	 * @param a_performValidation whether or not to perform validation. 
	 * @param a_validationContext optional - contextual data to send to the agent during validation
	 */
	public static void promptForOfferingDataText(
			IAgent a_agent, 
			IAgentJob a_job, 
			String a_dataKey, 
			String a_description, 
			String a_defaultInput, 
			String a_defaultInputDescription, 
			boolean a_performValidation, 
			Map<String, String> a_validationContext) {
		// a_job must be non-null, since its associated profile is the store target and its
		// offering is what validation and storage use.
		promptForText(a_agent, a_job, a_job.getAssociatedProfile(), a_dataKey, a_description, a_defaultInput, a_defaultInputDescription, a_performValidation, a_validationContext, true);
	}
	
	/**
	 * Prompts the user for free-format text input. The supplied data is stored for the provided offering.
	 * @param a_agent the agent
	 * @param a_job The job in which to store the supplied data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_defaultInput the default value
	 * @param a_defaultInputDescription the description to display for the default value
	 */
	public static void promptForOfferingDataText(
			IAgent a_agent, 
			IAgentJob a_job, 
			String a_dataKey, 
			String a_description, 
			String a_defaultInput, 
			String a_defaultInputDescription) {
		// Validation is on by default in this overload, with no extra context.
		promptForText(a_agent, a_job, a_job.getAssociatedProfile(), a_dataKey, a_description, a_defaultInput, a_defaultInputDescription, true, null, true);
	}
	
	/**
	 * Prompts the user for free-format text input. The supplied data is stored at the agent level, a.k.a., common data.
	 * @param a_agent the agent
	 * @param a_profile The profile in which to store the data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_defaultInput the default value
	 * @param a_defaultInputDescription the description to display for the default value
	 * @param a_performValidation whether or not to perform validation. 
	 * @param a_validationContext optional - contextual data to send to the agent during validation
	 */
	public static void promptForCommonDataText(IAgent a_agent, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			String a_defaultInput, 
			String a_defaultInputDescription,
			boolean a_performValidation,
			Map<String, String> a_validationContext) {
		// No job is passed for common data. promptForText reads a_job only when a_useOfferingData
		// is true, so null is never dereferenced here.
		promptForText(a_agent, null, a_profile, a_dataKey, a_description, a_defaultInput, a_defaultInputDescription, a_performValidation, a_validationContext, false);
		
	}
	
	/**
	 * Prompts the user for free-format text input. The supplied data is stored at the agent level, a.k.a., common data.
	 * @param a_agent the agent
	 * @param a_profile The profile in which to store the data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_defaultInput the default value
	 * @param a_defaultInputDescription the description to display for the default value
	 */
	public static void promptForCommonDataText(IAgent a_agent, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			String a_defaultInput, 
			String a_defaultInputDescription) {
		// Validation is on by default in this overload, with no extra context.
		promptForText(a_agent, null, a_profile, a_dataKey, a_description, a_defaultInput, a_defaultInputDescription, true, null, false);
		
	}
	
	/**
	 * Shared loop for all text prompts. It keeps asking until validation returns neither ERROR nor
	 * CANCEL, then stores the last answer. With validation off, status stays OK and the loop runs
	 * exactly once.
	 */
	private static void promptForText(
			IAgent a_agent, 
			IAgentJob a_job, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			String a_defaultInput, 
			String a_defaultInputDescription, 
			boolean a_performValidation, 
			Map<String, String> a_validationContext, 
			boolean a_useOfferingData) {
		ConUtilIO simpleIO = new ConUtilIO();
		ConUtilOutputFormatter outputFormatter = new ConUtilOutputFormatter();
		ConUtilViewText textView = 
		new ConUtilViewText(
				a_description, 
				a_defaultInput,
				a_defaultInputDescription);
		// The prompt is rendered once into the formatter and redisplayed unchanged on every retry.
		textView.present(outputFormatter);
		String userInput = "";
		// Starts as OK so that, with validation off, the loop condition ends after the first
		// answer.
		IStatus status = Status.OK_STATUS;
		// prompt user for command
		do {
			// display text prompt
		    simpleIO.display(outputFormatter);
			// wait for user to provide input
			simpleIO.getUserInput(a_defaultInput);
			// get input string
			userInput = simpleIO.getString();
			// The answer is added to the context under a_dataKey, so the agent validates it
			// alongside any caller-supplied entries.
			if (a_performValidation) {
				if (a_validationContext == null) {
					// A fresh map is made only when none was given. A caller's map is modified in
					// place and keeps the last entered value under a_dataKey.
					a_validationContext = new HashMap<String, String>();
				}
				a_validationContext.put(a_dataKey, userInput);
				if (a_useOfferingData) {
					IOffering offering = a_job.getOffering();
					status = a_agent.validateOfferingUserData(
							offering, 
							a_validationContext);
				} else {
					status = a_agent.validateCommonData(a_validationContext);
				}
				// WARNING and INFO statuses are accepted. Only ERROR and CANCEL force another
				// prompt.
				if (isErrorOrCancelStatus(status)) {
					//ERROR
					// display it to the user
					ConUtilOutputFormatter errorOutputFormatter = new ConUtilOutputFormatter();
					ConUtilViewError errorView = new ConUtilViewError(status);
					errorView.present(errorOutputFormatter);
					simpleIO.display(errorOutputFormatter);
					// Waits for Enter so the error stays visible before the prompt is shown again.
					// Whatever is typed here is discarded.
					simpleIO.getUserInput("");
				}
			}
		} while (isErrorOrCancelStatus(status));
		// Storage happens only after the loop, so nothing is written for an answer that failed
		// validation.
		if (a_useOfferingData) {
			IOffering offering = 
				a_job.getOffering();
			// Offering data is keyed by both a_dataKey and the offering id, so the same key can
			// hold different values per offering.
			a_profile.setOfferingUserData(a_dataKey, userInput, offering.getIdentity().getId());
		} else {
			a_profile.setUserData(a_dataKey, userInput);
		}
	}
	
	/**
	 * Prompts the user for input from a list of commands.
	 * @param a_agent the agent
	 * @param a_job The job in which to store the supplied data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_commandToDescriptionMap the valid commands and the descriptions for each of those commands. 
	 * @param a_commandToValueMap the values for each of the valid commands
	 * @param a_defaultValue the default command value
	 * @param a_performValidation whether or not to perform validation. 
	 * @param a_validationContext optional - contextual data to send to the agent during validation
	 */
	public static void promptForOfferingDataList(
			IAgent a_agent, 
			IAgentJob a_job, 
			String a_dataKey, 
			String a_description, 
			Map<String, String> a_commandToDescriptionMap, 
			Map<String, String> a_commandToValueMap, 
			String a_defaultValue,
			boolean a_performValidation,
			Map<String, String> a_validationContext) {
		// a_job must be non-null, since its associated profile is where the choice is stored.
		promptForList(a_agent, a_job, a_job.getAssociatedProfile(), a_dataKey, a_description, a_commandToDescriptionMap, a_commandToValueMap, a_defaultValue, a_performValidation, a_validationContext, true);
	}
	
	/**
	 * Prompts the user for input from a list of commands.
	 * @param a_agent the agent
	 * @param a_profile The profile in which to store the data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_commandToDescriptionMap the valid commands and the descriptions for each of those commands. 
	 * @param a_commandToValueMap the values for each of the valid commands
	 * @param a_defaultValue the default command value
	 * @param a_performValidation whether or not to perform validation. 
	 * @param a_validationContext optional - contextual data to send to the agent during validation
	 */
	public static void promptForCommonDataList(
			IAgent a_agent, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			Map<String, String> a_commandToDescriptionMap, 
			Map<String, String> a_commandToValueMap, 
			String a_defaultValue,
			boolean a_performValidation,
			Map<String, String> a_validationContext) {
		// No job for common data. The job is touched only on the offering-data path.
		promptForList(a_agent, null, a_profile, a_dataKey, a_description, a_commandToDescriptionMap, a_commandToValueMap, a_defaultValue, a_performValidation, a_validationContext, false);
	}
	
	/**
	 * Prompts the user for input from a list of commands. The supplied data is stored for the provided offering.
	 * @param a_agent the agent
	 * @param a_job The job in which to store the supplied data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_commandToDescriptionMap the valid commands and the descriptions for each of those commands. 
	 * @param a_commandToValueMap the values for each of the valid commands
	 * @param a_defaultValue the default command value
	 */
	public static void promptForOfferingDataList(
			IAgent a_agent, 
			IAgentJob a_job, 
			String a_dataKey, 
			String a_description, 
			Map<String, String> a_commandToDescriptionMap, 
			Map<String, String> a_commandToValueMap, 
			String a_defaultValue) {
		// Validation is on by default in this overload, with no extra context.
		promptForList(a_agent, a_job, a_job.getAssociatedProfile(), a_dataKey, a_description, a_commandToDescriptionMap, a_commandToValueMap, a_defaultValue, true, null, true);
	}
	
	/**
	 * Prompts the user for input from a list of commands. The supplied data is stored at the agent level, a.k.a., common data.
	 * @param a_agent the agent
	 * @param a_profile The profile in which to store the data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_commandToDescriptionMap the valid commands and the descriptions for each of those commands. 
	 * @param a_commandToValueMap the values for each of the valid commands
	 * @param a_defaultValue the default command value
	 */
	public static void promptForCommonDataList(
			IAgent a_agent, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			Map<String, String> a_commandToDescriptionMap, 
			Map<String, String> a_commandToValueMap, 
			String a_defaultValue) {
		// Validation is on by default in this overload, with no extra context.
		promptForList(a_agent, null, a_profile, a_dataKey, a_description, a_commandToDescriptionMap, a_commandToValueMap, a_defaultValue, true, null, false);
	}
	
	/**
	 * Shared loop for menu prompts. The user types a command key, and the mapped value from
	 * a_commandToValueMap is what gets validated and stored. The loop repeats on an unknown key or
	 * on an ERROR or CANCEL validation result.
	 */
	private static void promptForList(
			IAgent a_agent, 
			IAgentJob a_job, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			Map<String, String> a_commandToDescriptionMap, 
			Map<String, String> a_commandToValueMap, 
			String a_defaultValue, 
			boolean a_performValidation, 
			Map<String, String> a_validationContext, 
			boolean a_useOfferingData) {
		ConUtilIO simpleIO = new ConUtilIO();
		ConUtilOutputFormatter outputFormatter = new ConUtilOutputFormatter();
		String newInput = null;
		ConUtilViewList listView = 
				new ConUtilViewList(
						a_description, 
						a_commandToDescriptionMap, 
						a_defaultValue);
				// The menu is rendered once and redisplayed on each retry. ConUtilViewList
				// upper-cases the keys for display only.
				listView.present(outputFormatter);
		// Membership is tested against the raw keys of a_commandToDescriptionMap using upper-cased
		// input, so only upper-case or non-letter keys (such as the digit keys of the numbered
		// form) can be chosen.
		Set<String> commands = a_commandToDescriptionMap.keySet();
		String userInput = "";
		IStatus status = Status.OK_STATUS;
		do {
			// display menu
			simpleIO.display(outputFormatter);
			// wait for user to provide input
			simpleIO.getUserInput(a_defaultValue);
			// get input string
			newInput = simpleIO.getString();
			// check whether the command is valid
			if (!commands.contains(newInput.toUpperCase())) {
				//ERROR
				String errorMsg = NLS.bind(Messages.ConUtilViewError_Invalid_Command, newInput);
				// An unknown command is reported inline, with no Enter pause, before the menu is
				// shown again.
				simpleIO.display(errorMsg);
				simpleIO.display("\n");
				simpleIO.display("\n");
				// A synthetic ERROR keeps the loop going without calling the agent.
				status = generateErrorStatus(errorMsg);
			} else {
				//VALID INPUT
				userInput = "";
				// Resets the status from a previous failed attempt, so a valid pick with
				// validation off ends the loop.
				status = Status.OK_STATUS;
				// Values are looked up by the same upper-cased key. A valid command with no value
				// stores the empty string.
				String tmpUserInput = a_commandToValueMap.get(newInput.toUpperCase());
				if (tmpUserInput != null) {
					userInput = tmpUserInput;
				}
				if (a_performValidation) {
					// Creates a map only when none was given. A caller's map is changed in place.
					if (a_validationContext == null) {
						a_validationContext = new HashMap<String, String>();
					}
					a_validationContext.put(a_dataKey, userInput);
					if (a_useOfferingData) {
						IOffering offering = a_job.getOffering();
						status = a_agent.validateOfferingUserData(
								offering, 
								a_validationContext);
					} else {
						status = a_agent.validateCommonData(a_validationContext);
					}
					// Only ERROR and CANCEL are treated as failures. WARNING and INFO pass.
					if (isErrorOrCancelStatus(status)) {
						//ERROR
						// display it to the user
						ConUtilOutputFormatter errorOutputFormatter = new ConUtilOutputFormatter();
						ConUtilViewError errorView = new ConUtilViewError(status);
						errorView.present(errorOutputFormatter);
						simpleIO.display(errorOutputFormatter);
						// Pauses until Enter so the error can be read. The typed text is ignored.
						simpleIO.getUserInput("");
					}
				}
			}
		} while (isErrorOrCancelStatus(status));
		// Only a choice that passed every check reaches this point and is stored.
		if (a_useOfferingData) {
			IOffering offering = 
				a_job.getOffering();
			// Stored per offering id, so the same key can differ between offerings.
			a_profile.setOfferingUserData(a_dataKey, userInput, offering.getIdentity().getId());
		} else {
			a_profile.setUserData(a_dataKey, userInput);
		}
	}
	
	/**
	 * Prompts the user for input from a numbered list of commands. The supplied data is stored for the provided offering.
	 * @param a_agent the agent
	 * @param a_job The job in which to store the supplied data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_labels the labels for each of the numbered commands
	 * @param a_values the values for each of the valid commands
	 * @param a_defaultValue the default command value
	 * @param a_performValidation whether or not to perform validation. 
	 * @param a_validationContext optional - contextual data to send to the agent during validation
	 */
	public static void promptForOfferingDataListNumbered(
			IAgent a_agent, 
			IAgentJob a_job, 
			String a_dataKey, 
			String a_description, 
			String[] a_labels, 
			String[] a_values, 
			String a_defaultValue,
			boolean a_performValidation,
			Map<String, String> a_validationContext) {
		// a_job must be non-null, since its associated profile receives the value.
		promptForListNumbered(a_agent, a_job, a_job.getAssociatedProfile(), a_dataKey, a_description, a_labels, a_values, a_defaultValue, a_performValidation, a_validationContext, true);
	}
	
	/**
	 * Prompts the user for input from a numbered list of commands. The supplied data is stored for the provided offering.
	 * @param a_agent the agent
	 * @param a_job The job in which to store the supplied data
	 * @param a_dataKey the data key to use to store the data in the job profile
	 * @param a_description the text shown to the user
	 * @param a_labels the labels for each of the numbered commands
	 * @param a_values the values for each of the valid commands
	 * @param a_defaultValue the default command value
	 */
	public static void promptForOfferingDataListNumbered(
			IAgent a_agent, 
			IAgentJob a_job, 
			String a_dataKey, 
			String a_description, 
			String[] a_labels, 
			String[] a_values, 
			String a_defaultValue) {
		// Validation is on by default, with no extra context.
		promptForListNumbered(a_agent, a_job, a_job.getAssociatedProfile(), a_dataKey, a_description, a_labels, a_values, a_defaultValue, true, null, true);
	}
	
	/**
	 * Prompts the user for input from a numbered list of commands. The supplied data is stored at the agent level, a.k.a., common data.
	 * @param a_agent the agent
	 * @param a_profile The profile in which to store the data
	 * @param a_dataKey the data key to use to store the data in the profile
	 * @param a_description the text shown to the user
	 * @param a_labels the labels for each of the numbered commands
	 * @param a_values the values for each of the valid commands
	 * @param a_defaultValue the default command value
	 * @param a_performValidation whether or not to perform validation. 
	 * @param a_validationContext optional - contextual data to send to the agent during validation
	 */
	public static void promptForCommonDataListNumbered(
			IAgent a_agent, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			String[] a_labels, 
			String[] a_values, 
			String a_defaultValue,
			boolean a_performValidation,
			Map<String, String> a_validationContext) {
		// Common data has no job. The job is read only when a_useOfferingData is true.
		promptForListNumbered(a_agent, null, a_profile, a_dataKey, a_description, a_labels, a_values, a_defaultValue, a_performValidation, a_validationContext, false);
	}
	
	/**
	 * Prompts the user for input from a numbered list of commands. The supplied data is stored at the agent level, a.k.a., common data.
	 * @param a_agent the agent
	 * @param a_profile The profile in which to store the data
	 * @param a_dataKey the data key to use to store the data in the profile
	 * @param a_description the text shown to the user
	 * @param a_labels the labels for each of the numbered commands
	 * @param a_values the values for each of the valid commands
	 * @param a_defaultValue the default command value
	 */
	public static void promptForCommonDataListNumbered(
			IAgent a_agent, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			String[] a_labels, 
			String[] a_values, 
			String a_defaultValue) {
		// Validation is on by default, with no extra context.
		promptForListNumbered(a_agent, null, a_profile, a_dataKey, a_description, a_labels, a_values, a_defaultValue, true, null, false);
	}
	
	/**
	 * Turns the two arrays into zero-based menus and delegates to promptForList. For example,
	 * labels {"Yes","No"} with values {"y","n"} show as 0 and 1, and typing 1 stores "n".
	 */
	private static void promptForListNumbered(
			IAgent a_agent, 
			IAgentJob a_job, 
			IProfile a_profile, 
			String a_dataKey, 
			String a_description, 
			String[] a_labels, 
			String[] a_values, 
			String a_defaultValue, 
			boolean a_performValidation, 
			Map<String, String> a_validationContext, 
			boolean a_useOfferingData) {
		// Labels and values are paired only by index. An index with a label but no value is still
		// selectable and stores the empty string.
		Map<String, String> valuesMap = new HashMap<String, String>();
		if (a_labels != null) {
			for (int i=0; i<a_labels.length; i++) {
				valuesMap.put(String.valueOf(i), a_labels[i]);
			}
		}
		// A null array yields an empty map. With no labels, every input is rejected as an unknown
		// command.
		Map<String, String> commandsMap = new HashMap<String, String>();
		if (a_values != null) {
			for (int i=0; i<a_values.length; i++) {
				commandsMap.put(String.valueOf(i), a_values[i]);
			}
		}
		
		promptForList(a_agent, a_job, a_profile, a_dataKey, a_description, valuesMap, commandsMap, a_defaultValue, a_performValidation, a_validationContext, a_useOfferingData);		
	}
	
	/**
	 * Uses severity matching, so a status with either bit set counts. OK, INFO and WARNING end the
	 * prompt loop.
	 */
	private static boolean isErrorOrCancelStatus(IStatus a_status) {
		if (a_status.matches(IStatus.ERROR) 
				|| a_status.matches(IStatus.CANCEL)) {
			return true;
		}
		return false;
	}
	
	private static IStatus generateErrorStatus(String a_message) {
		// Uses this package name as the plug-in id of the status.
		return new Status(IStatus.ERROR, "com.ibm.imcc.panel.utils", a_message);
	}
}
