package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for KeyValues complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="KeyValues">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="values" type="{http://data.webservicecommon.common.talvaria.com}ArrayOfString" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyValues", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {
    "key",
    "values"
})
public class KeyValues {

    // Both elements are optional, so a KeyValues with neither set is still valid and marshals to
    // an element with no children.
    @XmlElementRef(name = "key", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> key;
    // A null wrapper omits values, while a wrapper around an empty ArrayOfString writes an empty
    // element; readers see these as different.
    @XmlElementRef(name = "values", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfString> values;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setKey(JAXBElement<String> value) {
        this.key = value;
    }

    /**
     * Gets the value of the values property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfString }{@code >}
     *     
     */
    public JAXBElement<ArrayOfString> getValues() {
        // Returns the held reference, so changing the returned wrapper's value changes this
        // object.
        return values;
    }

    /**
     * Sets the value of the values property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfString }{@code >}
     *     
     */
    public void setValues(JAXBElement<ArrayOfString> value) {
        this.values = value;
    }

}
