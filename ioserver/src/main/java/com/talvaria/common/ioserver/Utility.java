/*
 * Static helpers for null-tolerant equality, emptiness checks, and Java serialization of objects
 * to and from byte arrays.
 */
package com.talvaria.common.ioserver;

import com.talvaria.common.service.ioserver.IOServiceBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Utility {
	/**
	 * Two nulls count as equal, and a null o1 equals only a null o2; otherwise the result is
	 * whatever o1's own equals returns for o2.
	 */
	public static boolean equals(Object o1, Object o2) {
		if (o1 == null) {
			 return o2 == null;
		}
		return o1.equals(o2) ;
	}
	/**
	 * Counts null, a zero-length String or a zero-length Object array as empty; any other type,
	 * including primitive arrays, gives false.
	 */
	public static boolean isNull(Object obj) {
		boolean result = false;
		if ( obj == null ) {
			result = true;
		} else if ( obj instanceof String) {
			if ( ((String)obj).length() == 0 ) {
				result = true;
			}
		} else if ( obj instanceof Object[] ) {
			if (((Object[]) obj).length == 0 ) {
				result = true;
			}			
		}
		return result;
	}
	/**
	 * A cluster name equal to IOServiceBase.DEFAULT_CLUSTER_NAME counts as unset, just like null
	 * or empty.
	 */
	public static boolean isNullClusterName(String clusterName) {
		boolean result = false;
		if (clusterName == null || clusterName.length() == 0 || clusterName.equals(IOServiceBase.DEFAULT_CLUSTER_NAME) ) {
			result = true;
		}
		return result;
	}

	/**
	 * Null or empty input returns null without opening a stream; otherwise it reads one object and
	 * closes the stream in finally, so read errors reach the caller.
	 */
	public static Object fromByteArray(byte[] bytes) throws Exception {
		ObjectInputStream in = null;
		try {
			if ((bytes == null) || (bytes.length == 0)) {
				return null;
			}
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			in = new ObjectInputStream(bais);
			return in.readObject();
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	/**
	 * Null input returns null; the flush pushes buffered data into baos before its bytes are
	 * taken.
	 */
	public static byte[] toByteArray(Serializable obj) throws Exception {
		ObjectOutputStream out = null;
		try {
			if (obj == null) {
				return null;
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			out = new ObjectOutputStream(baos);
			out.writeObject(obj);
			out.flush();

			return baos.toByteArray();
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}	
}
