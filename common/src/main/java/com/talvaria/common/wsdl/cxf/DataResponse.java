package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataResponse", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {"data", "error", "errorMessage"})
public class DataResponse {

    // Absent data leaves this null. A nil data element yields a JAXBElement whose value is null,
    // so check both before calling getValue().
    @XmlElementRef(name = "data", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<Data> data;
    // Boolean wrapper that is null when the error element is absent, so unboxing it without a
    // guard can throw.
    protected Boolean error;
    @XmlElementRef(name = "errorMessage", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> errorMessage;

    /**
     * 
     * @return
     *     returns JAXBElement&lt;Data&gt;
     */
    public JAXBElement<Data> getData() {
        return this.data;
    }

    /**
     * 
     * @param data
     *     the value for the data property of the DataResponse object
     */
    public void setData(JAXBElement<Data> data) {
        this.data = data;
    }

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
     *     the value for the error property of the DataResponse object
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    /**
     * 
     * @return
     *     returns JAXBElement&lt;String&gt;
     */
    public JAXBElement<String> getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * 
     * @param errorMessage
     *     the value for the errorMessage property of the DataResponse object
     */
    public void setErrorMessage(JAXBElement<String> errorMessage) {
        this.errorMessage = errorMessage;
    }

}
