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
 *         &lt;element name="out" type="{http://data.webservicecommon.common.talvaria.com}BooleanResponse"/>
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
@XmlRootElement(name = "setLiveDataInfoResponse")
public class SetLiveDataInfoResponse {

    // The out element is always present since it is required. Being nillable, a null value goes
    // out as xsi:nil="true" and a nil element reads back as null.
    @XmlElement(required = true, nillable = true)
    protected BooleanResponse out;

    /**
     * Gets the value of the out property.
     * 
     * @return
     *     possible object is
     *     {@link BooleanResponse }
     *     
     */
    public BooleanResponse getOut() {
        // Null is possible after unmarshalling; JAXB writes the field directly under field access,
        // bypassing this getter.
        return out;
    }

    /**
     * Sets the value of the out property.
     * 
     * @param value
     *     allowed object is
     *     {@link BooleanResponse }
     *     
     */
    public void setOut(BooleanResponse value) {
        this.out = value;
    }

}
