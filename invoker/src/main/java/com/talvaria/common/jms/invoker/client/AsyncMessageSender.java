package com.talvaria.common.jms.invoker.client;

import com.talvaria.common.jms.invoker.common.IJMSInvokerConstants;
import com.talvaria.common.jms.invoker.common.InvocationRequest;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.UUID;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;

/**
 * This is a helper class for each JMSInvokerClient.  It manages the specified ConnectionFactory and its connection, sends
 * invocation request messages and blocks on sendMessage until it gets a response or the wait times out.
 */
public class AsyncMessageSender {
	private Connection connection; //Reference to connection current in use.
	private ConnectionFactory connectionFactory; //Reference to connectionFactory
	private long initialTimeout; //initialTimeout is the time to wait for a response (ms).
	private long sendMsgTimeout; //sendMsgTimeout is the time to live of a message sent to the JMS queue (ms).
	private long transactionTimeout; //transactionTimeout is the default time to wait for a transaction response (ms).

	/**
	 * Creates the sender and reads the timeout settings (in seconds) from the system properties
	 * JMSInvokerInitialTimeout, JMSInvokerSendMsgTimeout and JMSInvokerTransactionTimeout.
	 *  
	 * @param connectionFactory is the connectionFactory to use for this AsyncMessageSender. 
	 */
	protected AsyncMessageSender(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
		
		// Both properties are parsed in one try, so a malformed value in either one puts both back
		// to their defaults. The values are in seconds at this point.
		try {
			initialTimeout = Long.parseLong(System.getProperty(IJMSInvokerConstants.VMARG_INITIAL_TIMEOUT, String.valueOf(IJMSInvokerConstants.VMARG_INITIAL_TIMEOUT_DEFAULT_VALUE)));
			sendMsgTimeout = Long.parseLong(System.getProperty(IJMSInvokerConstants.VMARG_SEND_MSG_TIMEOUT, String.valueOf(IJMSInvokerConstants.VMARG_SEND_MSG_TIMEOUT_DEFAULT_VALUE)));
		} catch (NumberFormatException e) {
			JMSInvokerLogger.logError("Error parsing JMSInvokerInitialTimeout value use default value instead.", this, "AsyncMessageSender");
			initialTimeout = IJMSInvokerConstants.VMARG_INITIAL_TIMEOUT_DEFAULT_VALUE;
			sendMsgTimeout = IJMSInvokerConstants.VMARG_SEND_MSG_TIMEOUT_DEFAULT_VALUE;
		}

		//Change the time units to milliseconds
		initialTimeout = 1000*initialTimeout;
		// The defaults pass through the same multiplication, so they too must be given in seconds;
		// for example 30 becomes 30000 ms.
		sendMsgTimeout = 1000*sendMsgTimeout;
		JMSInvokerLogger.logDebug("JMSInvokerInitialTimeout="+initialTimeout, this, "AsyncMessageSender");
		
		try {
			transactionTimeout = Long.parseLong(System.getProperty(IJMSInvokerConstants.VMARG_TRANSACTION_TIMEOUT, String.valueOf(IJMSInvokerConstants.VMARG_TRANSACTION_TIMEOUT_DEFAULT_VALUE)));
		} catch (NumberFormatException e) {
			JMSInvokerLogger.logError("Error parsing JMSInvokerTransactionTimeout value use default value instead.", this, "AsyncMessageSender");
			transactionTimeout = IJMSInvokerConstants.VMARG_TRANSACTION_TIMEOUT_DEFAULT_VALUE;
		}
		
		//Change the time units to milliseconds
		transactionTimeout = 1000*transactionTimeout;
		JMSInvokerLogger.logDebug("JMSInvokerTransactionTimeout="+transactionTimeout, this, "AsyncMessageSender");
	}
	 
