/*
 * JAXB type IOPrinterResponse, carrying a list of printers, an error flag with a message, and a
 * list of status strings. JAXB binds the four fields directly and writes them in propOrder
 * sequence; the accessors serve only Java callers.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOPrinterResponse", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {
    "ioPrinters",
    "error",
    "errorMessage",
    "statuses"
})
public class IOPrinterResponse {

    // Bound to the element IOPrinters with a capital I, while propOrder uses the field name
    // ioPrinters.
    @XmlElementRef(name = "IOPrinters", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfIOPrinter> ioPrinters;
    // A plain Boolean with no wrapper: null omits the element entirely, and the value cannot be
    // sent as nil.
    protected Boolean error;
    @XmlElementRef(name = "errorMessage", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> errorMessage;
    // The JAXBElement wrapper distinguishes an absent statuses element (null here) from one sent
    // as nil.
    @XmlElementRef(name = "statuses", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfString> statuses;

    /**
     * @return the ioPrinters
     */
    public JAXBElement<ArrayOfIOPrinter> getIOPrinters() {
        return ioPrinters;
    }

    /**
     * @param ioPrinters the ioPrinters to set
     */
    public void setIOPrinters(JAXBElement<ArrayOfIOPrinter> ioPrinters) {
        this.ioPrinters = ioPrinters;
    }

    /**
     * @return the error
     */
    public Boolean isError() {
        // Returns a Boolean, so a caller that tests it directly in a condition must handle null to
        // avoid an unboxing NullPointerException.
        return error;
    }

    /**
     * @param error the error to set
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * @return the errorMessage
     */
    public JAXBElement<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage the errorMessage to set
     */
    public void setErrorMessage(JAXBElement<String> errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return the statuses
     */
    public JAXBElement<ArrayOfString> getStatuses() {
        return statuses;
    }

    /**
     * @param statuses the statuses to set
     */
    public void setStatuses(JAXBElement<ArrayOfString> statuses) {
        this.statuses = statuses;
    }
}
