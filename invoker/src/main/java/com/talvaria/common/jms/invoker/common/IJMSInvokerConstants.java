/*
 * Shared constants: integer codes with string labels for invocation response status, fixed names
 * of the server-status monitor queue and topic, server up and down codes, and property keys with
 * default numeric values for timeouts, monitor period and thread pool size.
 */
package com.talvaria.common.jms.invoker.common;

public interface IJMSInvokerConstants {
	/**
	 * Codes 1 to 3 pair with the labels below; InvocationResponse.getStatusString maps them and
	 * returns the OK label for any other value.
	 */
	public static final int RESPONSE_STATUS_ERROR = 1;
	public static final String RESPONSE_STATUS_ERROR_STRING = "ERROR";
	public static final int RESPONSE_STATUS_IN_PROGRESS = 2;
	public static final String RESPONSE_STATUS_IN_PROGRESS_STRING = "IN_PROGRESS";
	public static final int RESPONSE_STATUS_OK = 3;
	public static final String RESPONSE_STATUS_OK_STRING = "OK";
	public static final int SERVER_STATUS_MONITOR_PERIOD = 60;
	public static final String SERVER_STATUS_MONITOR_REQUEST_QUEUE = "JMS_INVOKER_MONITOR_REQUEST";
	public static final String SERVER_STATUS_MONITOR_RESPONSE_TOPIC = "JMS_INVOKER_MONITOR_RESPONSE";
	public static final int SERVER_STATUS_DOWN = 1;
	public static final int SERVER_STATUS_UP = 2;
	public static final String VMARG_INITIAL_TIMEOUT = "JMSInvokerInitialTimeout";
	public static final long VMARG_INITIAL_TIMEOUT_DEFAULT_VALUE = 6;
	public static final String VMARG_SEND_MSG_TIMEOUT = "JMSInvokerSendMsgTimeout";
	/**
	 * Evaluates to 43200.
	 */
	public static final long VMARG_SEND_MSG_TIMEOUT_DEFAULT_VALUE = 12 * 60 * 60;
	public static final String VMARG_SERVER_STATUS_MONITOR_PERIOD = "JMSInvokerServerStatusMonitorPeriod";
	public static final String VMARG_THREAD_POOL_SIZE = "JMSInvokerThreadPoolSize";
	public static final int VMARG_THREAD_POOL_SIZE_DEFAULT_VALUE = 10;
	public static final String VMARG_TRANSACTION_TIMEOUT = "JMSInvokerTransactionTimeout";
	/**
	 * Evaluates to 300.
	 */
	public static final long VMARG_TRANSACTION_TIMEOUT_DEFAULT_VALUE = 5 * 60;
}
