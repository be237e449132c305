package com.talvaria.common.wsdl.cxf;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB reads the fields, not the accessors, and propOrder fixes the element order. A new field
 * must also be added to propOrder, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Data", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {"booleanValue", "calendar", "dateValue", "decimalValue", "doubleValue", "floatValue", "intValue", "integerValue", "longValue", "stringValue", "type"})
public class Data {

    // Every JAXBElement field here is optional. A null field omits the element, while a
    // JAXBElement with nil set sends it as nil, so readers must check both the wrapper and its
    // value.
    @XmlElementRef(name = "booleanValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Boolean> booleanValue;
    // A separate element from dateValue. The two are mapped independently, and nothing in this
    // class keeps them in step.
    @XmlElementRef(name = "calendar", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<XMLGregorianCalendar> calendar;
    // Unlike its neighbours this is a bare field, so null simply omits the element and a nil state
    // cannot be expressed. It is written in xs:dateTime lexical form.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dateValue;
    // BigDecimal carries the decimal exactly as sent, with no binary rounding.
    @XmlElementRef(name = "decimalValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<BigDecimal> decimalValue;
    @XmlElementRef(name = "doubleValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Double> doubleValue;
    @XmlElementRef(name = "floatValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Float> floatValue;
    // intValue and integerValue are distinct elements of the same Java type. Setting one leaves
    // the other untouched.
    @XmlElementRef(name = "intValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> intValue;
    @XmlElementRef(name = "integerValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Integer> integerValue;
    @XmlElementRef(name = "longValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Long> longValue;
    @XmlElementRef(name = "stringValue", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> stringValue;
    // Plain Integer without a nillable flag: null omits the element, and an absent element
    // unmarshals as null.
    protected Integer type;

    /**
     * 
     * @return
     *     returns JAXBElement&lt;Boolean&gt;
     */
    public JAXBElement<Boolean> getBooleanValue() {
        // Returns the wrapper itself, which may be null. Call getValue() only after checking it.
        return this.booleanValue;
    }

    /**
     * 
     * @param booleanValue
     *     the value for the booleanValue property of the Data object
     */
    public void setBooleanValue(JAXBElement<Boolean> booleanValue) {
        this.booleanValue = booleanValue;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;XMLGregorianCalendar&gt;
     */
    public JAXBElement<XMLGregorianCalendar> getCalendar() {
        return this.calendar;
    }

    /**
     * 
     * @param calendar
     *     the value for the calendar property of the Data object
     */
    public void setCalendar(JAXBElement<XMLGregorianCalendar> calendar) {
        this.calendar = calendar;
    }

    /**
     * 
     * @return
     *     returns XMLGregorianCalendar
     */
    public XMLGregorianCalendar getDateValue() {
        return this.dateValue;
    }

    /**
     * 
     * @param dateValue
     *     the value for the dateValue property of the Data object
     */
    public void setDateValue(XMLGregorianCalendar dateValue) {
        this.dateValue = dateValue;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;BigDecimal&gt;
     */
    public JAXBElement<BigDecimal> getDecimalValue() {
        return this.decimalValue;
    }

    /**
     * 
     * @param decimalValue
     *     the value for the decimalValue property of the Data object
     */
    public void setDecimalValue(JAXBElement<BigDecimal> decimalValue) {
        this.decimalValue = decimalValue;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;Double&gt;
     */
    public JAXBElement<Double> getDoubleValue() {
        return this.doubleValue;
    }

    /**
     * 
     * @param doubleValue
     *     the value for the doubleValue property of the Data object
     */
    public void setDoubleValue(JAXBElement<Double> doubleValue) {
        this.doubleValue = doubleValue;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;Float&gt;
     */
    public JAXBElement<Float> getFloatValue() {
        return this.floatValue;
    }

    /**
     * 
     * @param floatValue
     *     the value for the floatValue property of the Data object
     */
    public void setFloatValue(JAXBElement<Float> floatValue) {
        this.floatValue = floatValue;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;Integer&gt;
     */
    public JAXBElement<Integer> getIntValue() {
        return this.intValue;
    }

    /**
     * 
     * @param intValue
     *     the value for the intValue property of the Data object
     */
    public void setIntValue(JAXBElement<Integer> intValue) {
        this.intValue = intValue;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;Integer&gt;
     */
    public JAXBElement<Integer> getIntegerValue() {
        return this.integerValue;
    }

    /**
     * 
     * @param integerValue
     *     the value for the integerValue property of the Data object
     */
    public void setIntegerValue(JAXBElement<Integer> integerValue) {
        this.integerValue = integerValue;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;Long&gt;
     */
    public JAXBElement<Long> getLongValue() {
        return this.longValue;
    }

    /**
     * 
     * @param longValue
     *     the value for the longValue property of the Data object
     */
    public void setLongValue(JAXBElement<Long> longValue) {
        this.longValue = longValue;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;String&gt;
     */
    public JAXBElement<String> getStringValue() {
        return this.stringValue;
    }

    /**
     * 
     * @param stringValue
     *     the value for the stringValue property of the Data object
     */
    public void setStringValue(JAXBElement<String> stringValue) {
        this.stringValue = stringValue;
    }

    /**
     * 
     * @return
     *     returns Integer
     */
    public Integer getType() {
        return this.type;
    }

    /**
     * 
     * @param type
     *     the value for the type property of the Data object
     */
    public void setType(Integer type) {
        this.type = type;
    }

}
