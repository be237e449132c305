package com.talvaria.common.ioserver;

import com.datasweep.compatibility.client.ATRow;

/**
 * IOServer Cluster Configuration wrapper class.
 *
 */
public class IOServerCluster extends IOServerConfig {

    private static final long serialVersionUID = 1606747058764938696L;

    /**
     * Constructor
     *
     * @param atrow
     *            the underlying AT row
     */
    public IOServerCluster(ATRow atrow) {
        // Only passes the AT row to IOServerConfig; this class adds no fields or methods of its
        // own.
        super(atrow);
    }

}
