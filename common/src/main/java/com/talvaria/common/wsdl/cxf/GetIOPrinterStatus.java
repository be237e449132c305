/*
 * Binds the getIOPrinterStatus root element, whose one child in0 carries the IOPrinter argument;
 * JAXB reads and writes the field directly.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"in0"})
@XmlRootElement(name = "getIOPrinterStatus")
public class GetIOPrinterStatus {

    // Required and nillable, so an unset in0 is written as an xsi:nil element rather than omitted.
    @XmlElement(required = true, nillable = true)
    protected IOPrinter in0;

    /**
     * 
     * @return
     *     returns IOPrinter
     */
    public IOPrinter getIn0() {
        return this.in0;
    }

    /**
     * 
     * @param in0
     *     the value for the in0 property of the GetIOPrinterStatus object
     */
    public void setIn0(IOPrinter in0) {
        // No null check.
        this.in0 = in0;
    }

}
