package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a single tag (item)
 * 
 * <p>Java class for IOTag complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IOTag">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OPInfo" type="{http://data.webservicecommon.common.talvaria.com}OPInfo" minOccurs="0"/>
 *         &lt;element name="area" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clusterName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dataTypeString" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="exchangeRate" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="fullPath" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="path" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="properties" type="{http://data.webservicecommon.common.talvaria.com}ArrayOfKeyValues" minOccurs="0"/>
 *         &lt;element name="tagValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOTag", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {
    "opInfo",
    "area",
    "clusterName",
    "dataTypeString",
    "exchangeRate",
    "fullPath",
    "name",
    "path",
    "properties",
    "tagValue"
})
public class IOTag {

    // Each optional element is wrapped in a JAXBElement so three states stay distinct. A null
    // field omits the element, a JAXBElement marked nil writes xsi:nil, and anything else writes
    // the value. The XML name is "OPInfo" while the field is opInfo, and propOrder lists field
    // names, so renaming this field means updating propOrder too.
    @XmlElementRef(name = "OPInfo", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<OPInfo> opInfo;
    // The name and namespace on each element reference must match an element declaration known to
    // the JAXBContext, or building the context fails.
    @XmlElementRef(name = "area", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> area;
    @XmlElementRef(name = "clusterName", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> clusterName;
    @XmlElementRef(name = "dataTypeString", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> dataTypeString;
    // Unlike its neighbours this is a plain Integer with default mapping. Null omits the element,
    // and there is no way to send an explicit nil for it.
    protected Integer exchangeRate;
    @XmlElementRef(name = "fullPath", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> fullPath;
    @XmlElementRef(name = "name", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> name;
    @XmlElementRef(name = "path", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> path;
    @XmlElementRef(name = "properties", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfKeyValues> properties;
    @XmlElementRef(name = "tagValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> tagValue;

    /**
     * Gets the value of the opInfo property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link OPInfo }{@code >}
     *     
     */
    public JAXBElement<OPInfo> getOPInfo() {
        // Returns the held reference itself, not a copy. A null result means the element was
        // absent, while a non-null wrapper may still be nil, so check both before using
        // getValue().
        return opInfo;
    }

    /**
     * Sets the value of the opInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link OPInfo }{@code >}
     *     
     */
    public void setOPInfo(JAXBElement<OPInfo> value) {
        // Passing null drops the element from output entirely; to send it as nil, pass a
        // JAXBElement with setNil(true) instead.
        this.opInfo = value;
    }

    /**
     * Gets the value of the area property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getArea() {
        return area;
    }

    /**
     * Sets the value of the area property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setArea(JAXBElement<String> value) {
        this.area = value;
    }

    /**
     * Gets the value of the clusterName property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getClusterName() {
        return clusterName;
    }

    /**
     * Sets the value of the clusterName property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setClusterName(JAXBElement<String> value) {
        this.clusterName = value;
    }

    /**
     * Gets the value of the dataTypeString property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getDataTypeString() {
        return dataTypeString;
    }

    /**
     * Sets the value of the dataTypeString property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setDataTypeString(JAXBElement<String> value) {
        this.dataTypeString = value;
    }

    /**
     * Gets the value of the exchangeRate property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getExchangeRate() {
        // May return null when the element was absent, and unboxing that to int throws
        // NullPointerException.
        return exchangeRate;
    }

    /**
     * Sets the value of the exchangeRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setExchangeRate(Integer value) {
        this.exchangeRate = value;
    }

    /**
     * Gets the value of the fullPath property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getFullPath() {
        return fullPath;
    }

    /**
     * Sets the value of the fullPath property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setFullPath(JAXBElement<String> value) {
        this.fullPath = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setName(JAXBElement<String> value) {
        this.name = value;
    }

    /**
     * Gets the value of the path property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getPath() {
        return path;
    }

    /**
     * Sets the value of the path property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setPath(JAXBElement<String> value) {
        this.path = value;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfKeyValues }{@code >}
     *     
     */
    public JAXBElement<ArrayOfKeyValues> getProperties() {
        // A null wrapper and a wrapper around an empty ArrayOfKeyValues differ on the wire: the
        // first omits the element, the second writes it.
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfKeyValues }{@code >}
     *     
     */
    public void setProperties(JAXBElement<ArrayOfKeyValues> value) {
        this.properties = value;
    }

    /**
     * Gets the value of the tagValue property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getTagValue() {
        // The value is carried as a string whatever dataTypeString says; no conversion happens
        // here.
        return tagValue;
    }

    /**
     * Sets the value of the tagValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setTagValue(JAXBElement<String> value) {
        this.tagValue = value;
    }

}
