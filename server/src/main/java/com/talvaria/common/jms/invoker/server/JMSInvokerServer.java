/*
 * Receives invocation and monitor messages from JMS queues, runs invocations on a worker pool and
 * publishes the replies to topics. The constructor records the queue names plus the monitor
 * request queue, sizes the pool and adds the given classes to an allow list; startup() then
 * attaches one listener per queue on a shared connection that is opened lazily. Invocation
 * requests become LocalInvokerThread tasks, which call back into sendResponse and
 * isRegisteredInvocationClass from pool threads. Monitor text messages are answered directly on
 * the listener thread through sendMonitorResponse. The connection, factory, allow list and started
 * flag are static, so every instance in the JVM shares them.
 */
package com.talvaria.common.jms.invoker.server;

import com.talvaria.common.jms.invoker.client.JMSInvokerClient;
import com.talvaria.common.jms.invoker.common.IJMSInvokerConstants;
import com.talvaria.common.jms.invoker.common.InvocationRequest;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.jms.Topic;

import org.apache.activemq.command.ActiveMQMapMessage;

/**
 * This is the JMSInvokerServer class which when started, allows requests to be processed via JMS.
 */
public class JMSInvokerServer
{
  /**
   * Shared by all instances and by pool threads; it is created and started on first use in
   * getConnection and never closed here.
   */
  private static Connection connection;
  private static ConnectionFactory connectionFactory;
  /**
   * Set once startup has attached listeners for every queue; being static, it makes later startup
   * calls on any instance attach nothing.
   */
  private static boolean isInitialized = false;
  /**
   * Cached canonical host name for monitor replies; it stays null until a lookup succeeds, so a
   * failed lookup is retried on the next reply.
   */
  private String fullyQualifiedHostName = null;

  /**
   * Allow list of fully qualified class names that LocalInvokerThread checks before invoking;
   * every constructor adds to it and nothing removes entries, so a class registered by one
   * instance is callable through any other.
   */
  private static List<String> registeredClasses = new ArrayList<String>();
  /**
   * Queues this instance listens on; the constructor appends the monitor request queue after the
   * caller's names.
   */
  private List<String> requestQueueNames = new ArrayList<String>();
  
  protected LocalInvokerThreadPool threadPool;
  
  /**
   * Lazily opens and starts the single connection; start() is needed before the consumers created
   * in startup can receive messages.
   */
  private static Connection getConnection() throws Exception {
    if (connectionFactory == null)
      throw new Exception("ConnectionFactory is not initialized.");
    if (connection == null) {
      connection = connectionFactory.createConnection();
      connection.start();
      JMSInvokerLogger.logDebug("JMS Connection started", JMSInvokerServer.class, "getConnection");
      System.out.println("JMS Connection started");
    }
    return connection;
  }

  /**
   * Exact, case-sensitive match on the class name; a null name yields false.
   */
  protected static boolean isRegisteredInvocationClass(String className) {
    boolean found=false;
    if (className!=null) {
      if (registeredClasses.contains(className))
        found=true;
    }
    return found;
  }
  
  /**
   * Builds an InvocationResponse with status, message, return value and the request id, and
   * publishes it on the topic named by the request. The request id is also set as the JMS
   * correlation id so the waiting client can match the reply. Each call creates its own session
   * and producer and closes them in finally, so concurrent calls from pool threads never share a
   * session.
   */
  protected static void sendResponse(Serializable returnObject, InvocationRequest invocationRequest, int status, String message) throws Exception {
    
    Session responseSession = getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
    MessageProducer responseProducer = null;
    
    try {
      InvocationResponse invocationResponse = new InvocationResponse();
      invocationResponse.setStatus(status);
      invocationResponse.setInvocationId(invocationRequest.getId());
      invocationResponse.setReturnObject(returnObject);
      invocationResponse.setMessage(message);
      Message responseMessage = responseSession.createObjectMessage();
      ((ObjectMessage)responseMessage).setObject(invocationResponse);
      
      responseMessage.setJMSCorrelationID(invocationRequest.getId());
      Topic responseTopic = responseSession.createTopic(invocationRequest.getResponseTopicName());
      responseProducer = responseSession.createProducer(responseTopic);
      responseProducer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
      // Time to live is 1000*60*60*12 = 43,200,000 ms, that is 12 hours; a reply nobody consumes
      // within that time is discarded by the broker.
      responseProducer.send(responseMessage,DeliveryMode.NON_PERSISTENT, Message.DEFAULT_PRIORITY, 1000*60*60*12);                                         
    } finally {
      if (responseProducer!=null)
        responseProducer.close();

      responseSession.close();
    }    
  }
  
