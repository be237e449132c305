package com.talvaria.common.wsdl.cxf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOLDGroup", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {"ioldGroup"})
public class ArrayOfIOLDGroup {

    // Each IOLDGroup element is one list entry. Because it is nillable, a null entry is sent as a
    // nil element instead of being dropped, so the count and order of entries survive a round
    // trip.
    @XmlElement(name = "IOLDGroup", nillable = true)
    protected List<IOLDGroup> ioldGroup;

    /**
     * Gets the value of the ioldGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ioldGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOLDGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOLDGroup }
     * 
     * 
     * @return
     *     returns a reference to the live collection object
     */
    public List<IOLDGroup> getIOLDGroup() {
        // Created on first access so this getter never returns null. An empty list and a
        // never-touched list marshal the same way, with no IOLDGroup elements.
        if (ioldGroup == null) {
            ioldGroup = new ArrayList<IOLDGroup>();
        }
        return this.ioldGroup;
    }

}
