package com.talvaria.common.jms.invoker.common;

import java.io.Serializable;

public class InvocationParameter implements Serializable {
	private static final long serialVersionUID = 1L;
	private String className;
	private Object object;
	
	/**
	 * @return Returns the className.
	 */
	public String getClassName() {
		return className;
	}
	
	/**
	 * @return Returns the object.
	 */
	public Object getObject() {
		return object;
	}
	
	/**
	 * Only object arrays count, so a primitive array such as int[] gives false, and so does null.
	 */
	public boolean isArray() {
	    return (object instanceof Object[]);
	}
	
	/**
	 * @param className The className to set.
	 */
	public void setClassName(String className) {
		this.className = className;
	}
	
	/**
	 * @param object The object to set.
	 */
	public void setObject(Serializable object) {
		this.object = object;
	}
	
	@Override
	public String toString() {
	    return className + (object == null ? "" : object.toString());
	}
}
