package com.talvaria.common.jms.invoker.server;

/**
 * This is the LocalInvokerThreadWorker class that is an individual thread of the pool.  
 * Worker threads are created by the pool when instantiated, and pick up work from the assignment queue.
 */
public class LocalInvokerThreadWorker extends Thread
{
	protected boolean busy = false;
	protected boolean finished = false;
	public LocalInvokerThreadPool owner;

	LocalInvokerThreadWorker(LocalInvokerThreadPool owner)
	{
    this.owner = owner;
	}

	/**
	 * Takes assignments until the pool gives null, which happens only after stop(); busy is true
	 * only while an assignment runs.
	 */
	public void run()
	{
    Runnable r = null;
    while (true) {
      r = owner.getAssignment();
      if (r == null)
    		break;

      busy = true;
      r.run();
      busy = false;
    }
    owner.workerDied();
    finished = true;
	}
}
