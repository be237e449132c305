package com.talvaria.common.wsdl.cxf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Aegis' array of strings. Aegis (CXF 3.6) puts the array of a simple type, and so its string
 * elements, in the service's namespace (package-info), not in the data namespace of the beans that hold it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfString", propOrder = {"string"})
public class ArrayOfString {

    // With nillable, a null item goes out as a nil string element instead of being dropped, so
    // list positions are kept.
    @XmlElement(nillable = true)
    protected List<String> string;

    // Never returns null; the returned list is the field itself.
    public List<String> getString() {
        if (string == null) {
            string = new ArrayList<String>();
        }
        return this.string;
    }

}
