package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OPInfo complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OPInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="exception" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="quality" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="quanlity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="timeStamp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="timeZone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OPInfo", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {
    "exception",
    "quality",
    "quanlity",
    "timeStamp",
    "timeZone"
})
public class OPInfo {

    // exception is an XML string element, not a Throwable; nothing is thrown or parsed from it.
    @XmlElementRef(name = "exception", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> exception;
    // quality and quanlity are two distinct XML elements mapped separately, and a value set on one
    // is not visible through the other. Changing either name attribute changes the element that is
    // read and written.
    @XmlElementRef(name = "quality", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> quality;
    @XmlElementRef(name = "quanlity", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> quanlity;
    // timeStamp and timeZone are plain strings; no parsing or format check happens here.
    @XmlElementRef(name = "timeStamp", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> timeStamp;
    @XmlElementRef(name = "timeZone", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> timeZone;

    /**
     * Gets the value of the exception property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getException() {
        return exception;
    }

    /**
     * Sets the value of the exception property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setException(JAXBElement<String> value) {
        this.exception = value;
    }

    /**
     * Gets the value of the quality property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getQuality() {
        return quality;
    }

    /**
     * Sets the value of the quality property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setQuality(JAXBElement<String> value) {
        this.quality = value;
    }

    /**
     * Gets the value of the quanlity property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getQuanlity() {
        // Reads only the quanlity element; a value sent as quality is not returned here.
        return quanlity;
    }

    /**
     * Sets the value of the quanlity property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setQuanlity(JAXBElement<String> value) {
        this.quanlity = value;
    }

    /**
     * Gets the value of the timeStamp property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getTimeStamp() {
        return timeStamp;
    }

    /**
     * Sets the value of the timeStamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setTimeStamp(JAXBElement<String> value) {
        this.timeStamp = value;
    }

    /**
     * Gets the value of the timeZone property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getTimeZone() {
        return timeZone;
    }

    /**
     * Sets the value of the timeZone property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setTimeZone(JAXBElement<String> value) {
        this.timeZone = value;
    }

}
