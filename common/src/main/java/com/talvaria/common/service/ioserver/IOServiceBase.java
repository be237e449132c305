/*
 * Declares the live-data tag operations shared by IO service clients: reading, writing and
 * validating tags, registering and removing groups, and reporting a cluster configuration change.
 */
package com.talvaria.common.service.ioserver;

import com.talvaria.common.webservicecommon.data.BooleanResponse;
import com.talvaria.common.webservicecommon.data.IOTag;
import com.talvaria.common.webservicecommon.data.IOTagsResponse;
import com.talvaria.common.webservicecommon.data.StringResponse;

public interface IOServiceBase {
	
	/**
	 * IOLDGroup.setTags treats this cluster name as equal to a null cluster name when it matches a
	 * group against its tags.
	 */
	public static final String DEFAULT_CLUSTER_NAME = "IOSERVER_CLUSTER";
	
	
	StringResponse clusterConfigurationChanged(String endpointAddress, String clusterName, String modifiedClusterName);
			
	IOTagsResponse readLiveData(IOTag[] tags, int timeout);

	IOTagsResponse readLiveDataTags(IOTag[] tags, int timeout);
	
	BooleanResponse registerLiveDataGroupForOwner(String ownerName, String groupName, IOTag[] tags);

	BooleanResponse registLiveDataGroup(String name, IOTag[] tags);

	BooleanResponse removeLiveDataGroup(String name);

	BooleanResponse resetLiveDataGroup();
	
	IOTagsResponse validateLiveDataTags(IOTag[] tags);

	IOTagsResponse writeLiveData(IOTag tag);

	IOTagsResponse writeLiveData(IOTag[] tags);

	IOTagsResponse writeLiveDataTags(IOTag[] tags);
}
