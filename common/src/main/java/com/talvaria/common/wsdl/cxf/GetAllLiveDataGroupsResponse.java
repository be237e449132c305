/*
 * Binds the getAllLiveDataGroupsResponse root element to one child, out, of type ArrayOfIOLDGroup,
 * whose list is created lazily on first access.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "getAllLiveDataGroupsResponse")
public class GetAllLiveDataGroupsResponse {

    // Nillable: a null here marshals as xsi:nil, unlike an empty ArrayOfIOLDGroup, which writes an
    // element with no IOLDGroup children.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfIOLDGroup out;

    /**
     * 
     * @return
     *     returns ArrayOfIOLDGroup
     */
    public ArrayOfIOLDGroup getOut() {
        return this.out;
    }

    /**
     * 
     * @param out
     *     the value for the out property of the GetAllLiveDataGroupsResponse object
     */
    public void setOut(ArrayOfIOLDGroup out) {
        this.out = out;
    }

}
