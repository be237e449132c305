package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "getIDResponse")
public class GetIDResponse {

    // Primitive long, so an absent out element unmarshals as 0 and zero cannot be told apart from
    // a missing value.
    protected long out;

    /**
     * 
     * @return
     *     returns long
     */
    public long getOut() {
        return this.out;
    }

    /**
     * 
     * @param out
     *     the value for the out property of the GetIDResponse object
     */
    public void setOut(long out) {
        this.out = out;
    }

}