  /**
   * Answers a monitor ping by echoing its text, prefixed with host name and send time, on the
   * monitor response topic.
   */
  protected void sendMonitorResponse(String messageText) throws Exception {
    Session session = getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
    MessageProducer producer = null;
    try {
      int indexFrom = messageText.indexOf("{");
      int indexTo = messageText.indexOf("}");
      if (indexFrom>=0 && indexTo>=0) {
        // The correlation id keeps the braces: for the text "JMSInvokerClient{abc}, monitor
        // message" it is "{abc}". Text lacking either brace gets no reply at all.
        String correlationId = messageText.substring(indexFrom, indexTo+1);
        TextMessage message = session.createTextMessage();
        message.setText(getMonitorMessageHeader() + messageText);
        message.setJMSCorrelationID(correlationId);
        Topic replyTopic = session.createTopic(IJMSInvokerConstants.SERVER_STATUS_MONITOR_RESPONSE_TOPIC);
        producer = session.createProducer(replyTopic);
        producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
        producer.send(message,DeliveryMode.NON_PERSISTENT, Message.DEFAULT_PRIORITY, 1000*60*60*12);                                         
      }
    } finally {
      if (producer!=null)
        producer.close();
      if (session!=null)
        session.close();
    }
  }

  /**
   * Throws RuntimeException when no queue names are given; a null classes array registers nothing.
   * The factory is stored only while no factory is stored yet.
   */
  public JMSInvokerServer(ConnectionFactory connectionFactory, String[] queueNames, Class<?>[] classes) {
    
    setConnectionFactory(connectionFactory);
    if (queueNames!=null && queueNames.length!=0) {
      for (String queueName: queueNames)
        requestQueueNames.add(queueName);
    } else {
      JMSInvokerLogger.logError("The requestQueueNames is null or empty.", this, "JMSInvokerServer");
      throw new RuntimeException("The requestQueueNames is null or empty.");
    }
    requestQueueNames.add(IJMSInvokerConstants.SERVER_STATUS_MONITOR_REQUEST_QUEUE);
    
    int threadPoolSize;
    // Pool size comes from the system property, falling back to the default when the property is
    // unset or not an integer, so "abc" gives the default size.
    String threadPoolSizeString = System.getProperty(IJMSInvokerConstants.VMARG_THREAD_POOL_SIZE, String.valueOf(IJMSInvokerConstants.VMARG_THREAD_POOL_SIZE_DEFAULT_VALUE));
    try {
      threadPoolSize = Integer.parseInt(threadPoolSizeString);
    } catch(NumberFormatException e) {
      threadPoolSize = IJMSInvokerConstants.VMARG_THREAD_POOL_SIZE_DEFAULT_VALUE;
    }
    threadPool = new LocalInvokerThreadPool(threadPoolSize);

    registerInvocationClasses(classes);
  }
  
  /**
   * Synchronized so concurrent monitor replies do not race on the cached host name.
   */
  private synchronized String getMonitorMessageHeader() {
    if (fullyQualifiedHostName==null) {
      try {
        fullyQualifiedHostName = InetAddress.getLocalHost().getCanonicalHostName();
      } catch (UnknownHostException e) {
        e.printStackTrace();
      }
    }
    String value = fullyQualifiedHostName;
    if (value == null)
      value = "UnknownHost";
    
    // The header ends with "Reply To: " so the client's original text follows it directly in the
    // reply.
    String messageHeader = JMSInvokerServer.class.getSimpleName()+" reply monitor messsage from hostname="+value +", sentTime="+JMSInvokerLogger.formatDateTime()+", Reply To: ";
    return messageHeader;
  }
  
  private void registerInvocationClasses(Class<?>[] classes) {
    // Names already present are skipped, so registering the same class twice leaves one entry.
    if (classes!=null) {
      for (Class<?> c: classes) {
        if (!registeredClasses.contains(c.getName()))
          registeredClasses.add(c.getName());
      }
    }
  }

  /**
   * Static field, so the first non-null factory passed to any instance is the one all instances
   * use.
   */
  private synchronized void setConnectionFactory(ConnectionFactory connectionFactory) {
    if (JMSInvokerServer.connectionFactory == null)
      JMSInvokerServer.connectionFactory = connectionFactory;
  }

