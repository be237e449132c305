/*
 * Binds the getChildrenOfResponse root element, carrying a KeyValueResponse in its single out
 * child; JAXB fills the field directly on unmarshal.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "getChildrenOfResponse")
public class GetChildrenOfResponse {

    // Required and nillable, so a null is kept in the XML as an xsi:nil element.
    @XmlElement(required = true, nillable = true)
    protected KeyValueResponse out;

    /**
     * 
     * @return
     *     returns KeyValueResponse
     */
    public KeyValueResponse getOut() {
        return this.out;
    }

    /**
     * 
     * @param out
     *     the value for the out property of the GetChildrenOfResponse object
     */
    public void setOut(KeyValueResponse out) {
        // Takes any value, null included.
        this.out = out;
    }

}
