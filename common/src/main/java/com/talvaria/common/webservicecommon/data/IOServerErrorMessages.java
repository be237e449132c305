/*
 * Constant error texts; Utility joins a sync read or write failure with the shutdown notice,
 * separated by one space.
 */
package com.talvaria.common.webservicecommon.data;

public interface IOServerErrorMessages {
	
	public static final String SHUTDOWN_SOS_ON_COM_ERROR = "Shutdown SOS on COM Error.";
	
	public static final String FTLDGROUP_SYNCREAD_ERROR = "The native FTLDGroup.syncRead has failed to read LiveData tags.";
	
	public static final String FTLDGROUP_SYNCWRITE_ERROR = "The native FTLDGroup.syncWrite has failed to write LiveData tags.";
	
}
