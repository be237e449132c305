/*
 * Binds the aLiveResponse root element, whose single child out carries a BooleanResponse; JAXB
 * reads and writes the field directly.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "aLiveResponse")
public class ALiveResponse {

    // Nillable, so a null out is written as an xsi:nil element instead of being left out.
    @XmlElement(required = true, nillable = true)
    protected BooleanResponse out;

    /**
     * 
     * @return
     *     returns BooleanResponse
     */
    public BooleanResponse getOut() {
        return this.out;
    }

    /**
     * 
     * @param out
     *     the value for the out property of the ALiveResponse object
     */
    public void setOut(BooleanResponse out) {
        // Stores the reference as given, with no null check.
        this.out = out;
    }

}
