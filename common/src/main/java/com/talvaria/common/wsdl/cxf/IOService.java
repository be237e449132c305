/*
 * JAX-WS client service for IOService that creates proxies for the IOServiceHttpPort port. The
 * class resolves its default WSDL URL once, in a static block. The constructors then use that
 * default or a caller-supplied WSDL, service name and features. getIOServiceHttpPort asks the base
 * Service for an IOServicePortType proxy bound to the fixed port QName.
 */
package com.talvaria.common.wsdl.cxf;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "IOService", wsdlLocation = "http://localhost:8085/userService1/IOService?wsdl", targetNamespace = "http://ioserver.service.common.talvaria.com")
public class IOService
    extends Service
{

    /**
     * Stays null if the built-in address cannot be parsed; the constructors that take no URL then
     * pass null to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Both QNames must match the service and port names declared in the WSDL, or service creation
     * or the port lookup fails.
     */
    public final static QName SERVICE = new QName("http://ioserver.service.common.talvaria.com", "IOService");
    public final static QName IOServiceHttpPort = new QName("http://ioserver.service.common.talvaria.com", "IOServiceHttpPort");
    static {
        // A temporary local is needed because a static final field must be assigned exactly once,
        // which assigning inside both try and catch would not satisfy.
        URL url = null;
        try {
            url = new URL("http://localhost:8085/userService1/IOService?wsdl");
        } catch (MalformedURLException e) {
            Logger.getLogger(IOService.class.getName()).log(Level.INFO, "Can not initialize the default wsdl from {0}", "http://localhost:8085/userService1/IOService?wsdl");
        }
        WSDL_LOCATION = url;
    }

    public IOService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * Takes a service QName, for a WSDL whose service is named differently from SERVICE.
     */
    public IOService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IOService() {
        super(WSDL_LOCATION, SERVICE);
    }

    public IOService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public IOService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public IOService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     *
     * @return
     *     returns IOServicePortType
     */
    @WebEndpoint(name = "IOServiceHttpPort")
    public IOServicePortType getIOServiceHttpPort() {
        return super.getPort(IOServiceHttpPort, IOServicePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IOServicePortType
     */
    @WebEndpoint(name = "IOServiceHttpPort")
    public IOServicePortType getIOServiceHttpPort(WebServiceFeature... features) {
        return super.getPort(IOServiceHttpPort, IOServicePortType.class, features);
    }

}
