package com.ibm.imcc.panel.utils;

import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.common.core.model.IOffering;

/**
 * The CustomPanelUtils class provides convenience methods for custom panel creation. These
 * common utility functions can be used by Custom Panels. For text UI convenience methods, see
 * the TextCustomPanelUtils API.
 *
 */
public class CustomPanelUtils {
    /**
     * Using this call (and the returned ILogger instance), a CEA can request log messages that will be
     * recorded in the agent log file.
     */
    public static ILogger getIMLogger(String className) {
        // Returns whatever IMLogger gives for this class name, so messages are logged under that
        // name.
        return IMLogger.getLogger(className);
    }
    
    /**
     * Given an array of agent jobs, and an offering ID, return the corresponding AgentJob from the array,
     * or null if there is no matching Agent Job.
     */
    public static IAgentJob getMyJob(String offeringId, IAgentJob[] profileJobs) {
        // A null array counts as no match.
        if(profileJobs == null) return null;
        // The first job whose offering id equals offeringId wins. Jobs with no offering are
        // skipped, and a null offeringId never matches.
        for (int i = 0; i < profileJobs.length; i++) {
            IOffering o = profileJobs[i].getOffering();
            if (o != null && o.getIdentity().getId().equals(offeringId)) {
                return profileJobs[i]; 
            }
        }
        return null;
    }
}
