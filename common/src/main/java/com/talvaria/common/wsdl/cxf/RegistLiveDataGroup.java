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
 *         &lt;element name="in0" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="in1" type="{http://data.webservicecommon.common.talvaria.com}ArrayOfIOTag"/>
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
    "in0",
    "in1"
})
@XmlRootElement(name = "registLiveDataGroup")
public class RegistLiveDataGroup {

    // propOrder fixes in0 ahead of in1. Both are required and nillable, so a null string goes out
    // as xsi:nil="true", which is distinct from an empty in0 element.
    @XmlElement(required = true, nillable = true)
    protected String in0;
    // Null is sent as a nil element, not omitted, so the receiver always sees in1 present.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfIOTag in1;

    /**
     * Gets the value of the in0 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIn0() {
        // Returns null for a nil in0, and an empty string for an empty element.
        return in0;
    }

    /**
     * Sets the value of the in0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIn0(String value) {
        this.in0 = value;
    }

    /**
     * Gets the value of the in1 property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOTag }
     *     
     */
    public ArrayOfIOTag getIn1() {
        return in1;
    }

    /**
     * Sets the value of the in1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOTag }
     *     
     */
    public void setIn1(ArrayOfIOTag value) {
        this.in1 = value;
    }

}
