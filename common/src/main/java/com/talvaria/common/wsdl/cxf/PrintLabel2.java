/*
 * JAXB wrapper for the printLabel2 request: nine parameters in0 to in8, written in propOrder. It
 * has the same first eight parameter types as PrintLabel plus a further string, in8. The object
 * parameters are required and nillable, so each is always written and null goes out as xsi:nil.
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
    "in3",
    "in4",
    "in5",
    "in6",
    "in7",
    "in8"
})
@XmlRootElement(name = "printLabel2")
public class PrintLabel2 {

    @XmlElement(required = true, nillable = true)
    protected IOPrinter in0;
    // in1, in2, in4 and in5 are primitives without @XmlElement, so they are always sent, as 0 when
    // unset.
    protected long in1;
    protected short in2;
    // CxfDataMapperTest fills this from a HashMap through CxfDataMapper.toAnyType2AnyTypeMap; for
    // example a map with LOT and QTY becomes two entries, and after XML the same two key and value
    // pairs come back as strings.
    @XmlElement(required = true, nillable = true)
    protected AnyType2AnyTypeMap in3;
    protected long in4;
    protected short in5;
    @XmlElement(required = true, nillable = true)
    protected String in6;
    @XmlElement(required = true, nillable = true)
    protected String in7;
    // The extra string parameter is the only field PrintLabel lacks; like in6 and in7 it is sent
    // as xsi:nil when null.
    @XmlElement(required = true, nillable = true)
    protected String in8;

    public IOPrinter getIn0() {
        return in0;
    }

    public void setIn0(IOPrinter value) {
        this.in0 = value;
    }

    public long getIn1() {
        return in1;
    }

    public void setIn1(long value) {
        this.in1 = value;
    }

    public short getIn2() {
        return in2;
    }

    public void setIn2(short value) {
        this.in2 = value;
    }

    public AnyType2AnyTypeMap getIn3() {
        return in3;
    }

    public void setIn3(AnyType2AnyTypeMap value) {
        this.in3 = value;
    }

    public long getIn4() {
        return in4;
    }

    public void setIn4(long value) {
        this.in4 = value;
    }

    public short getIn5() {
        return in5;
    }

    public void setIn5(short value) {
        this.in5 = value;
    }

    public String getIn6() {
        return in6;
    }

    public void setIn6(String value) {
        this.in6 = value;
    }

    public String getIn7() {
        return in7;
    }

    public void setIn7(String value) {
        this.in7 = value;
    }

    public String getIn8() {
        return in8;
    }

    public void setIn8(String value) {
        this.in8 = value;
    }

}
