/*
 * Quartz cron strings with the seconds field first; for example, EVERY_15_MINUTES fires at second
 * 0 of minutes 0, 15, 30 and 45 of every hour.
 */
package br.com.obsano.b2b.infrastructure.skw.job;

public interface CronConstants {

	String EVERYDAY_AT_0_HOUR = "0 0 0 1/1 * ? *";
	
	String EVERY_15_MINUTES = "0 0/15 * 1/1 * ? *";
	
	String EVERY_10_MINUTES = "0 0/10 * 1/1 * ? *";
	
	String EVERY_5_MINUTES = "0 0/5 * 1/1 * ? *";
	
	String DEFAULT_EVERY_HOUR = "0 0 0/1 1/1 * ? *";
	
}
