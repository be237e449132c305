package com.talvaria.common.jms.invoker.common;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.UUID;

public class InvocationRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean ackRequested = true;
	private String className;
	/**
	 * Kept as ISO 8601 text. setExpirationTime formats the calendar into it, and getExpirationTime
	 * parses it back on each call.
	 */
	private String expirationTime;
	private String id;
	private String methodName;
	private InvocationParameter[] parameters;
	private String replySelector;
	private String requestQueueName;
	private String responseTopicName;
	/**
	 * Stays 0 unless it is set.
	 */
	private long transactionTimeout;
	private boolean waitForTransactionResponse = true;

	/**
	 * Through setId, the random UUID also becomes the default reply selector,
	 * JMSCorrelationID='<uuid>'.
	 */
	public InvocationRequest() {
	    setId(UUID.randomUUID().toString());
	}
	/**
	 * Allows the client to specify whether to receive a message saying it is 
	 * in progress.
	 */
	public boolean isAckRequested() {
	    return ackRequested;
	}
	
	/**
	 * @return Returns the className.
	 */
	public String getClassName() {
		return className;
	}
	/**
	 * Returns the time until which the server may work on the invocation,
	 * or null if none was set.
	 */
	public Calendar getExpirationTime() throws ParseException {
		if (expirationTime == null) {
		    return null;
		}
		// A null result from parse is treated as unreadable text and becomes a ParseException at
		// offset 0.
		Calendar result = ISO8601CalendarFormat.parse(expirationTime);
		if (result == null) {
		    throw new ParseException("Invalid calendar format: " + expirationTime + ". The calendar must be specified in ISO 8601 format - CCYY-MM-DDThh:mm:ss.SSS;Z", 0);
		}
		return result;
	}
	/**
	 * Uniquely identifies the call. Defaults to a random UUID.
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return Returns the methodName.
	 */
	public String getMethodName() {
		return methodName;
	}
	/**
	 * @return Returns the parameters.
	 */
	public InvocationParameter[] getParameters() {
		// The array itself is returned, not a copy, so changes the caller makes to it show up in
		// the request.
		return parameters;
	}
	/**
	 * Allows specifying the JMS Message Selector that defines which messages
	 * the publisher wants to receive about the status and results of the
	 * invocation.  By default, it will be set to JMSCorrelationID = id.
	 * @return the replySelector
	 */
	public String getReplySelector() {
		return replySelector;
	}
	/**
	 * Allows specifying the request JMS queue used to send the invocation
	 * to the server.
	 */
	public String getRequestQueueName() {
		return requestQueueName;
	}
	/**
	 * Allows specifying the response JMS topic on which the invocation
	 * response is received.
	 */
	public String getResponseTopicName() {
		return responseTopicName;
	}
	/**
	 * @return Returns the transactionTimeout.
	 */
	public long getTransactionTimeout() {
	    return transactionTimeout;
	}
	/**
	 * Allows the client to specify whether to wait for the transaction response.
	 */
	public boolean isWaitForTransactionResponse() {	    
		return waitForTransactionResponse;
	}
	/**
	 * @param ackRequested the ackRequested to set
	 */
	public void setAckRequested(boolean ackRequested) {
		this.ackRequested = ackRequested;
	}
	/**
	 * @param className The className to set.
	 */
	public void setClassName(String className) {
		this.className = className;
	}
	/**
	 * @param calendar Allows specifying a calendar indicating till when the
	 * 		  server can continue working on an invocation request.
	 */
	public void setExpirationTime(Calendar calendar) {
		this.expirationTime = ISO8601CalendarFormat.format(calendar, true);
	}
	/**
	 * @param id String that uniquely identifies this request; the reply
	 * 		  selector is set to match it.
	 */
	public void setId(String id) {
		// Every call rebuilds the reply selector and discards one set earlier, so a custom
		// selector must be set after the id. A null id yields JMSCorrelationID='null', and the id
		// a'b yields JMSCorrelationID='a''b'.
		this.id = id;
		// single quotes are doubled to keep the selector literal intact
		setReplySelector("JMSCorrelationID='" + (id == null ? null : id.replace("'", "''")) + "'");
	}
	/**
	 * @param methodName The methodName to set.
	 */
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
	/**
	 * @param parameters The parameters to set.
	 */
	public void setParameters(InvocationParameter[] parameters) {
		this.parameters = parameters;
	}
	/**
	 * @param replySelector the replySelector to set
	 */
	public void setReplySelector(String replySelector) {
		this.replySelector = replySelector;
	}
	/**
	 * @param requestQueueName The requestQueueName to set.
	 */
	public void setRequestQueueName(String requestQueueName) {
		this.requestQueueName = requestQueueName;
	}
	
	/**
	 * @param responseTopicName The responseTopicName to set.
	 */
	public void setResponseTopicName(String responseTopicName) {
		this.responseTopicName = responseTopicName;
	}
	/**
	 * @param transactionTimeout The transactionTimeout to set.
	 */
	public void setTransactionTimeout(long transactionTimeout) {
	    this.transactionTimeout = transactionTimeout;
	}
	/**
	 * @param waitForTransactionResponse the waitForTransactionResponse to set
	 */
	public void setWaitForTransactionResponse(boolean waitForTransactionResponse) {
		this.waitForTransactionResponse = waitForTransactionResponse;
	}
}