	/**
	 * getConnection will return the JMS connection to be used by this AsyncMessageSender and its invokerClient.
	 * If the current connection appears to be closed, a new one is started.
	 * @return the connection that is associated with this AsyncMessageSender.
	 * @throws Exception if the ConnectionFactory is not initialized.
	 */
	public synchronized Connection getConnection() throws Exception{
		JMSInvokerLogger.logDebug("method executed: startConnection()",  this, "getConnection");
		if (connectionFactory == null) {
			throw new Exception("ConnectionFactory is not initialized.");
		}
		// getClientID throws on a closed connection, so any Throwable from it is taken as a dead
		// connection, which is then replaced.
		if (connection != null) {
			//If getClientID() fails, the connection is considered closed.
			try {
				connection.getClientID();
			} catch (Throwable e) {
				JMSInvokerLogger.logError("It looked like JMS Connection is closed.  Restarting a new connection.", this, "getConnection");
				if (JMSInvokerLogger.isDebugLogLevel()) {
					JMSInvokerLogger.logException(e, this, "getConnection");
				}
				connection = null; //reset the connection to null so we can start a new one
			}
		}
		
		// The method is synchronized, so concurrent callers share one replacement connection. If
		// startConnection throws, connection stays null and the next call tries again.
		if (connection == null) {
			startConnection();
		}
		return connection;
	}
	
