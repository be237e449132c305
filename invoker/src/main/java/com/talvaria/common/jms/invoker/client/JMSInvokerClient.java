package com.talvaria.common.jms.invoker.client;

import com.talvaria.common.jms.invoker.common.IJMSInvokerConstants;
import com.talvaria.common.jms.invoker.common.InvocationRequest;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;

/** 
 * Client that sends invocation requests over JMS using an AsyncMessageSender, which is created on first use.
 * Optionally a timer periodically sends a monitor message to keep track of the server status.
 */
public class JMSInvokerClient {
	/**
	 * Created on first use by getAsyncMessageSender, under this object's monitor, so every caller
	 * and the monitor timer share one sender.
	 */
	private AsyncMessageSender asyncSender = null;
	private ConnectionFactory connectionFactory;
	private Connection connection;
	/**
	 * Volatile because the timer thread writes it and invoking threads read it. It stays DOWN
	 * until the first monitor run finishes.
	 */
	private volatile int serverStatus = IJMSInvokerConstants.SERVER_STATUS_DOWN; //serverStatus will be set every n seconds by timer.
	private Timer serverStatusTimer = null;

	/**
	 * instrumentTotalCountMap is for collecting method timing statistics.  As long as the JMSInvokerLog is set to DEBUG, the average time for
	 * each invocation will be printed to the logs.
	 */
	private static Map<String, Long> instrumentTotalCountMap = new HashMap<String, Long>();
	/**
	 * instrumentTotalTimeMap is for collecting method timing statistics.  As long as the JMSInvokerLog is set to DEBUG, the average time for
	 * each invocation will be printed to the logs.
	 */
	private static Map<String, Long> instrumentTotalTimeMap = new HashMap<String, Long>();
	/**
	 * This returns the total method execution count and sets instrumentTotalCountMap.
	 * @param methodName the invoked method name.
	 * @return the new total execution count of the method.
	 */
	private synchronized static long getAndSetTotalCount(String methodName) {
		// Synchronized and static: the counters are shared by all clients, and a plain HashMap
		// would lose increments under concurrent invokes. The first call for a method name yields
		// 1.
		Long currentTotalCount = instrumentTotalCountMap.get(methodName);
		Long newTotalCount = currentTotalCount==null?1:(currentTotalCount+1);
		instrumentTotalCountMap.put(methodName, newTotalCount);
		return newTotalCount;
	}
	/**
	 * This return the total method execution time and sets instrumentTotalTimeMap.
	 * @param methodName the invoked method name.
	 * @param time the duration of the current execution in milliseconds.
	 * @return the new total execution time of the method.
	 */
	private synchronized static long getAndSetTotalTime(String methodName, long time) {
		Long currentTotalTime = instrumentTotalTimeMap.get(methodName);
		// The first call for a method name stores the duration itself as the total.
		Long newTotalTime = currentTotalTime==null?time:(currentTotalTime+time);
		instrumentTotalTimeMap.put(methodName, newTotalTime);
		return newTotalTime;
	}
	
	/**
	 * Create a JMSInvokerClient using the given connection factory and connection.
	 * @param connectionFactory the JMS connection factory.
	 * @param connection the JMS connection.
	 * @param monitorEnabled whether the server status monitor timer is started.
	 */
	public JMSInvokerClient(ConnectionFactory connectionFactory, Connection connection, boolean monitorEnabled) {
		// Factory and connection must be set before initialize. The monitor's first run fires 1 ms
		// after scheduling and reads both through getAsyncMessageSender.
		setConnectionFactory(connectionFactory);
		setConnection(connection);
		initialize(monitorEnabled);
	}
	
	/**
	 * getAsyncMessageSender returns the AsyncMessageSender used to communicate. If not set, then a new AsyncMessageSender will be created.
	 * @return The AsyncMessageSender used to communicate.
	 */
	protected synchronized AsyncMessageSender getAsyncMessageSender() {
		// Synchronized, so invoking threads and the timer thread never build two senders.
		if (asyncSender==null) {
			asyncSender = new AsyncMessageSender(connectionFactory);
			asyncSender.setConnection(connection);
		}
		if (asyncSender.getConnectionFactory()==null) {
			//If it had been created but not initialized with the factory reference, go ahead and do it here.
			asyncSender.setConnectionFactory(connectionFactory);
			asyncSender.setConnection(connection);
		}
		
		return asyncSender;
	}

	/**
	 * getConnectionFactory passes along the ConnectionFactory used by this object.
	 * @return the ConnectionFactory used by this object.
	 */
	public ConnectionFactory getConnectionFactory() {
		return connectionFactory;
	}

