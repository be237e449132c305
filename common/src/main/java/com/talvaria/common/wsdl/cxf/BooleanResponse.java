package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BooleanResponse", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {"error", "errorString", "result"})
public class BooleanResponse {

    // Boolean wrapper that is null when the element is absent, so unboxing isError() or isResult()
    // without a null check can throw NullPointerException.
    protected Boolean error;
    // JAXBElement keeps "absent" (null field) apart from "present but nil". A new element must
    // carry a QName matching this name and namespace.
    @XmlElementRef(name = "errorString", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> errorString;
    protected Boolean result;

    /**
     * 
     * @return
     *     returns Boolean
     */
    public Boolean isError() {
        return this.error;
    }

    /**
     * 
     * @param error
     *     the value for the error property of the BooleanResponse object
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;String&gt;
     */
    public JAXBElement<String> getErrorString() {
        return this.errorString;
    }

    /**
     * 
     * @param errorString
     *     the value for the errorString property of the BooleanResponse object
     */
    public void setErrorString(JAXBElement<String> errorString) {
        this.errorString = errorString;
    }

    /**
     * 
     * @return
     *     returns Boolean
     */
    public Boolean isResult() {
        return this.result;
    }

    /**
     * 
     * @param result
     *     the value for the result property of the BooleanResponse object
     */
    public void setResult(Boolean result) {
        this.result = result;
    }

}
