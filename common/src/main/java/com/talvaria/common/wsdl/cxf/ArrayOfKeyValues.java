package com.talvaria.common.wsdl.cxf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfKeyValues", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {"keyValues"})
public class ArrayOfKeyValues {

    // Each KeyValues element is one list entry. Because it is nillable, a null entry is sent as a
    // nil element instead of being dropped, so the count and order of entries survive a round
    // trip.
    @XmlElement(name = "KeyValues", nillable = true)
    protected List<KeyValues> keyValues;

    /**
     * Gets the value of the keyValues property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the keyValues property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getKeyValues().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyValues }
     * 
     * 
     * @return
     *     returns a reference to the live collection object
     */
    public List<KeyValues> getKeyValues() {
        // Created on first access so this getter never returns null. An empty list and a
        // never-touched list marshal the same way, with no KeyValues elements.
        if (keyValues == null) {
            keyValues = new ArrayList<KeyValues>();
        }
        return this.keyValues;
    }

}
