/*
 * Builds anonymous DefaultJob subclasses whose cron text and schedule action each test supplies.
 * It checks how nextSchedule turns that text into a delay in milliseconds. It also checks that
 * start runs the action with the thread-hash system property cleared. The second test saves that
 * property and restores it afterwards, so later code in the same JVM sees it unchanged.
 */
package br.com.obsano.b2b.infrastructure.skw.job;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The schedule that a database's CRON column gives its job: an interval (sec/min/hour:N, any case) or a Quartz cron. */
class DefaultJobTest {

    /**
     * Uses an action that does nothing, for tests that only read the schedule.
     */
    private static DefaultJob job(String cron) {
        return job(cron, () -> {
        });
    }

    /**
     * Both constructor arguments are the same text built from the cron, so each job is named after
     * its schedule. canOpenTX returns false, so the job asks for no transaction.
     */
    private static DefaultJob job(String cron, Runnable onSchedule) {
        return new DefaultJob("DefaultJobTest_" + cron, "DefaultJobTest_" + cron) {
            @Override
            public void onSchedule() {
                onSchedule.run();
            }

            @Override
            public String cronExpression() {
                return cron;
            }

            @Override
            public boolean canOpenTX() {
                return false;
            }
        };
    }

    @Test
    void nextScheduleFromIntervalOrCronAndRefusesOthers() throws Exception {
        long fiveMinutes = job("MIN:5").nextSchedule();
        // Worked bound: MIN:5 is 5 × 60 000 = 300 000 ms. The lower bound of 290 000 tolerates a
        // value slightly short of the full interval. The upper-case MIN shows the unit is matched
        // in any case.
        assertTrue(fiveMinutes > 290_000 && fiveMinutes <= 300_000, "min:5 -> " + fiveMinutes);
        long hour = job("hour:1").nextSchedule();
        assertTrue(hour > 3_590_000 && hour <= 3_600_000, "hour:1 -> " + hour);
        // A cron schedule gives the time until its next firing, so any positive value up to one
        // five-minute period passes.
        long cron = job(CronConstants.EVERY_5_MINUTES).nextSchedule();
        assertTrue(cron > 0 && cron <= 300_000, "every 5 minutes -> " + cron);

        // An unknown unit prefix fails with IllegalStateException. Text that is neither an
        // interval nor a parseable cron fails with ParseException instead.
        assertThrows(IllegalStateException.class, () -> job("xmin:5").nextSchedule());
        assertThrows(ParseException.class, () -> job("a cada hora").nextSchedule());
    }

    /** In a host whose start never set a thread version, a new job still runs. */
    @Test
    void runsWhenNoThreadVersionWasEverSet() throws Exception {
        // clearProperty returns the previous value, which is kept so the finally block can put it
        // back.
        String hash = System.clearProperty("obsano.b2b.thread.hash");
        CountDownLatch ran = new CountDownLatch(1);
        DefaultJob job = job("min:5", ran::countDown);
        try {
            job.start();
            // The latch caps the wait at ten seconds, so a first run that never comes fails the
            // test instead of hanging it.
            assertTrue(ran.await(10, TimeUnit.SECONDS), "the job never ran");
        } finally {
            // Runs in finally, so the job is set STOPPED even when the wait failed.
            job.setCurrentStatus(JobStatus.STOPPED);
            if (hash != null) {
                System.setProperty("obsano.b2b.thread.hash", hash);
            }
        }
    }
}
