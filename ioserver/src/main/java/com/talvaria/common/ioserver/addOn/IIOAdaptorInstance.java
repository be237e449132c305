/*
 * Adaptor contract: set up with a cluster name, a script evaluator and a global string map, then
 * read a tag's data by group and tag name.
 */
package com.talvaria.common.ioserver.addOn;

import com.datasweep.compatibility.pnuts.Functions;
import com.talvaria.common.webservicecommon.data.Data;

import java.util.HashMap;

public interface IIOAdaptorInstance {
    void initialization(String strClusterName, Functions evalPnuts, HashMap<String,String> global) throws Exception;
    Data readData(String strGroupName, String strTagName);
}
