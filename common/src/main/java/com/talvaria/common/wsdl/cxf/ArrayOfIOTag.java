package com.talvaria.common.wsdl.cxf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfIOTag", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {"ioTag"})
public class ArrayOfIOTag {

    // Each IOTag element is one list entry. Because it is nillable, a null entry is sent as a nil
    // element instead of being dropped, so the count and order of entries survive a round trip.
    @XmlElement(name = "IOTag", nillable = true)
    protected List<IOTag> ioTag;

    /**
     * Gets the value of the ioTag property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ioTag property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIOTag().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IOTag }
     * 
     * 
     * @return
     *     returns a reference to the live collection object
     */
    public List<IOTag> getIOTag() {
        // Created on first access so this getter never returns null. An empty list and an
        // untouched list marshal identically, with no IOTag elements.
        if (ioTag == null) {
            ioTag = new ArrayList<IOTag>();
        }
        return this.ioTag;
    }

}
