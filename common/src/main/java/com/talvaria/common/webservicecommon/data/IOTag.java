package com.talvaria.common.webservicecommon.data;

import java.io.Serializable;

public class IOTag implements Serializable{
	private static final long serialVersionUID = -4968497609621312211L;
	private String path;
	private String name;
	/**
	 * Stays 0 when never set.
	 */
	private int exchangeRate;
	private String tagValue;
	/**
	 * Holds the outcome of a read and stays null until setOPInfo is called.
	 */
	private OPInfo readInfo;
	private String dataTypeString;
	private String fullPath;
	private String clusterName;
	private String area;
	/**
	 * Stored as passed and may be null.
	 */
	private KeyValues[] properties;
	
	/**
	 * get the quality and timestamp of a read operation
	 */
	public OPInfo getOPInfo(){
		return readInfo;
	}
	
	/**
	 * set the quality and timestamp of a read operation
	 */
	public void setOPInfo(OPInfo info){
		readInfo = info;
	}
	
	
	public KeyValues[] getProperties() {
		return properties;
	}

	public void setProperties(KeyValues[] properties) {
		this.properties = properties;
	}
	
	/**
	 * set the value type
	 */
	public void setValueType(String valueType){
		this.setDataTypeString(valueType);
	}

	public void setArea(String area){
		this.area = area;
	}
	
	public String getArea() { return this.area; }
	
	/**
	 * set I/O's value. During write operation set/get the tag 
	 * @param value
	 */
	public void setTagValue(String value)
	{
		tagValue= value;
	}
	/**
	 * get the I/O value 
	 * @return
	 */
	public String getTagValue()
	{
		return tagValue;
	}
	
	public int getExchangeRate() {
		return exchangeRate;
	}
	public void setExchangeRate(int exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	public void setPath(String path) {
		this.path = path;
	}
	/**
	 * get all the path of a tag, up to the tag name
	 * @return
	 */
	public String getPath() {
		return path;
	}
	/**
	 * get the tag name
	 * @return
	 */
	public String getName() {
		return name;
	}
	/**
	 * set the tag name
	 * @param value
	 */
	public void setName(String value) {
		this.name = value;
	}

	public String getDataTypeString() {
		return dataTypeString;
	}

	public void setDataTypeString(String dataTypeString) {
		this.dataTypeString = dataTypeString;
	}

	public String getFullPath() {
		return fullPath;
	}

	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	/**
	 * @return the clusterName
	 */
	public String getClusterName() {
		return clusterName;
	}

	/**
	 * @param clusterName the clusterName to set
	 */
	public void setClusterName(String clusterName) {
		this.clusterName = clusterName;
	}
}
