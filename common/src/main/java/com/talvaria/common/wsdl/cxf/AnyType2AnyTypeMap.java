/*
 * JAXB form of a map for SOAP: an ordered list of Entry elements, each with a key and a value
 * typed Object so either may hold any xs:anyType content. Entries keep list order and nothing
 * stops two from sharing a key; rebuilding a map from them, as CxfDataMapperTest does, keeps the
 * last one.
 */
package com.talvaria.common.wsdl.cxf;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Aegis' mapping of a java.util.Map: a list of entry elements, each with a key and a value of xs:anyType.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "anyType2anyTypeMap", propOrder = {"entry"})
public class AnyType2AnyTypeMap {

    protected List<AnyType2AnyTypeMap.Entry> entry;

    // Creates the list on first call and returns the live list, so entries are added through it;
    // no setter exists.
    public List<AnyType2AnyTypeMap.Entry> getEntry() {
        if (entry == null) {
            entry = new ArrayList<AnyType2AnyTypeMap.Entry>();
        }
        return this.entry;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"key", "value"})
    public static class Entry {

        protected Object key;
        protected Object value;

        public Object getKey() {
            return key;
        }

        public void setKey(Object value) {
            this.key = value;
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

    }

}
