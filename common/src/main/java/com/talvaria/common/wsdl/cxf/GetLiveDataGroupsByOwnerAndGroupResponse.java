/*
 * Wraps an ArrayOfIOLDGroup result for the getLiveDataGroupsByOwnerAndGroupResponse root element;
 * it has the same shape as the by-owner response and differs only in element name.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "getLiveDataGroupsByOwnerAndGroupResponse")
public class GetLiveDataGroupsByOwnerAndGroupResponse {

    // A null value here marshals as an explicit nil element, because the element is required.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfIOLDGroup out;

    /**
     * @return the out
     */
    public ArrayOfIOLDGroup getOut() {
        return out;
    }

    /**
     * @param out the out to set
     */
    public void setOut(ArrayOfIOLDGroup out) {
        this.out = out;
    }
}
