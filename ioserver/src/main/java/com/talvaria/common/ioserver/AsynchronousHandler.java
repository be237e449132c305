package com.talvaria.common.ioserver;

import com.datasweep.core.eventlog.EventLog;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A handler to do utility work for asynchronous methods.
 *
 */
public class AsynchronousHandler extends Thread {

    /**
     * Also sets the thread name through setTransactionID, and that name appears in the timeout log
     * line.
     */
    private String transactionID;

    /**
     * The timestamp when this object is created.
     */
    private Date startedDate;

    /*
     * Setting default milliSecond timeout to 100.
     */
    private long milliSecondTimeout = 100L;

    /**
     * An internal queue for passing the return ojbect after a work is done.
     * Hint: see putResult method.
     */
    private LinkedBlockingQueue<HashMap<?, ?>> queue = new LinkedBlockingQueue<HashMap<?, ?>>();

    private String operationName;

    private IAsyncOperation iAsync;

    /**
     * Constructor
     */
    private AsynchronousHandler() {
        // Taken once when the handler is built, not when the thread starts.
        this.startedDate = new Date();
    }

    /**
     * Constructor with a user provided value.
     *
     * @param milliSecondTimeout
     *            timeout in milliSeconds; values not above the default are ignored.
     * @param iAsync
     *            is the object that performing the asyncoperation
     */
    public AsynchronousHandler(IAsyncOperation iAsync, String operationName, long milliSecondTimeout) {

        this();

        // Only a timeout longer than the 100 ms default replaces it; 50 or 0 keeps 100, 500 gives
        // 500.
        if (milliSecondTimeout > this.milliSecondTimeout) {
            this.milliSecondTimeout = milliSecondTimeout;
        }

        this.iAsync = iAsync;
        this.operationName = operationName;
    }

    public String getOperationName() {
        EventLog.writeDebug("method executed: getOperationName()");
        return operationName;
    }

    /**
     * Marks the operation as in progress on iAsync; pair each call with endOperation so the flag
     * is cleared again.
     */
    public void beginOperation() {
        EventLog.writeDebug("method executed: beginOperation()");
        iAsync.setAsyncOpertionInProgress(true);
    }

    public void endOperation() {
        EventLog.writeDebug("method executed: endOperation()");
        iAsync.setAsyncOpertionInProgress(false);
    }

    /**
     * A thread is gracefully shutdown by this method when putResult is called.
     * Hint: see putResult method.
     */
    @Override
    public void run() {
        EventLog.writeDebug("method executed: run()");
        try {
            // Whichever is queued first wins in getResult: the real result or, after this sleep,
            // an empty map. Callers must read an empty map as a timeout.
            sleep(milliSecondTimeout);

            EventLog.Write(getName() + " (" + operationName + ") " + milliSecondTimeout
                    + " milliseconds timeout reached.");

            // put empty result as a signal that running is time out
            putResult(new HashMap<Object, Object>());

        } catch (InterruptedException ie) {
            // terminate silently because getResult is called
        } catch (Exception e) {
            // terminate silently on any other failure
        }
    }

    /**
     * The date when this object is created.
     *
     * @return date when this class is instantiated.
     */
    public Date getStartedDate() {
        EventLog.writeDebug("method executed: getStartedDate()");
        return startedDate;
    }

    public void setTransactionID(String transactionID) {
        EventLog.writeDebug("method executed: setTransactionID()");
        this.transactionID = transactionID;
        // The thread name becomes "AsynchronousHandler_" followed by the ID.
        this.setName("AsynchronousHandler_" + transactionID);
    }

    public String getTransactionID() {
        EventLog.writeDebug("method executed: getTransactionID()");
        return this.transactionID;
    }

    /**
     * store a result and signal a waiting thread.
     */
    public synchronized void putResult(HashMap<?, ?> result) {
        EventLog.writeDebug("method executed: putResult()");
        try {
            // The queue is unbounded, so put does not block; a second result stays queued for a
            // later take.
            queue.put(result);
        } catch (Exception e) {
            EventLog.writeError(e.getMessage(), this, "putResult");
        }
    }

    /**
     * get the returned object, which comes from the completed asynchronous
     * call.
     *
     * @return returned object from the completed asynchronous call, or null if
     *         taking the result from the queue failed.
     */
    public HashMap<?, ?> getResult() {
        EventLog.writeDebug("method executed: getResult()");
        HashMap<?, ?> returnValue = null;
        try {
            returnValue = queue.take();
        } catch (Exception e) {
            EventLog.writeError(e.getMessage(), this, "getResult");
        }

        // a result has been taken, so the timeout thread no longer needs to run.
        this.interrupt();

        return returnValue;
    }
}
