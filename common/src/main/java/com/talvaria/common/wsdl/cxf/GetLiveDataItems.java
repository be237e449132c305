/*
 * JAXB wrapper for the getLiveDataItems request: a string in0, two ints in1 and in2, and a string
 * in3, written in that order. The strings are required and nillable, so they always appear and
 * travel as xsi:nil when null.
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
    "in2",
    "in3"
})
@XmlRootElement(name = "getLiveDataItems")
public class GetLiveDataItems {

    @XmlElement(required = true, nillable = true)
    protected String in0;
    // in1 and in2 are primitives with no @XmlElement, so they are always written; left unset they
    // go out as 0.
    protected int in1;
    protected int in2;
    @XmlElement(required = true, nillable = true)
    protected String in3;

    public String getIn0() {
        return in0;
    }

    public void setIn0(String value) {
        this.in0 = value;
    }

    public int getIn1() {
        return in1;
    }

    public void setIn1(int value) {
        this.in1 = value;
    }

    public int getIn2() {
        return in2;
    }

    public void setIn2(int value) {
        this.in2 = value;
    }

    public String getIn3() {
        return in3;
    }

    public void setIn3(String value) {
        this.in3 = value;
    }

}
