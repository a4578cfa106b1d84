/*
 * Renders an error screen from either a plain message or an IStatus, then a return hint and a
 * footer with no default, leaving the caller to wait for Enter.
 */
package com.ibm.imcc.panel.utils.internal;

import org.eclipse.core.runtime.IStatus;

public class ConUtilViewError extends ConUtilView {
    private String m_errorMsg;
    private IStatus m_errorStatus;

    public ConUtilViewError(String a_errorMsg) {
        m_errorMsg = a_errorMsg;
    }

    public ConUtilViewError(IStatus a_errorStatus) {
        m_errorStatus = a_errorStatus;
    }

    public void present(ConUtilOutputFormatter a_output) {
        if (m_errorMsg != null || m_errorStatus != null) {
            // A message given as text wins over the status; with neither set, nothing is written.
            String msgToDisplay = m_errorMsg;
            if (msgToDisplay == null) {
                msgToDisplay = m_errorStatus.getMessage();
            }
            a_output.appendNT(Messages.ConUtilViewError_Error);
            a_output.appendNTnl(msgToDisplay);
            a_output.nl();
            a_output.appendNTnl(Messages.ConUtilViewError_Return);
            super.presentFooter(a_output, "");
        }
    }
}
