/*
 * Binds the getNodeIDResponse root element to a single long result field.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "out"
})
@XmlRootElement(name = "getNodeIDResponse")
public class GetNodeIDResponse {

    // A primitive long cannot be null, so it is always marshalled, and it stays 0 if an
    // unmarshalled message lacks the element.
    protected long out;

    /**
     * @return the out
     */
    public long getOut() {
        return out;
    }

    /**
     * @param out the out to set
     */
    public void setOut(long out) {
        this.out = out;
    }
}
