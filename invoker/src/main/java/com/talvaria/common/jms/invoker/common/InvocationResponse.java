package com.talvaria.common.jms.invoker.common;

import java.io.Serializable;

public class InvocationResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	private String invocationId;
	private String message;
	/**
	 * Typed Serializable so that the whole response, return value included, can be serialized.
	 */
	private Serializable returnObject;
	/**
	 * Defaults to 0, which matches no status code. A fresh response is therefore neither OK, error
	 * nor in progress, yet getStatusString reports it as OK.
	 */
	private int status;
	/**
	 * @return Returns the invocationId.
	 */
	public String getInvocationId() {
		return invocationId;
	}
	/**
	 * @return Returns the message.
	 */
	public String getMessage() {
		return message;
	}
	/**
	 * @return Returns the returnObject.
	 */
	public Serializable getReturnObject() {
		return returnObject;
	}
	/**
	 * @return Returns the status.
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * Returns the string form of the given status; unknown values yield OK.
	 */
	public static String getStatusString(int status) {
	    // Starting from OK is what makes every unlisted code, including the unset 0, come back as
	    // the OK string.
	    String result = IJMSInvokerConstants.RESPONSE_STATUS_OK_STRING;
	    switch (status) {
		    case IJMSInvokerConstants.RESPONSE_STATUS_ERROR:
		        result = IJMSInvokerConstants.RESPONSE_STATUS_ERROR_STRING;
		        break;
		    case IJMSInvokerConstants.RESPONSE_STATUS_IN_PROGRESS:
			    result = IJMSInvokerConstants.RESPONSE_STATUS_IN_PROGRESS_STRING;
			    break;
		    case IJMSInvokerConstants.RESPONSE_STATUS_OK:
			    result = IJMSInvokerConstants.RESPONSE_STATUS_OK_STRING;
			    break;
	    }
	    
	    return result;
	}
	/**
	 * @return true if it is in progress.
	 */
	public boolean isInProgress() {
		return getStatus() == IJMSInvokerConstants.RESPONSE_STATUS_IN_PROGRESS;
	}
	/**
	 * @return true if has returned from the server method without error.
	 */
	public boolean isOK() {
	    return getStatus() == IJMSInvokerConstants.RESPONSE_STATUS_OK;
	}
	/**
	 * @return true if it has returned from the server method and was in error
	 */
	public boolean isError() {
	    return getStatus() == IJMSInvokerConstants.RESPONSE_STATUS_ERROR;
	}
	/**
	 * @param invocationId The invocationId to set.
	 */
	public void setInvocationId(String invocationId) {
		this.invocationId = invocationId;
	}
	/**
	 * @param message The message to set.
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * @param returnObject The returnObject to set.
	 */
	public void setReturnObject(Serializable returnObject) {
		this.returnObject = returnObject;
	}
	/**
	 * @param status The status to set.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
}