	/**
	 * Starts the server status monitor timer if enabled.  The period in seconds is read from the
	 * system property JMSInvokerServerStatusMonitorPeriod (default 60).
	 * 
	 * @param monitorEnabled whether the monitor timer is started.
	 */
	private void initialize(boolean monitorEnabled) {
		if (monitorEnabled) {
			int statusFreq = IJMSInvokerConstants.SERVER_STATUS_MONITOR_PERIOD;
	
			//serverStatusMonitorFrequency is the period at which the server status is checked (in seconds).
			String serverStatusMonitorFrequency = String.valueOf(statusFreq);
			try {
				// The property is read in seconds. A non-numeric value throws before statusFreq is
				// assigned, so the default stays in effect.
				serverStatusMonitorFrequency = System.getProperty(IJMSInvokerConstants.VMARG_SERVER_STATUS_MONITOR_PERIOD, serverStatusMonitorFrequency);
				statusFreq = Integer.parseInt(serverStatusMonitorFrequency);
			} catch (NumberFormatException e) {
				JMSInvokerLogger.logError("Invalid serializationType: "+IJMSInvokerConstants.VMARG_SERVER_STATUS_MONITOR_PERIOD+". Default value is used.", this, "AsyncMessageSender");
			}
			//Every statusFreq seconds, send the MonitorMessage to check the server status.
			JMSInvokerServerMonitor jmsInvokerServerMonitor = new JMSInvokerServerMonitor(this);
			serverStatusTimer = new Timer(true); //set this to a daemon thread so that it will go away without a shutdown.
			// The first run is after 1 ms, then every statusFreq*1000 ms; for example, 60 gives
			// 60000. A period of 0 or less makes Timer.schedule throw IllegalArgumentException,
			// and values above 2147483 overflow int.
			serverStatusTimer.schedule(jmsInvokerServerMonitor, 1, statusFreq*1000); //multiply times 1000 because its measured in milliseconds
		}
	}
	
	/**
	 * When the finalize is called this timer should be cancelled.
	 */
	@Override
	protected void finalize() {
		// The timer is cancelled in finally, so it stops even when super.finalize throws. The task
		// holds this client only weakly, which lets the client become unreachable.
		try {
			super.finalize();
		} catch (Throwable e) {
			JMSInvokerLogger.logException(e, this, "finalize");
		} finally {
			if (serverStatusTimer != null) {
				serverStatusTimer.cancel();
			}
		}
	}
    
	/**
	 * invoke.
	 * @param invocationRequest request to invoke the method on a remote server.
	 * @return the InvocationResponse returned from the remote method invocation.
	 * @throws Exception if the request is invalid or the connection cannot be used.
	 */
	public InvocationResponse invoke(InvocationRequest invocationRequest) throws Exception {
		Date startTime = new Date();
		// Passes the last polled status, which can be up to one monitor period old, or DOWN before
		// the first poll.
		InvocationResponse invocationResponse = getAsyncMessageSender().sendMessage(invocationRequest, serverStatus);
		//How long does each JMSInvoker method call take?
		if (JMSInvokerLogger.isDebugLogLevel()) {
			Date endTime = new Date();
			long duration = endTime.getTime() - startTime.getTime();
			// Totals are static and keyed by method name only, so all clients add to the same
			// figures. The average uses integer division: 250 ms over 3 calls gives 83.
			Long totalTime = getAndSetTotalTime(invocationRequest.getMethodName(), duration);
			Long totalCount = getAndSetTotalCount(invocationRequest.getMethodName());
			JMSInvokerLogger.logDebug(MessageFormat.format("Execute method={0}, Duration={1}ms, Average={2}ms, TotalCount={3}.", invocationRequest.getMethodName(), duration, totalTime/totalCount, totalCount), this, "invoke");
		}
		return invocationResponse;
	}

	
	/**
	 * setConnection.
	 * @param connection the jms connection to use.
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	/**
	 * setConnectionFactory
	 * @param connectionFactory the JMS connection factory reference to use.
	 */
	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}
	
	/**
	 * Timer task that updates the server status of the JMSInvokerClient with the monitor message result.
	 * It holds the client weakly, so that a client that is no longer used is finalized and cancels its timer.
	 */
	public static class JMSInvokerServerMonitor extends TimerTask {
		/**
		 * Weak, so the timer thread's reference to this task does not keep the client reachable.
		 */
		WeakReference<JMSInvokerClient> jmsInvoker = null;
		/**
		 * JMSInvokerServerMonitor
		 * @param jmsInvoker the client whose server status is updated.
		 */
	    protected JMSInvokerServerMonitor(JMSInvokerClient jmsInvoker) {
	    	this.jmsInvoker = new WeakReference<JMSInvokerClient>(jmsInvoker);
	    }
	    /**
	     * run.
	     */
	    @Override
	    public void run() {
	    	JMSInvokerClient jmsInvoker = this.jmsInvoker.get();
	    	// Once the client has been collected, the task cancels itself so the timer stops
	    	// running it.
	    	if (jmsInvoker == null) {
	    		cancel();
	    		return;
	    	}
	    	// Everything is caught because an exception escaping run would end the Timer thread
	    	// and all later runs. On failure serverStatus keeps its previous value.
	    	try {
	    		jmsInvoker.serverStatus = jmsInvoker.getAsyncMessageSender().sendMonitorMessage();
			} catch (Throwable e) {
				JMSInvokerLogger.logException(e, this, "run");
			}
	    }
	}
}
