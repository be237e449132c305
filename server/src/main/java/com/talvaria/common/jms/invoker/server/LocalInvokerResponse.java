/*
 * Holds either the return value or the Throwable of one reflective call, filled in by
 * LocalInvoker.invoke and read by LocalInvokerThread.
 */
package com.talvaria.common.jms.invoker.server;

import java.io.Serializable;

/**
 * This is the LocalInvokerResponse class which holds the result or the exception of a local invocation.
 */
public class LocalInvokerResponse
{
  private Throwable exception;
  private Serializable result;

  protected LocalInvokerResponse() {
  }
  protected LocalInvokerResponse(Serializable result) {
    this.result = result;
  }
  protected LocalInvokerResponse(Throwable exception) {
    this.exception = exception;
  }
  
  public Throwable getException() {
    return exception;
  }
  public Serializable getResult() {
    return result;
  }

  public boolean isError() {
    return !isOk();
  }
  /**
   * Success depends only on the exception being null; a null result, as from a void method, still
   * counts as ok.
   */
  public boolean isOk() {
    return this.exception == null;
  }

  public void setException(Throwable exception) {
    this.exception = exception;
  }
  public void setResult(Serializable result) {
    this.result = result;
  }
  
}
