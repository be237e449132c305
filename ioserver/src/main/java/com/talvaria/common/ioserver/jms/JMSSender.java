/*
 * Publishes QMJMSNotification objects as non-persistent object messages to a JMS topic through
 * ActiveMQ. The connection settings are set through the setters. getConnectionFactory then builds
 * an ActiveMQ factory from them once and caches it, and startConnection and getConnection open and
 * keep a single shared connection, reopening it when a probe of the connection fails. Each sentTo
 * call opens a fresh session and stores it in the session field, where convertToProviderMessage
 * reads it to build the message; it then sends the message and closes the session. The settings
 * must be in place before the first connection, because later changes do not reach the cached
 * factory.
 */
package com.talvaria.common.ioserver.jms;

import com.datasweep.core.eventlog.EventLog;
import com.talvaria.common.qmNotification.QMJMSNotification;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;

public class JMSSender {
	/**
	 * Shared by every send; it is set to null when the liveness probe fails or startConnection
	 * fails, which makes the next getConnection call reconnect.
	 */
	Connection connection;
	ConnectionFactory connectionFactory;
	String destinationName;
	String password;
	String providerURL;
	/**
	 * Assigned by sentTo and read by convertToProviderMessage, so building a message relies on
	 * sentTo having assigned it first.
	 */
	Session session;
	String userName;

	public ObjectMessage convertToProviderMessage(QMJMSNotification qmJMSNotification)
			throws Exception {
		EventLog.writeDebug("method executed: convertToProviderMessage()");
		ObjectMessage objectMessage = session.createObjectMessage();	
		objectMessage.setObject(qmJMSNotification);
		return objectMessage;
	}
	
	public synchronized Connection getConnection(){
		if (connection!=null){
			try{
				// Used only as a liveness probe: any Throwable thrown here is taken to mean the
				// connection is unusable.
				connection.getClientID();
			}catch(Throwable ex){
				EventLog.writeError("It looked like JMS Connection is closed.  Restarting a new connection.",this,"getConnection");
				if (EventLog.isDebugLogLevel()){
					EventLog.logException(ex,this,"getConnection");
				}
				connection = null;
			}
		}
		// Also covers an earlier failed startConnection, so each call retries; the result can
		// still be null if the retry fails too.
		if (connection==null){
			startConnection();
		}
		return connection;
	}

	public synchronized ConnectionFactory getConnectionFactory(){
		if (connectionFactory==null){
			// With no user name set, or with "NOTSET" passed to setUserName, the ActiveMQ defaults
			// replace both the user and the password, overriding any password that was set.
			if (userName==null){
				userName = ActiveMQConnection.DEFAULT_USER;
				password = ActiveMQConnection.DEFAULT_PASSWORD;
			}
			EventLog.writeDebug("jmsURL="+providerURL);
			ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(
					userName,password,providerURL);	
			// Cached from here on, so later setter calls do not change the credentials or URL this
			// factory uses.
			connectionFactory=factory;
		}
		return connectionFactory;
	}
	
	public String getDestinationName() {
		EventLog.writeDebug("method executed: getDestinationName()");
		return destinationName;
	}

	public String getPassword() {
		EventLog.writeDebug("method executed: getPassword()");
		return password;
	}

	public String getProviderURL() {
		EventLog.writeDebug("method executed: getProviderURL()");
		return providerURL;
	}

	public String getUserName() {
		EventLog.writeDebug("method executed: getUserName()");
		return userName;
	}

	public synchronized int sentTo(QMJMSNotification qmJMSNotification) throws Exception{
		EventLog.writeDebug("method executed: sentTo()");
		// The method is synchronized, so concurrent sends cannot overwrite each other's session in
		// the shared field between its creation and its close.
		session = getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
		try {
			ObjectMessage objectMessage = 
				convertToProviderMessage(qmJMSNotification);
			Topic destination = session.createTopic(destinationName);
			MessageProducer producer = session.createProducer(destination);
			// With NON_PERSISTENT delivery the provider may drop the message if it fails before
			// delivery.
			producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
			producer.send(objectMessage);
		} finally {
			// Closing the session also closes the producer created from it; the session closes
			// even when the send throws.
			session.close();
		}
		return 0;
	}

	public void setDestinationName(String destinationName) {
		EventLog.writeDebug("method executed: setDestinationName()");
		this.destinationName = destinationName;
	}

	public void setPassword(String password) {
		EventLog.writeDebug("method executed: setPassword()");
		this.password = password;
	}

	public void setProviderURL(String providerURL) {
		EventLog.writeDebug("method executed: setProviderURL()");
		this.providerURL = providerURL;
	}

	public void setUserName(String userName) {
		EventLog.writeDebug("method executed: setUserName()");
		// The literal "NOTSET" is treated as no user name, which sends getConnectionFactory to the
		// default credentials.
		this.userName = "NOTSET".equals(userName)?null:userName;
	}
	
	/**
	 * Not synchronized; a JMSException is printed and leaves connection null rather than being
	 * thrown.
	 */
	public void startConnection(){
		EventLog.writeDebug("method executed: startConnection()");
		try {
			connection = getConnectionFactory().createConnection();
			connection.start();
		} catch (JMSException e) {
			connection = null;
			e.printStackTrace();
		}
	}
}
