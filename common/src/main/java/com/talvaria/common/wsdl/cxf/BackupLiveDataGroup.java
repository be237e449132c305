/*
 * JAXB wrapper for the backupLiveDataGroup request element, whose five parameters are written as
 * in0 to in4 in propOrder. The string and ArrayOfIOTag parameters are required and nillable, so
 * each element is always written and a null goes out as xsi:nil rather than being left out.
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
    "in4"
})
@XmlRootElement(name = "backupLiveDataGroup")
public class BackupLiveDataGroup {

    @XmlElement(required = true, nillable = true)
    protected String in0;
    @XmlElement(required = true, nillable = true)
    protected String in1;
    // Takes the ArrayOfIOTag wrapper, not an IOTag array, so a plain array has to be wrapped
    // before it is set.
    @XmlElement(required = true, nillable = true)
    protected ArrayOfIOTag in2;
    // Primitives without @XmlElement are always written; if never set they go out as 0, and the
    // receiver cannot tell that from a real 0.
    protected int in3;
    protected long in4;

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

    public int getIn3() {
        return in3;
    }

    public void setIn3(int value) {
        this.in3 = value;
    }

    public long getIn4() {
        return in4;
    }

    public void setIn4(long value) {
        this.in4 = value;
    }

}
