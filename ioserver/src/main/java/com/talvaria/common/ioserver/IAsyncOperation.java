package com.talvaria.common.ioserver;

/**
 * An interface for doing some asynchronous operations.
 *
 */
public interface IAsyncOperation {

    /**
     * Set to true when an operation begins and false when it ends, through AsynchronousHandler.
     */
    public void setAsyncOpertionInProgress(boolean status);
}
