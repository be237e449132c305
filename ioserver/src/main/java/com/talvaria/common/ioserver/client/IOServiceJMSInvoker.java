/*
 * Sends IOServer method calls over JMS as invocation requests, routing each one to a request queue
 * named after the host and port parsed from the target URL. getIP and getPort parse and cache
 * these per URL, getRequestQueueName joins them into the queue name, and invokeIOServerMethod
 * builds the InvocationRequest and hands it to the JMSInvokerClient created in the constructor.
 */
package com.talvaria.common.ioserver.client;

import com.talvaria.common.jms.invoker.client.JMSInvokerClient;
import com.talvaria.common.jms.invoker.common.InvocationParameter;
import com.talvaria.common.jms.invoker.common.InvocationRequest;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.service.ioserver.IOServiceAdaptorJMS;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;

public class IOServiceJMSInvoker
{
    /*****************************************
     *  M E M B E R   V A R I A B L E S
     *****************************************/

	public JMSInvokerClient sosInvoker = null;
	
	/**
	 * Keyed by the full URL string so each URL is parsed once; both maps are only touched inside
	 * the synchronized getters.
	 */
	private Map<String, String> ipMap = new HashMap<String, String>();
	private Map<String, Integer> portMap = new HashMap<String, Integer>();
	
    /*****************************************
     *  C O N S T R U C T O R
     *****************************************/
    public IOServiceJMSInvoker(String clusterName, ConnectionFactory connectionFactory, Connection conn)
    {
    	sosInvoker = new JMSInvokerClient(connectionFactory, conn, false);
     }

    /*****************************************
     *  P U B L I C   M E T H O D S
     *****************************************/
    
	public synchronized String getIP(String url) {
		if (url == null) {
			return null;
		}
		String ip = this.ipMap.get(url);
		if (ip == null) {
			int doubleSlash = url.indexOf("//");
			if (doubleSlash >= 0) {
				int firstColon = url.indexOf(":", doubleSlash + 2);
				if (firstColon >= 0) {
					ip = url.substring(doubleSlash + 2, firstColon);
					this.ipMap.put(url, ip);
				}
			}
		}
		return ip;
	}
	
	public synchronized int getPort(String url) {
		if (url == null) {
			return 0;
		}
		Integer port = this.portMap.get(url);
		if (port == null) {
			int doubleSlash = url.indexOf("//");
			if (doubleSlash >= 0) {
    			int firstColon = url.indexOf(":", doubleSlash + 2);
    			if (firstColon >= 0) {
    				int firstSlash = url.indexOf("/", firstColon);
    				if (firstSlash >= 0) {
    					port = Integer.valueOf(Integer.parseInt(url.substring(firstColon + 1, firstSlash)));
    					this.portMap.put(url, port);
    				}
    			}
			}
		}
		return port == null ? 0 : port.intValue();
	}
	
	public String getRequestQueueName(String url) {
		String ip = this.getIP(url);
		int port = this.getPort(url);
		return this.getRequestQueueName(ip, port);
	}

	public String getRequestQueueName(String ip, int port) {
    	// For ip "h" and port 61616 this gives "ioserver.local.request.h.61616"; a null ip is
    	// concatenated as the text "null".
    	return "ioserver.local.request." + ip + "." + port;    		
	}

	public InvocationResponse invokeIOServerMethod(String methodName, String url, String clusterName) throws Exception {
		InvocationRequest request = new InvocationRequest();
		request.setClassName(IOServiceAdaptorJMS.INVOCATION_TARGET_CLASS);
		request.setMethodName(methodName);
		request.setRequestQueueName(this.getRequestQueueName(url));
		request.setResponseTopicName(IOServiceAdaptorJMS.getResponseTopicName(clusterName));
	
		InvocationResponse response = sosInvoker.invoke(request);
		// An error response is turned into an Exception carrying its message, so callers of this
		// overload only ever receive successful responses.
		if (response.isError()) {
			throw new Exception(response.getMessage());
		}
		
		return response;
	}
	
	public InvocationResponse invokeIOServerMethod(String methodName, String url, String clusterName
								, Class classes[], Serializable objects[]) throws Exception {

		InvocationRequest request = new InvocationRequest();
		request.setClassName(IOServiceAdaptorJMS.INVOCATION_TARGET_CLASS);
		request.setMethodName(methodName);
		request.setRequestQueueName(this.getRequestQueueName(url));
		request.setResponseTopicName(IOServiceAdaptorJMS.getResponseTopicName(clusterName));
		// Parameters are attached only when both arrays are non-null; each class is sent by name
		// together with the object at the same index.
		if ((classes != null) && (objects != null)) {
			if (classes.length != objects.length) {
				throw new Exception("The classes and objects arrays do not have the same number of items.");
			}
			InvocationParameter parms[] = new InvocationParameter[classes.length];
			for (int i = 0; i < classes.length; ++i) {
				parms[i] = new InvocationParameter();
				parms[i].setClassName(classes[i].getName());
				parms[i].setObject(objects[i]);
			}
			request.setParameters(parms);
		}
	
		// Unlike the overload without parameters, an error response is returned to the caller
		// rather than thrown.
		InvocationResponse response = sosInvoker.invoke(request);
		
		return response;
	}
}
