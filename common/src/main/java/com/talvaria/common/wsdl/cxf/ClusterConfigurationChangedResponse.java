/*
 * Binds the clusterConfigurationChangedResponse root element, whose only child out holds a
 * StringResponse; the anonymous type name means no separate schema type is named for it.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "clusterConfigurationChangedResponse")
public class ClusterConfigurationChangedResponse {

    // Marked nillable, so leaving it null yields an out element with xsi:nil rather than no
    // element.
    @XmlElement(required = true, nillable = true)
    protected StringResponse out;

    /**
     * 
     * @return
     *     returns StringResponse
     */
    public StringResponse getOut() {
        return this.out;
    }

    /**
     * 
     * @param out
     *     the value for the out property of the ClusterConfigurationChangedResponse object
     */
    public void setOut(StringResponse out) {
        this.out = out;
    }

}
