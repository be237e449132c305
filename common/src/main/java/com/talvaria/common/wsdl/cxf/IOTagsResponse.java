package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOTagsResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IOTagsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="error" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="errorMessage" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tags" type="{http://data.webservicecommon.common.talvaria.com}ArrayOfIOTag" minOccurs="0"/>
 *         &lt;element name="token" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOTagsResponse", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {
    "error",
    "errorMessage",
    "tags",
    "token"
})
public class IOTagsResponse {

    // Boxed so that an absent error element reads back as null rather than false. Test it with
    // Boolean.TRUE.equals(...) or check for null first, since unboxing null throws
    // NullPointerException.
    protected Boolean error;
    // The element is named errorMessage here, while KeyValueResponse uses errorString for its
    // error text, so the two names are not interchangeable.
    @XmlElementRef(name = "errorMessage", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> errorMessage;
    // Null means no tags element at all; a present wrapper can still hold a nil or empty
    // ArrayOfIOTag.
    @XmlElementRef(name = "tags", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfIOTag> tags;
    // Carried as a plain string; this class neither checks nor interprets it.
    @XmlElementRef(name = "token", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> token;

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isError() {
        // Returns Boolean rather than boolean, so a missing element yields null, not false.
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setError(Boolean value) {
        this.error = value;
    }

    /**
     * Gets the value of the errorMessage property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Sets the value of the errorMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setErrorMessage(JAXBElement<String> value) {
        this.errorMessage = value;
    }

    /**
     * Gets the value of the tags property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfIOTag }{@code >}
     *     
     */
    public JAXBElement<ArrayOfIOTag> getTags() {
        return tags;
    }

    /**
     * Sets the value of the tags property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayOfIOTag }{@code >}
     *     
     */
    public void setTags(JAXBElement<ArrayOfIOTag> value) {
        this.tags = value;
    }

    /**
     * Gets the value of the token property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setToken(JAXBElement<String> value) {
        this.token = value;
    }

}
