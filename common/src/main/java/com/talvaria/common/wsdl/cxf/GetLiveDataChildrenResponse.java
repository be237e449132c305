/*
 * Carries the KeyValueResponse result that JAXB binds to a getLiveDataChildrenResponse root
 * element, with a plain getter and setter for Java callers.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB bind the field itself, so the accessors below are used only by Java
 * code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "getLiveDataChildrenResponse")
public class GetLiveDataChildrenResponse {

    @XmlElement(required = true, nillable = true)
    protected KeyValueResponse out;

    /**
     * @return the out
     */
    public KeyValueResponse getOut() {
        return out;
    }

    /**
     * @param out the out to set
     */
    public void setOut(KeyValueResponse out) {
        this.out = out;
    }
}