  /**
   * Creates one non-transacted session and consumer per request queue and attaches a listener to
   * each. Sessions stay open because their consumers must keep delivering. Exceptions are logged,
   * not thrown; since isInitialized is set only after the loop, a failure partway leaves it false.
   */
  public void startup() {

    try {
      
      if (isInitialized==false && requestQueueNames!=null) {
        for (String queueName : requestQueueNames) {
  
          Session session = getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);

          MessageConsumer consumer = session.createConsumer(session.createQueue(queueName));
          consumer.setMessageListener(new MessageListener() {
  
            @Override
            public void onMessage(Message message) {
  
              // Every exception is caught and logged so one bad message does not stop this
              // listener.
              try {
  
                JMSInvokerLogger.logDebug("Received message - ClassType=" + message.getClass().getName(), this, "onMessage");
                if (message instanceof ObjectMessage) {
                  
                  Serializable requestBody = ((ObjectMessage)message).getObject();

                  // String payloads are only logged; no reply is sent.
                  if (requestBody instanceof String) {
                    JMSInvokerLogger.logDebug("Unexpected string content: " + requestBody.toString(),this, "onMessage");
                  } else if (requestBody instanceof InvocationRequest) {
                    
                    InvocationRequest invocationRequest = (InvocationRequest)requestBody;
                    Calendar nowTime = Calendar.getInstance();
                    Calendar expirationTime = invocationRequest.getExpirationTime();
                    // Expired requests are logged and dropped without any reply; a request with a
                    // null expiration time never counts as expired.
                    if (expirationTime!=null && expirationTime.before(nowTime)) {
                      JMSInvokerLogger.logError(MessageFormat.format("An InvocationRequest for queueName={0}, methodName={1} was received, but it was expired. expirationTime={2}, JMSInvokerServer systemTime={3}",
                          invocationRequest.getRequestQueueName(),
                          invocationRequest.getMethodName(), 
                          JMSInvokerLogger.formatDateTime(invocationRequest.getExpirationTime()), 
                          JMSInvokerLogger.formatDateTime(nowTime)), this, "onMessage");
                    } else {
                      JMSInvokerLogger.logDebug(MessageFormat.format("Processing an InvocationRequest for queueName={0}, methodName={1}",
                          invocationRequest.getRequestQueueName(),
                          invocationRequest.getMethodName()), this, "onMessage");
                      LocalInvokerThread localInvokerThread = new LocalInvokerThread(invocationRequest);
                      // assign retries until the bounded assignment queue accepts the task, so
                      // while that queue is full this listener thread waits here.
                      threadPool.assign(localInvokerThread);
                    }
                  }
                  
                } else if (message instanceof TextMessage) {
                  // Text messages are either monitor pings or the printqueue command, told apart
                  // by substring match in that order.
                  String textMessage = ((TextMessage)message).getText();
                  
                  // a text message from a JMSInvokerClient is a monitor message and gets a reply
                  if (textMessage.contains(JMSInvokerClient.class.getSimpleName())) {
                    JMSInvokerLogger.logDebug("A mominor message received at "+JMSInvokerLogger.formatDateTime()+", message="+textMessage, this, "onMessage");
                    // The reply is sent on this listener thread, not through the pool.
                    sendMonitorResponse(textMessage);
                  } else if (textMessage.contains("printqueue")) {
                    for (String queueName: requestQueueNames) {
                      JMSInvokerLogger.logInfo("Request Queue: "+queueName, this, "onMessage");
                    }
                  } else {
                    JMSInvokerLogger.logError("The request message JMSCorrelationID="+message.getJMSCorrelationID()+" is being ignored.  TextMessage is unexpected.", this, "onMessage");
                  }
                } else if (message instanceof ActiveMQMapMessage) {
                  // Map messages are only logged.
                  JMSInvokerLogger.logInfo("Message Content: "+message.toString(), this, "onMessage");
                }
                
              } catch(Exception e) {
                JMSInvokerLogger.logException(e, this, "onMessage");
              }
            }
          });
        }
      
        isInitialized = true;
      }
      
    } catch (Exception ex) {
      JMSInvokerLogger.logException(ex, this, "startup");
    }
  }
  
  
  /**
   * Standalone check that prints the text between the first '{' and the first '}' of a sample
   * monitor message, without the braces.
   */
  public static void main(String[] args) {
    String messageText = "JMSInvokerClient{9bbfb2f4-9f1f-4739-8b0c-4f949bce40a1}, monitor message, sentTime=2018/9/28 5:8:7.6";
    int indexFrom = messageText.indexOf("{");
    int indexTo = messageText.indexOf("}");
    String correlationId = messageText.substring(indexFrom+1, indexTo);
    System.out.println(correlationId);
  }
  
}
