// Stand-in for the FTPC host API: names the class of the host objects of a data type code.
package com.datasweep.plantops.common.utility;

public class DataTypeMapper {
	/** The stand-in has no table of the host's object types: the name is "DataType" and the code. */
	public static String getClassNameByType(short type) {
		return "DataType" + type;
	}
}
