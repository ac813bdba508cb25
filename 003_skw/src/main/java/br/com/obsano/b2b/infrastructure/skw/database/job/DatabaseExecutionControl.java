/*
 * Lets only one DatabaseSynchronizerJob run at a time across the process, using one static FIFO
 * queue. A job joins the queue once, may proceed only while it is at the head, and must unregister
 * before the next job can run.
 */
package br.com.obsano.b2b.infrastructure.skw.database.job;

import java.util.concurrent.LinkedBlockingQueue;

public class DatabaseExecutionControl {

	private static final LinkedBlockingQueue<DatabaseSynchronizerJob> executionQueue = new LinkedBlockingQueue<>();

	public static synchronized boolean registerAndProceed(DatabaseSynchronizerJob job) {
		if (!executionQueue.contains(job))
			executionQueue.add(job);

		DatabaseSynchronizerJob headJob = executionQueue.peek();

		if (headJob == null)
			return true;

		// The head is matched by B2B thread id, not by object identity.
		return headJob.getB2bThreadId().equals(job.getB2bThreadId());
	}

	public static synchronized boolean unregister(DatabaseSynchronizerJob job) {
		return executionQueue.remove(job);
	}

}
