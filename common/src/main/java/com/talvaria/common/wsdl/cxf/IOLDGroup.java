package com.talvaria.common.wsdl.cxf;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access: JAXB reads the fields directly, so accessor names such as isBackup on a Boolean do
 * not affect the XML. propOrder lists field names, and the namespace differs from the service's.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOLDGroup", namespace = "http://data.webservicecommon.common.talvaria.com", propOrder = {
    "backup",
    "clusterName",
    "groupName",
    "nodeID",
    "ownerName",
    "tags"
})
public class IOLDGroup {

    // Boolean and Long wrappers: null omits the element rather than sending false or 0.
    protected Boolean backup;
    // A null JAXBElement means the element was absent; a JAXBElement with nil set means it was
    // sent as xsi:nil.
    @XmlElementRef(name = "clusterName", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> clusterName;
    @XmlElementRef(name = "groupName", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> groupName;
    protected Long nodeID;
    @XmlElementRef(name = "ownerName", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<String> ownerName;
    @XmlElementRef(name = "tags", namespace = "http://data.webservicecommon.common.talvaria.com", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfIOTag> tags;

    /**
     * @return the backup
     */
    public Boolean isBackup() {
        return backup;
    }

    /**
     * @param backup the backup to set
     */
    public void setBackup(Boolean backup) {
        this.backup = backup;
    }

    /**
     * @return the clusterName
     */
    public JAXBElement<String> getClusterName() {
        return clusterName;
    }

    /**
     * @param clusterName the clusterName to set
     */
    public void setClusterName(JAXBElement<String> clusterName) {
        this.clusterName = clusterName;
    }

    /**
     * @return the groupName
     */
    public JAXBElement<String> getGroupName() {
        return groupName;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(JAXBElement<String> groupName) {
        this.groupName = groupName;
    }

    /**
     * @return the nodeID
     */
    public Long getNodeID() {
        return nodeID;
    }

    /**
     * @param nodeID the nodeID to set
     */
    public void setNodeID(Long nodeID) {
        this.nodeID = nodeID;
    }

    /**
     * @return the ownerName
     */
    public JAXBElement<String> getOwnerName() {
        return ownerName;
    }

    /**
     * @param ownerName the ownerName to set
     */
    public void setOwnerName(JAXBElement<String> ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * @return the tags
     */
    public JAXBElement<ArrayOfIOTag> getTags() {
        return tags;
    }

    /**
     * @param tags the tags to set
     */
    public void setTags(JAXBElement<ArrayOfIOTag> tags) {
        this.tags = tags;
    }
}
