/*
 * JAXB type IOPrinter in the data namespace, describing a printer by cluster name, IO server host
 * name and printer name, each of them optional. Every field is wrapped in a JAXBElement, so an
 * absent element (a null field) can be told apart from one that is present but nil. Callers build
 * and read values through those wrappers.
 */
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOPrinter", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {
    "clusterName",
    "ioServerHostName",
    "printerName"
})
public class IOPrinter {

    // Element refs resolve by name and namespace against registered element declarations, so both
    // must stay in step with those declarations when either is changed.
    @XmlElementRef(name = "clusterName", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> clusterName;
    // The XML element is iOServerHostName while propOrder names the Java field ioServerHostName;
    // propOrder always lists field names, not element names.
    @XmlElementRef(name = "iOServerHostName", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> ioServerHostName;
    @XmlElementRef(name = "printerName", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> printerName;

    /**
     * @return the clusterName
     */
    public JAXBElement<String> getClusterName() {
        return clusterName;
    }

    /**
     * @param clusterName the clusterName to set
     */
    public void setClusterName(JAXBElement<String> clusterName) {
        this.clusterName = clusterName;
    }

    /**
     * @return the ioServerHostName
     */
    public JAXBElement<String> getIOServerHostName() {
        return ioServerHostName;
    }

    /**
     * @param ioServerHostName the ioServerHostName to set
     */
    public void setIOServerHostName(JAXBElement<String> ioServerHostName) {
        this.ioServerHostName = ioServerHostName;
    }

    /**
     * @return the printerName
     */
    public JAXBElement<String> getPrinterName() {
        return printerName;
    }

    /**
     * @param printerName the printerName to set
     */
    public void setPrinterName(JAXBElement<String> printerName) {
        this.printerName = printerName;
    }
}
