/*
 * Runs one InvocationRequest on a pool worker and publishes its outcome through
 * JMSInvokerServer.sendResponse. It sends an optional in-progress acknowledgement first, then
 * either an OK reply carrying the return value or an error reply. The class allow list is checked
 * before LocalInvoker is called.
 */
package com.talvaria.common.jms.invoker.server;

import com.talvaria.common.jms.invoker.common.IJMSInvokerConstants;
import com.talvaria.common.jms.invoker.common.InvocationRequest;
import com.talvaria.common.jms.invoker.common.InvocationResponse;
import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;

import java.io.Serializable;
import java.util.Date;

/**
 * This is the LocalInvokerThread class which processes the invocation request.
 */
public class LocalInvokerThread implements Runnable {

  private InvocationRequest invocationRequest;
  public LocalInvokerThread(InvocationRequest invocationRequest) {
    this.invocationRequest = invocationRequest;
  }
  
  @Override
  public void run() {
     
    Date invocationStartDate;
    invocationStartDate = JMSInvokerLogger.logMethodEntry(this, "run");
    try {
      
      // The acknowledgement goes out before the allow list check, so an unregistered class gets an
      // in-progress reply followed by an error reply.
      if (invocationRequest.isAckRequested()) {
        JMSInvokerServer.sendResponse(null, invocationRequest, IJMSInvokerConstants.RESPONSE_STATUS_IN_PROGRESS, InvocationResponse.getStatusString(IJMSInvokerConstants.RESPONSE_STATUS_IN_PROGRESS));
      }
      
      if (!JMSInvokerServer.isRegisteredInvocationClass(invocationRequest.getClassName())) {
        throw new Exception("The class name " + invocationRequest.getClassName() + " has not been registered for invocation.");
      }
      LocalInvokerResponse localInvokerResponse = LocalInvoker.invoke(invocationRequest);

      Serializable returnObject = localInvokerResponse.getResult();
      if (!localInvokerResponse.isOk()) {
        // Rethrowing the captured Throwable sends invocation failures down the same error path as
        // the allow list check.
        throw localInvokerResponse.getException();
      }

      JMSInvokerServer.sendResponse(returnObject, invocationRequest, IJMSInvokerConstants.RESPONSE_STATUS_OK, InvocationResponse.getStatusString(IJMSInvokerConstants.RESPONSE_STATUS_OK));
      
    } catch (Throwable e) {
      
      try {
        // The error reply uses the exception's message as its text, which may be null; if sending
        // it fails, that failure is only logged.
        JMSInvokerServer.sendResponse(null, invocationRequest, IJMSInvokerConstants.RESPONSE_STATUS_ERROR, e.getMessage());
      } catch (Exception e1) {
        JMSInvokerLogger.logException(e1, this, "run:send errror response");
      }
      JMSInvokerLogger.logException(e, this, "run");
      return;
      
    } finally {
      // Runs after the return in the catch block as well, so exit and elapsed time are logged for
      // every outcome.
      JMSInvokerLogger.logMethodExit(this, "run", invocationStartDate);
    }

  }

}
