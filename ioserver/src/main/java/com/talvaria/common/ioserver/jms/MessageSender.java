/*
 * Front end for two independent outputs: JMS notifications sent through a JMSSender, and tag
 * values written through the shared IOServiceAdaptor. Each output must be set up by its init
 * method before use; otherwise its send method throws an exception that names the missing init
 * call.
 */
package com.talvaria.common.ioserver.jms;

import com.datasweep.core.eventlog.EventLog;
import com.talvaria.common.qmNotification.QMStationNofification;
import com.talvaria.common.service.ioserver.IOServerURL;
import com.talvaria.common.service.ioserver.IOServiceAdaptor;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;

public class MessageSender {
	private IOServiceAdaptor ioNotifier;

	private JMSSender jmsSender;

	/**
	 * Wraps all the given URLs into a single IOServerURL before initialising the adaptor.
	 */
	@Deprecated
	public void initIOService(String[] urls) throws Exception {
		EventLog.writeDebug("method executed: initIOService()");
		IOServerURL ioURL = new IOServerURL();
		ioURL.setURLs(urls);
		IOServiceAdaptor.init(new IOServerURL[]{ioURL});
		ioNotifier = IOServiceAdaptor.getIOServiceAdaptor();
	}
	
	public void initIOService(IOServerURL... ioURLs) throws Exception {
		EventLog.writeDebug("method executed: initIOService()");
		// The adaptor is initialised statically, so the last init call sets the adaptor that all
		// users share; ioNotifier keeps the instance returned after that.
		IOServiceAdaptor.init(ioURLs);
		ioNotifier = IOServiceAdaptor.getIOServiceAdaptor();
	}
	
	public void initJMSSender(String userName, String password,
			String providerURL, String destinationName) {
		EventLog.writeDebug("method executed: initJMSSender()");
		jmsSender = new JMSSender();
		jmsSender.setUserName(userName);
		jmsSender.setPassword(password);
		jmsSender.setProviderURL(providerURL);
		jmsSender.setDestinationName(destinationName);
		// Connects eagerly; a failure here is swallowed inside JMSSender and retried on the first
		// send.
		jmsSender.startConnection();	
	}
	
	public void sendJMSNotification(QMStationNofification qmStationNofification) throws Exception {
		EventLog.writeDebug("method executed: sendJMSNotification()");
		if (jmsSender == null){
			throw new Exception("Please setup JMS using initJMSSender() first");
		}
		// The int that sentTo returns is ignored; send failures reach the caller as exceptions.
		jmsSender.sentTo(qmStationNofification);
	}

	public void writeTagValue(IOTag tag) throws Exception {
		EventLog.writeDebug("method executed: writeTagValue()");
		if (ioNotifier == null){
			throw new Exception("Please setup IOService using initIOService() first");
		}
		IOTagsResponse tagsResp = ioNotifier.writeLiveData(tag);
		// An error response is turned into an exception that carries the server's error message.
		if (tagsResp.isError()){
			throw new Exception(tagsResp.getErrorMessage());
		}
	}
}
