/**
 * Sets the default XML namespace for this package's JAXB classes and qualifies their elements with
 * it, unless a class names its own namespace.
 */
@XmlSchema(namespace = "http://ioserver.service.common.talvaria.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
