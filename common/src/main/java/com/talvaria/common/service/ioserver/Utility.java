/*
 * Static helpers for IO service code: null-safe equality, array and list conversion, a capped
 * tag-path string for logs, combined shutdown error texts, and mapping numeric quality codes to
 * names.
 */
package com.talvaria.common.service.ioserver;

import com.talvaria.common.webservicecommon.data.IOServerErrorMessages;
import com.talvaria.common.webservicecommon.data.IOTag;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class Utility {
	
	public static final int MAX_TAGS_IN_LOG = 10;
	
    /** Compare two objects of unknown type for equality */
    public static boolean equals(Object obj1, Object obj2)
    {
        if (obj1 == null)
        {
            return (obj2 == null);
        }
        return obj1.equals(obj2);
    }
	
	/**
	 * A null array yields an empty list, not null, unlike listToArray.
	 */
	public static List arrayToList(Object[] list){
		List ret = new ArrayList();
		for (int i=0; list != null && i < list.length; i++){
			ret.add(list[i]);
		}
		return ret;
	}
	
	/**
	 * Builds the array reflectively; Array.set throws IllegalArgumentException for an element the
	 * component type cannot hold, and a primitive type unboxes each element.
	 */
	public static Object listToArray(List<?> list, Class<?> type) {
		if (list == null) {
			return null;
		}
		int size = list.size();
		Object ret = Array.newInstance(type, size);
		for (int i=0; i<size; i++) {
			Array.set(ret, i, list.get(i));
		}
		return ret;
	}
	
	public static String formatTagPath(IOTag[] tags, String delimiter) {
		String ret = "";
		if ((tags == null) || (tags.length == 0)) {
			return ret;
		}
		// Only the first MAX_TAGS_IN_LOG paths are joined; with 12 tags and delimiter ", " the
		// result is ten paths followed by ", ...".
		int maxTags = Math.min(tags.length, MAX_TAGS_IN_LOG);
		String addition = (tags.length > maxTags) ? ", ..." : "";
		for (int i=0; i<maxTags; i++) {
			IOTag tag = tags[i];
			if (i > 0) ret += delimiter;
			ret += tag.getPath();
		}
		ret += addition;
		return ret;
	}

	/**
	 * Joins the read failure text and the shutdown notice with one space.
	 */
	public static String getShutdownSOSReadCOMErrorMessage() {
		return IOServerErrorMessages.FTLDGROUP_SYNCREAD_ERROR + " " + IOServerErrorMessages.SHUTDOWN_SOS_ON_COM_ERROR;
	}
	
	public static String getShutdownSOSWriteCOMErrorMessage() {
		return IOServerErrorMessages.FTLDGROUP_SYNCWRITE_ERROR + " " + IOServerErrorMessages.SHUTDOWN_SOS_ON_COM_ERROR;
	}
	
	private static String getStringQuality(int qualityCode) {
		switch(qualityCode) {
		case 192: 
			return "Good";
		case 216: 
			return "LocalOverride";
		case 64: 
			return "Uncertain";
		case 24:
			return "CommFailure";
		case 32: 
			return "WaitingForInitialData";
		case 4: 
			return "ConfigError";
		case 0: 
			return "Bad";
		case 20: 
			return "LastKnown";
		case 12: 
			return "DeviceFailure";
		case 8: 
			return "NotConnected";
		case 16: 
			return "SensorFailure";
		case 68: 
			return "LastUsable";
		case 80: 
			return "SensorCal";
		case 84: 
			return "EGUExceeded";
		case 88: 
			return "SubNormal";
		case 28: 
			return "OutOfService";
		default :
			return null;
		}
	}
	
	/**
	 * Non-numeric text and codes without a name come back unchanged; "192" becomes "Good" while
	 * "7" stays "7".
	 */
	public static String getStringQuality(String quality) {
		String stringQuality = quality;
		try {
			int qualityCode = Integer.parseInt(quality);
			// unknown codes keep the original text
			String qualityName = getStringQuality(qualityCode);
			if (qualityName != null) {
				stringQuality = qualityName;
			}
		} catch (NumberFormatException e) {
			// ignore
		}
		
		return stringQuality;
	}
}
