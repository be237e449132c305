/*
 * Binds the getIOPrintersResponse root element to one out child holding an IOPrinterResponse, the
 * same type GetIOPrinterStatusResponse returns.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"out"})
@XmlRootElement(name = "getIOPrintersResponse")
public class GetIOPrintersResponse {

    // Required and nillable: a null value is written as an xsi:nil out element, not left out.
    @XmlElement(required = true, nillable = true)
    protected IOPrinterResponse out;

    /**
     * 
     * @return
     *     returns IOPrinterResponse
     */
    public IOPrinterResponse getOut() {
        return this.out;
    }

    /**
     * 
     * @param out
     *     the value for the out property of the GetIOPrintersResponse object
     */
    public void setOut(IOPrinterResponse out) {
        // Stores the reference as given.
        this.out = out;
    }

}
