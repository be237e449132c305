package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="out" type="{http://data.webservicecommon.common.talvaria.com}IOTagsResponse"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "validateLiveDataTagsResponse")
public class ValidateLiveDataTagsResponse {

    // The out element is required and nillable and so always appears. A null value is marshalled
    // as xsi:nil="true", and a received nil element unmarshals back to null here.
    @XmlElement(required = true, nillable = true)
    protected IOTagsResponse out;

    /**
     * Gets the value of the out property.
     * 
     * @return
     *     possible object is
     *     {@link IOTagsResponse }
     *     
     */
    public IOTagsResponse getOut() {
        // Can return null for a nil out element; JAXB writes the field directly under field
        // access.
        return out;
    }

    /**
     * Sets the value of the out property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOTagsResponse }
     *     
     */
    public void setOut(IOTagsResponse value) {
        this.out = value;
    }

}
