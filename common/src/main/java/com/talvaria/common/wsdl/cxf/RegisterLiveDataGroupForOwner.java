/*
 * JAXB wrapper for the registerLiveDataGroupForOwner request: strings in0 and in1 followed by an
 * ArrayOfIOTag in2. Every parameter is required and nillable, so all three elements are always
 * written, and a null goes out as xsi:nil.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "in0",
    "in1",
    "in2"
})
@XmlRootElement(name = "registerLiveDataGroupForOwner")
public class RegisterLiveDataGroupForOwner {

    @XmlElement(required = true, nillable = true)
    protected String in0;
    @XmlElement(required = true, nillable = true)
    protected String in1;
    // An ArrayOfIOTag wrapper rather than an IOTag array, so a plain array must be wrapped before
    // it is set.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfIOTag in2;

    public String getIn0() {
        return in0;
    }

    public void setIn0(String value) {
        this.in0 = value;
    }

    public String getIn1() {
        return in1;
    }

    public void setIn1(String value) {
        this.in1 = value;
    }

    public ArrayOfIOTag getIn2() {
        return in2;
    }

    public void setIn2(ArrayOfIOTag value) {
        this.in2 = value;
    }

}