	/**
	 * getConnectionFactory passes along the connectionFactory used by this AsyncMessageSender.
	 * @return This connectionFactory reference is needed by the JMSInvokerClient.
	 */
	protected ConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}
	
	/**
	 * sendAsyncMessage sends the invocation request to its request queue and waits on the response topic for the response.
	 * @param invocationRequest the invocation to send.
	 * @param serverStatus the last known server status (2 when the server answered the monitor message).
	 * @return the received response, or a failure response if no proper response arrived or an error occurred.
	 * @throws Exception if the request queue or response topic name is not set.
	 */
	private InvocationResponse sendAsyncMessage(InvocationRequest invocationRequest, int serverStatus) throws Exception {		
		JMSInvokerLogger.logDebug("enter: sendAsyncMessage()", this, "sendAsyncMessage");

		//A consumer on the response topic and a producer on the request queue are created for each call and closed
		//together with the session afterwards, so a later response cannot be picked up by the next invocation.
		
		//Validate required values in the invocationRequest to ensure it is valid for using send/receive message pattern.
		if (invocationRequest.getRequestQueueName() == null || invocationRequest.getRequestQueueName().isEmpty()) {
			throw new Exception("The invocationRequest.requestQueueName must be set");
		}
		if (invocationRequest.getResponseTopicName() == null || invocationRequest.getResponseTopicName().isEmpty()) {
			throw new Exception("The invocationRequest.responseTopicName must be set");
		}

		InvocationResponse invocationResponse = null;
		
		// The session is created before the try, so a failure to get a connection or session
		// reaches the caller as an exception, not as an error response, and there is then no
		// session to close.
		Session session = getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			//If Transaction Timeout is not set, then set it to the default value.
			if (invocationRequest.getTransactionTimeout() <= 0) {
				invocationRequest.setTransactionTimeout(transactionTimeout);
			}
			
			//The consumer only receives response topic messages that match the request's reply selector.
			//If a response reports that the transaction is queued (status 2), the loop waits again for the
			//completion message, using the transaction timeout.
			
			MessageConsumer consumer = session.createConsumer(session.createTopic(invocationRequest.getResponseTopicName()), invocationRequest.getReplySelector());
			int transactionResponseCount = 0;
			long invocationTimeout = initialTimeout;
			// With the server known to be up and no acknowledgement requested, the first wait is
			// the full transaction timeout; otherwise it is the initial timeout.
			if (serverStatus == IJMSInvokerConstants.SERVER_STATUS_UP && !invocationRequest.isAckRequested()) {
				//If the server is responding and ack is not requested, then use transactionTimeout for receive.
				invocationTimeout = invocationRequest.getTransactionTimeout();
			}
	
			ObjectMessage message = session.createObjectMessage();
			
			//Set the expiration time so the server will know if this invocation will have expired before it even sees it.
			Calendar expirationTime = Calendar.getInstance();
			// The expiration follows the first wait only, even when in-progress responses later
			// extend the wait. The int cast needs the timeout to stay within Integer.MAX_VALUE ms,
			// about 24.8 days.
			expirationTime.add(Calendar.MILLISECOND, (int) invocationTimeout);
			invocationRequest.setExpirationTime(expirationTime);
			
			message.setObject(invocationRequest);
			MessageProducer producer = session.createProducer(session.createQueue(invocationRequest.getRequestQueueName()));
			producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
			
			//send the JMSInvoker Request message				
			JMSInvokerLogger.logDebug("send message, invocation="+invocationRequest.getMethodName(), this, "sendAsyncMessage");
			// Time to live is sendMsgTimeout; in JMS a value of 0 means the request never expires
			// on the queue.
			producer.send(message, DeliveryMode.NON_PERSISTENT, Message.DEFAULT_PRIORITY, sendMsgTimeout);
			
			//Wait for the response.
			while (transactionResponseCount == 0) {
				//Waits for a topic message matching the reply selector; null is returned on timeout.
				Message responseMessage = consumer.receive(invocationTimeout);
				JMSInvokerLogger.logDebug("received message, invocationTimeout="+ invocationTimeout, this, "sendAsyncMessage");
				
				// The loop repeats only when a response reports in progress and the request waits
				// for the transaction response. A timeout (null), a wrong message type or any
				// other response ends it.
				transactionResponseCount++;
				boolean isResponseMessage = false;
				// getObject throws when the payload cannot be deserialized; that lands in the
				// catch below and becomes an error response.
				if (responseMessage instanceof ObjectMessage && (((ObjectMessage)responseMessage).getObject() instanceof InvocationResponse)) {
					isResponseMessage = true; //want to know if we got the right message type class back.
					invocationResponse = (InvocationResponse) ((ObjectMessage)responseMessage).getObject();
					// If the next wait then times out, this in-progress response is overwritten by
					// the no-response error below.
					if (invocationResponse.getStatus() == IJMSInvokerConstants.RESPONSE_STATUS_IN_PROGRESS) {
						//The transaction is queued, so wait for another response.
						transactionResponseCount = 0;
						invocationTimeout = invocationRequest.getTransactionTimeout();
					}
					if (!invocationRequest.isWaitForTransactionResponse()) {
						transactionResponseCount = 1;
					}
				}
				if (!isResponseMessage) { 
					//if no message received or was not the InvocationResponse then 
					//the invocation was not received at the server, or no response to invocation msg.
					invocationResponse = new InvocationResponse();
					invocationResponse.setInvocationId(invocationRequest.getId());
					invocationResponse.setMessage(
						MessageFormat.format(
							"A request was sent for invocation (id={0}, methodName={1}, queueName={2}), but no there was no response to the request.", 
							invocationRequest.getId(),
							invocationRequest.getMethodName(),
							invocationRequest.getRequestQueueName()
						)
					);
					invocationResponse.setStatus(IJMSInvokerConstants.RESPONSE_STATUS_ERROR);
				}
			}
			// These are closed here only on the normal path. On an exception, closing the session
			// in finally also closes its consumer and producer.
			consumer.close();
			producer.close();
		} catch (Throwable e) {
			JMSInvokerLogger.logException(e, this, "sendAsyncMessage");
			// the caller gets the error, not a timeout
			invocationResponse = new InvocationResponse();
			invocationResponse.setInvocationId(invocationRequest.getId());
			invocationResponse.setMessage(e.toString());
			invocationResponse.setStatus(IJMSInvokerConstants.RESPONSE_STATUS_ERROR);
		} finally {
			JMSInvokerLogger.logDebug("exit: sendAsyncMessage()", this, "sendAsyncMessage");
			session.close();
		} 
		
		return invocationResponse;	

	}

	/**
	 * sendMessage sends this invocation request message and then blocks until it receives a response or times out.
	 * @param invocationRequest specifies the invocation to be made to the server.
	 * @param serverStatus the last known server status.
	 * @return the InvocationResponse as returned by the server, or a failure response if none was received.
	 * @throws Exception if the request is invalid or the connection cannot be used.
	 */
	protected InvocationResponse sendMessage(InvocationRequest invocationRequest, int serverStatus) throws Exception {
		JMSInvokerLogger.logDebug("enter: sendMessage()", this, "sendMessage");
		InvocationResponse invocationResponse = sendAsyncMessage(invocationRequest, serverStatus);
		if (invocationResponse == null) {
				invocationResponse = new InvocationResponse();
				invocationResponse.setStatus(IJMSInvokerConstants.RESPONSE_STATUS_ERROR);
				invocationResponse.setMessage("The method invocation was timedout.");
		}
		JMSInvokerLogger.logDebug("exit: sendMessage()", this, "sendMessage");
		return invocationResponse;
	}

	/**
	 * sendMonitorMessage sends a monitor text message to the monitor request queue and waits for the echoed response.
	 * @return 2 if the server responded, otherwise 1.
	 * @throws Exception is thrown back when the connection cannot be obtained.
	 */
	protected int sendMonitorMessage() throws Exception {
		// Stays SERVER_STATUS_DOWN unless a matching echo arrives; any error inside the try also
		// leaves it down.
		int statusResult = IJMSInvokerConstants.SERVER_STATUS_DOWN;
		// As in sendAsyncMessage, connection and session errors happen before the try and are
		// thrown to the caller.
		Session session = getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			Topic topic = session.createTopic(IJMSInvokerConstants.SERVER_STATUS_MONITOR_RESPONSE_TOPIC);
			// A fresh UUID per call, wrapped in braces, ties the echo to this request. The reply
			// must carry JMSCorrelationID '{id}' to pass the selector, and its text must contain
			// the sent text.
			String correlationId = UUID.randomUUID().toString(); 
			String sentTime = JMSInvokerLogger.formatDateTime();
			String messageText = JMSInvokerClient.class.getSimpleName() + "{"+correlationId+"}, monitor message, sentTime="+sentTime;
			MessageConsumer consumer = session.createConsumer(topic, "JMSCorrelationID='{"+correlationId+"}'");
			TextMessage message = session.createTextMessage();
			message.setText(messageText);
			MessageProducer producer = session.createProducer(session.createQueue(IJMSInvokerConstants.SERVER_STATUS_MONITOR_REQUEST_QUEUE));
			producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
			//Set this to a very long timeout... because we may sit idle for awhile for this message to be processed.
			JMSInvokerLogger.logDebug("Monitor message sent", this, "sendMonitorMessage");
			producer.send(message, DeliveryMode.NON_PERSISTENT, Message.DEFAULT_PRIORITY, sendMsgTimeout);
			boolean isResponseMessage = false;
			// There is only one receive. An echo arriving after initialTimeout is not waited for,
			// and it cannot match the next call's selector, which uses a new id.
			Message responseMessage = consumer.receive(initialTimeout);
			String text = null;
			if ((responseMessage instanceof TextMessage)) {
				text = ((TextMessage)responseMessage).getText();
				// A TextMessage with null text throws here and is caught, leaving the status down.
				if (text.contains(messageText)) {
					isResponseMessage = true; //want to know if we got the right message type class back.
					statusResult = IJMSInvokerConstants.SERVER_STATUS_UP;
				}
			}
			if (isResponseMessage) {
				JMSInvokerLogger.logDebug("Response message from server: "+text, this, "sendMonitorMessage");
			} else {
				String msg = MessageFormat.format("A message monitor request was sent to queueName={0}, sentTime={1}, but no there was no response to the request.", IJMSInvokerConstants.SERVER_STATUS_MONITOR_REQUEST_QUEUE, sentTime);
				JMSInvokerLogger.logError(msg, this, "sendMonitorMessage");
			}
			consumer.close();
			producer.close();
		} catch (Throwable e) {
			JMSInvokerLogger.logException(e, this, "sendMonitorMessage");
		} finally {
			session.close();
		}
		return statusResult;
	}
	
	protected void setConnection(Connection connection) {
		this.connection = connection;
	}

	protected void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/**
	 * startConnection creates a new connection from the connectionFactory and starts it.
	 * If that fails, the connection is set to null and the error is logged and thrown.
	 */
	public void startConnection() throws JMSException {
		JMSInvokerLogger.logInfo("method executed: startConnection()",  this, "startConnection");
		// On failure connection is reset to null, so getConnection tries a new one next time. This
		// method is not synchronized itself; getConnection calls it under its lock.
		try {
			connection = getConnectionFactory().createConnection();
			connection.start();
		} catch (JMSException e) {
			connection = null;
			JMSInvokerLogger.logException(e, this, "startConnection");
			throw e;
		}
	}
}
