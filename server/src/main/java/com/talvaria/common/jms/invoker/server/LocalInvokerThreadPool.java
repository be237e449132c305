package com.talvaria.common.jms.invoker.server;

import com.talvaria.common.jms.invoker.utility.JMSInvokerLogger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * This is the LocalInvokerThreadPool class that features a group of worker threads with an assignment queue
 * in front of them.  Requests for work are items places on the assignment queue.
 */
public class LocalInvokerThreadPool 
{	
	/**
	 * Read only when a pool is built, so a new size applies to pools created afterwards, not to
	 * existing queues.
	 */
	private static int ASSIGNMENT_QUEUE_SIZE = 250;
	private LinkedBlockingQueue<LocalInvokerThread> assignments = new LinkedBlockingQueue<LocalInvokerThread>(ASSIGNMENT_QUEUE_SIZE);
	private int numDeadThreads = 0;
	
	// Cleared by stop() so that the workers leave their polling loop.
	private boolean running = true;

	public static void setAssignmentQueueSize(int newSize) 
	{
		ASSIGNMENT_QUEUE_SIZE = newSize;
	}

	public static int getAssignmentQueueSize() 
	{
		return ASSIGNMENT_QUEUE_SIZE;
	}

	protected Thread[] threads = null;

	public LocalInvokerThreadPool(int numThreads) 
	{
		JMSInvokerLogger.logDebug("JMSInvokerThreadPoolSize="+numThreads, this, "LocalInvokerThreadPool");
		threads = new LocalInvokerThreadWorker[numThreads];

		for (int i = 0; i < threads.length; i++) 
		{
			threads[i] = new LocalInvokerThreadWorker(this);  
			threads[i].setName("LocalInvokerThreadWorker" + (i+1));
			threads[i].start();
		}
	}

	/**
	 * offer returns false rather than blocking when all 250 slots are taken, so this retries
	 * without pause until a worker frees a slot.
	 */
	public void assign(LocalInvokerThread assignment) 
	{	
		boolean done = false;
		while (done == false) 
		{
			try
			{
				done = assignments.offer(assignment);
			}
			catch (Exception e) 
			{
				
			}
		}
	} 

	/**
	 * The 100 ms poll lets a worker notice a stop within about 100 ms. Interrupts are swallowed
	 * and running is checked again. Null is returned only after stop, and it tells the worker to
	 * exit.
	 */
	public LocalInvokerThread getAssignment() 
	{
		while (running == true) 
		{
			LocalInvokerThread r;
			try {
				r = assignments.poll(100, TimeUnit.MILLISECONDS);
				if (r == null) continue;	
				return r;
			} catch (InterruptedException ie) {
			}
		}
		return null;
	}    

	/**
	 * Interrupting wakes workers out of poll. Assignments still queued once running is cleared are
	 * never handed out, and an assignment already running finishes first.
	 */
	protected void stop() 
	{
		running = false;
		for (int i = 0; i < threads.length; i++)
		{
			try
			{
				threads[i].interrupt();
			}
			catch (Exception e)
			{
				
			}
		}
	}

	protected synchronized int getNumDeadThreads() {
		return numDeadThreads;
	}

	protected synchronized void workerDied() {
		numDeadThreads++;
	}
}
