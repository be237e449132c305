/*
 * Provides static helpers for null-safe equality, an emptiness test, and conversion of
 * serializable beans to and from XML text using java.beans XMLEncoder and XMLDecoder. Both
 * conversions use UTF-8, so text from one can be read by the other. Conversion failures are logged
 * through JMSInvokerLogger and give null instead of throwing.
 */
package com.talvaria.common.jms.invoker.utility;

import com.talvaria.common.jms.invoker.client.JMSInvokerClient;
import com.talvaria.common.jms.invoker.common.InvocationParameter;
import com.talvaria.common.jms.invoker.common.InvocationRequest;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

//$JL-SYNC$
public class JMSInvokerUtility {
	
	/**
	 * Two nulls count as equal. Otherwise object1's equals decides, so equals("a", null) is false.
	 */
	public static boolean equals(Object object1, Object object2) {
		if (object1 == null) {
			return (object2 == null) ? true : false;
		} else {
			return object1.equals(object2);
		}
	}
	
	/**
	 * Null, a zero-length String and a zero-length Object array count as null. Any other object,
	 * such as an empty int array, gives false.
	 */
	public static boolean isNull(Object object) {
		boolean isNull = false;
		
		if (object == null) {
			isNull = true;
		} else if (object instanceof String) {
			String string = (String)object;
			isNull = (string.length() == 0) ? true : false;
		} else if (object instanceof Object[]) {
			Object[] objects = (Object[])object;
			isNull = (objects.length == 0) ? true : false;
		}
		
		return isNull; 
	}
	
	/**
	 * Convert JavaBean/plain Java Object to xml document.
	 */
	public static String convertObjectToXML(Serializable serializable) {
		String xml = null;
		
		try {
			if (serializable != null) {
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				XMLEncoder encoder = new XMLEncoder(outStream);
				encoder.writeObject(serializable);
				// Closing the encoder flushes the written object into the byte stream, so the
				// bytes are read only after this call.
				encoder.close();
				xml = new String(outStream.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (Throwable t) {
			JMSInvokerLogger.logException(t, JMSInvokerUtility.class, "convertToXML");
		}
		
		return xml;
	}
	
	public static Serializable convertXMLToObject(String xml) {
		Serializable object = null;

		try {
			// Null or empty text gives null without creating a decoder.
			if (xml != null && !xml.isEmpty()) {
				ByteArrayInputStream bais = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
				XMLDecoder decoder = new XMLDecoder(bais);
				decoder.close();
				object = (Serializable) decoder.readObject();
			}
		} catch (Throwable t) {
			JMSInvokerLogger.logException(t, JMSInvokerUtility.class, "convertXMLToObject");
		}
		
		return object;
	}
	
	/**
	 * Round-trips a sample request through XML and prints its class name before and after, so a
	 * matching pair shows the conversion kept it.
	 */
	public static void main(String[] args) {
		
		InvocationRequest test = new InvocationRequest();
		test.setClassName(JMSInvokerClient.class.getName());
		test.setMethodName("Hello");
		InvocationParameter[] parameters = new InvocationParameter[1];
		parameters[0] = new InvocationParameter();
		parameters[0].setClassName(String.class.toString());
		parameters[0].setObject("HelloWolrd");
		test.setParameters(parameters);
		
		System.out.println(test.getClassName());
		
		String xml = convertObjectToXML(test);
		test = (InvocationRequest)convertXMLToObject(xml);
		System.out.println(test.getClassName());
		
	}
}
