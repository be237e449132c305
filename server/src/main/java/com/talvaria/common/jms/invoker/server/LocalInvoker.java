/*
 * Executes an InvocationRequest by reflection: it loads the named class, creates an instance with
 * its no-argument constructor, finds the public method whose parameter types are rebuilt from the
 * request's InvocationParameters, and calls it. getParameterTypes turns type names into Class
 * objects and getParameterObjects extracts the argument values in the same order. Failures during
 * the call are returned inside a LocalInvokerResponse instead of being thrown, and
 * LocalInvokerThread turns that response into a reply.
 */
package com.talvaria.common.jms.invoker.server;

import com.talvaria.common.jms.invoker.common.InvocationParameter;
import com.talvaria.common.jms.invoker.common.InvocationRequest;
import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;
import com.talvaria.common.jms.invoker.utility.JMSInvokerUtility;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.UUID;

/**
 * This is the LocalInvoker class which processes the invocation request.
 */
public class LocalInvoker
{
  public void test(String text) {
    System.out.println("Hello World " + text);
  }

  /**
   * A new target instance is created for each call, so no state on it survives between requests.
   * The result must be Serializable; otherwise the cast fails and that ClassCastException is
   * returned as the error like any other Throwable.
   */
  protected static LocalInvokerResponse invoke(InvocationRequest invocationRequest) throws ClassNotFoundException {

    LocalInvokerResponse invocationResponse = new LocalInvokerResponse();
    JMSInvokerLogger.logDebug("Method executed: invoke(" + invocationRequest.getMethodName() + ")", LocalInvoker.class, "invoke");
    String className = invocationRequest.getClassName();
    String methodName = invocationRequest.getMethodName();
    InvocationParameter[] parameters = invocationRequest.getParameters();
    
    try {
      
      Class<?> classObject = Class.forName(className);
      Object classInstance = classObject.newInstance();
      // getMethod needs an exact match on the declared parameter types and finds public methods
      // only; a null type array, as for a request without parameters, matches a no-argument
      // method.
      Method m = classObject.getMethod(methodName, getParameterTypes(parameters));
      Object resultObject = m.invoke(classInstance, getParameterObjects(parameters));
      invocationResponse.setResult((Serializable)resultObject);
      
    } catch (Throwable t) {
      
      // Lists the runtime classes of the non-null arguments; for arguments "x" and 5 the message
      // is "Error invoking method: C.m(java.lang.String, java.lang.Integer)", because primitives
      // are boxed in the Object array.
      Object[] parameterObjects = getParameterObjects(parameters);
      String errMessage = "Error invoking method: " + className + "." + methodName + "(";
      for (int i=0; parameterObjects!=null && i< parameterObjects.length; i++) {
        if (parameterObjects[i]!=null) {
          if (i>0)
            errMessage += ", ";
          errMessage += parameterObjects[i].getClass().getName();
        }
      }
      errMessage += ")";
      
      JMSInvokerLogger.logError(errMessage, LocalInvoker.class, "invoke");
      JMSInvokerLogger.logException(t, LocalInvoker.class, "invoke");
      // The result field stays null, so callers must check isOk before using it.
      invocationResponse.setException(t);
    }
    
    return invocationResponse;
  }

  /**
   * Returns null for a null or empty parameter array; otherwise an array of the same length, whose
   * entry stays null wherever the parameter is null.
   */
  private static Object[] getParameterObjects(InvocationParameter[] invocationParameters) throws ClassNotFoundException {
    
    Object[] parameters = null;
    if (invocationParameters!=null && invocationParameters.length>0) {
      parameters = new Object[invocationParameters.length];
      for (int i=0; i<invocationParameters.length; i++)
      {
        InvocationParameter parameter = invocationParameters[i];
        if (parameter!=null) {
          //boolean
          if (parameter.getClassName()!=null && parameter.getClassName().equals(Boolean.TYPE.getName())) {
            if (parameter.isArray()) {
              parameters[i]=(boolean[])parameter.getObject();
            }
            else
              parameters[i]=((Boolean)parameter.getObject()).booleanValue();
            //int
          } else if (parameter.getClassName()!=null && parameter.getClassName().equals(Integer.TYPE.getName())) {
            if (parameter.isArray()) {
              parameters[i]=(int[])parameter.getObject();
            }
            else
              parameters[i]=((Integer)parameter.getObject()).intValue();
          } else if (parameter.getClassName()!=null && parameter.getClassName().equals(Long.TYPE.getName())) {
            if (parameter.isArray()) {
              parameters[i]=(long[])parameter.getObject();
            }
            else
              parameters[i]=((Long)parameter.getObject()).longValue();
          }

          //short
          if (parameter.getClassName()!=null && parameter.getClassName().equals(Short.TYPE.getName())) {
            if (parameter.isArray()) {
              parameters[i]=(short[])parameter.getObject();
            }
            else
              parameters[i]=((Short)parameter.getObject()).shortValue();
          }
          else
            parameters[i]=parameter.getObject();
        }
      }
    }
    return parameters;
  }

  /**
   * Maps the names boolean, int, long and short, and arrays of them, to the primitive Class
   * objects, because Class.forName cannot load primitive types by name. Other names are loaded
   * with Class.forName; an array uses the JVM descriptor form, so java.lang.String becomes
   * "[Ljava.lang.String;", which yields String[].class.
   */
  private static Class[] getParameterTypes(InvocationParameter[] invocationParameters) throws ClassNotFoundException {
    Class[] parameters = null;
    if (invocationParameters!=null && invocationParameters.length>0) {
      parameters = new Class[invocationParameters.length];
      for (int i=0; i<invocationParameters.length; i++){
        InvocationParameter parameter = invocationParameters[i];
        if (parameter!=null) {
          //boolean
          if (JMSInvokerUtility.equals(parameter.getClassName(), Boolean.TYPE.getName())) {
            if (parameter.isArray()) {
              parameters[i]=boolean[].class;
            } else
              parameters[i]=boolean.class;
            //int
          } else if (JMSInvokerUtility.equals(parameter.getClassName(), Integer.TYPE.getName())) {
            if (parameter.isArray()) {
              parameters[i]=int[].class;
            } else
              parameters[i]=int.class;
          } else if (JMSInvokerUtility.equals(parameter.getClassName(), Long.TYPE.getName())) {
            if (parameter.isArray()) {
              parameters[i]=long[].class;
            } else
              parameters[i]=long.class;
          //short
          } else if (JMSInvokerUtility.equals(parameter.getClassName(), Short.TYPE.getName())) {
            if (parameter.isArray()) {
              parameters[i]=short[].class;
            } else
              parameters[i]=short.class;
          }
          else {
            if (parameter.isArray()) {
              parameters[i]=Class.forName("[L"+parameter.getClassName()+";");
            } else
              parameters[i]=Class.forName(parameter.getClassName());
          }
        }
      }
    }
    return parameters;
  }

  
  /**
   * Sends a request with no parameters through invoke and discards the response.
   */
  public static void main(String[] args) {
    
    InvocationRequest request = new InvocationRequest();
    request.setId(UUID.randomUUID().toString());
    request.setClassName("com.talvaria.common.ioserver.IOServiceImpl");
    request.setMethodName("getLiveDataRoot");
    
    try {
      invoke(request);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    }
  }
}
