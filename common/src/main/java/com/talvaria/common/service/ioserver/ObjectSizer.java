/*
 * Measures an object by the byte count of its Java serialization, stream header and class
 * descriptors included; an unserializable object makes writeObject throw.
 */
package com.talvaria.common.service.ioserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class ObjectSizer {
	
	public static long sizeof(Object obj) throws IOException {
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
	    ObjectOutputStream objectOutputStream =
	            new ObjectOutputStream(byteArrayOutputStream);
	    objectOutputStream.writeObject(obj);
	    objectOutputStream.flush();
	    objectOutputStream.close();
	    
	    return byteArrayOutputStream.toByteArray().length;
	}
}
