/*
 * States read by DefaultJob.run: only AWAITING executes, and STOPPED ends the loop.
 */
package br.com.obsano.b2b.infrastructure.skw.job;

public enum JobStatus {

	AWAITING,
	
	RUNNING,
	
	PAUSED,
	
	STOPPED
}
