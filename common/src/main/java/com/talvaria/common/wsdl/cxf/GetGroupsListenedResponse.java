/*
 * Binds the getGroupsListenedResponse root element, whose single child out carries an
 * ArrayOfString; JAXB accesses the field rather than the getter and setter.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "getGroupsListenedResponse")
public class GetGroupsListenedResponse {

    // Required and nillable, so null is sent as an xsi:nil out element instead of being dropped.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfString out;

    /**
     * 
     * @return
     *     returns ArrayOfString
     */
    public ArrayOfString getOut() {
        return this.out;
    }

    /**
     * 
     * @param out
     *     the value for the out property of the GetGroupsListenedResponse object
     */
    public void setOut(ArrayOfString out) {
        this.out = out;
    }

}
