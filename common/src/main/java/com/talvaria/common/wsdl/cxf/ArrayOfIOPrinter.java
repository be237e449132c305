package com.talvaria.common.wsdl.cxf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOPrinter", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {"ioPrinter"})
public class ArrayOfIOPrinter {

    // Each IOPrinter element is one list entry. Because it is nillable, a null entry is sent as a
    // nil element instead of being dropped, so the count and order of entries survive a round
    // trip.
    @XmlElement(name = "IOPrinter", nillable = true)
    protected List<IOPrinter> ioPrinter;

    /**
     * Gets the value of the ioPrinter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ioPrinter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOPrinter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOPrinter }
     * 
     * 
     * @return
     *     returns a reference to the live collection object
     */
    public List<IOPrinter> getIOPrinter() {
        // Created on first access so this getter never returns null. An empty list and a
        // never-touched list marshal the same way, with no IOPrinter elements.
        if (ioPrinter == null) {
            ioPrinter = new ArrayList<IOPrinter>();
        }
        return this.ioPrinter;
    }

}
