/*
 * Runs a task in a loop on its own thread. On each pass it runs onSchedule, but only when the
 * status is AWAITING, inside a session opened by execute and optionally inside a transaction. It
 * then sleeps until the next fire time, which nextSchedule derives from cronExpression. Other
 * threads share the status through the synchronized getter and setter, and JobControl uses them to
 * pause, resume or stop the job. Setting STOPPED ends the loop, either at the next while check or
 * by interrupting the sleep.
 */
package br.com.obsano.b2b.infrastructure.skw.job;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;

import com.sankhya.util.BigDecimalUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;
import java.util.regex.Pattern;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.ScheduleBuilder;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;

public abstract class DefaultJob extends B2BThread {

    /**
     * Starts as AWAITING, so the first pass of run executes the task unless another status is set
     * before start.
     */
    private JobStatus status = JobStatus.AWAITING;

    public abstract void onSchedule() throws Exception;

    public abstract String cronExpression();

    /**
     * When true, onSchedule runs through execEnsuringTX on the open session; when false it is
     * called directly within the session.
     */
    public abstract boolean canOpenTX();

    public DefaultJob(String jobId, String description) {
        super(jobId, description);
    }

    @Override
    public void run() {
        try {

            while (this.getCurrentStatus() != JobStatus.STOPPED) {

                // A job killed externally removes itself from JobControl and returns without
                // running the task again.
                if (this.checkIfHasKilledExternally()) {
                    JobControl.unregisterJob(this.getB2bThreadId());
                    return;
                }

                System.out.println("[B2B][JOB][" + this.getHashVersion() + "] Executando Job " + this.getDescription() + "...");

                final long tempoInicio = System.currentTimeMillis();

                final JobStatus status = this.getCurrentStatus();
                // Only an AWAITING job executes. A PAUSED job still logs, reports about zero
                // seconds and sleeps, so it keeps polling until it is set back to AWAITING or
                // stopped.
                if (status == JobStatus.AWAITING) {
                    try {
                        this.setCurrentStatus(JobStatus.RUNNING);

                        // A fresh AuthenticationInfo is made current on every pass, before execute
                        // opens any session.
                        final AuthenticationInfo authInfo = new AuthenticationInfo("SUP", BigDecimalUtil.ZERO_VALUE, BigDecimalUtil.ZERO_VALUE, Integer.MAX_VALUE);
                        authInfo.makeCurrent();

                        this.execute();
                    } catch (Exception e) {
                        // Exceptions from the task are only printed, so one failing pass does not
                        // end the loop.
                        e.printStackTrace();
                    } finally {
                        // Only RUNNING goes back to AWAITING; a PAUSED or STOPPED status set by
                        // another thread while the task ran is kept.
                        if (this.getCurrentStatus() == JobStatus.RUNNING) {
                            this.setCurrentStatus(JobStatus.AWAITING);
                        }
                    }
                }

                final long tempoFim = System.currentTimeMillis();

                System.out.println("[B2B][JOB][" + this.getHashVersion() + "] Finalizando Job " + this.getDescription() + " em " + (tempoFim - tempoInicio) / 1000 + " segundos!");

                // A ParseException from nextSchedule ends the loop through the catch below. Its
                // IllegalStateException is not caught here and ends the thread.
                Thread.sleep(nextSchedule());
            }

        } catch (InterruptedException | ParseException e) {
            // Reached when the sleep is interrupted, for example by setCurrentStatus(STOPPED), or
            // when the cron string fails to parse. The status is set to STOPPED and the interrupt
            // flag is restored.
            this.status = JobStatus.STOPPED;
            Thread.currentThread().interrupt();
        }
    }

    private void execute() throws Exception {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();

            if (canOpenTX()) {
                hnd.execEnsuringTX(this::onSchedule);
            } else {
                this.onSchedule();
            }
        } finally {
            // The session is closed whether onSchedule returns or throws; a thrown exception then
            // propagates to run, which prints it.
            JapeSession.close(hnd);
        }
    }

    /**
     * Returns the delay in milliseconds from now until the next fire time of cronExpression(),
     * which run passes to Thread.sleep.
     */
    public long nextSchedule() throws ParseException {
        final String cronExpression = this.cronExpression();
        Object scheduleBuilder = null;

        // Strings ending in sec:N, min:N or hour:N, in any case, are fixed intervals. Anything
        // else must be a valid Quartz cron expression, or validateExpression throws
        // ParseException.
        final Pattern regex = Pattern.compile("(sec|min|hour):\\d+$", Pattern.CASE_INSENSITIVE);
        if (!regex.matcher(cronExpression).find()) {
            CronExpression.validateExpression(cronExpression);

            scheduleBuilder = CronScheduleBuilder.cronSchedule(cronExpression);
        } else {
            // The type is the text before the first colon, lowercased, so "MIN:10" gives "min" and
            // 10, a ten-minute repeat. "every min:10" also matches the pattern, but its type is
            // "every min", so no builder is set and the exception below is thrown.
            final String intervalType = cronExpression.substring(0, cronExpression.indexOf(":")).toLowerCase();
            final int time = Integer.parseInt(cronExpression.substring(cronExpression.indexOf(":") + 1));
            if ("sec".equals(intervalType)) {
                scheduleBuilder = SimpleScheduleBuilder.repeatSecondlyForever(time);
            } else if ("min".equals(intervalType)) {
                scheduleBuilder = SimpleScheduleBuilder.repeatMinutelyForever(time);
            } else if ("hour".equals(intervalType)) {
                scheduleBuilder = SimpleScheduleBuilder.repeatHourlyForever(time);
            }
        }

        if (Objects.isNull(scheduleBuilder)) {
            throw new IllegalStateException("Não foi definido um intervalo válido para o Job: " + this.getDescription() + "->" + cronExpression);
        }

        // The trigger starts now, so a fixed interval counts from the end of the last pass: for
        // "min:5" the next fire is about 300000 ms away. For EVERY_15_MINUTES at 10:07 the delay
        // is about 480000 ms, up to 10:15.
        final Trigger trigger = TriggerBuilder.newTrigger().forJob(this.getDescription()).withIdentity("trigger:" + this.getDescription()).withSchedule((ScheduleBuilder) scheduleBuilder).startNow().build();
        return trigger.getFireTimeAfter(new Date()).getTime() - System.currentTimeMillis();
    }

    public synchronized JobStatus getCurrentStatus() {
        return status;
    }

    /**
     * Shares the lock with getCurrentStatus. STOPPED also calls interrupt(), so a job asleep in
     * run can leave the loop without waiting for its next wake-up.
     */
    public synchronized void setCurrentStatus(JobStatus status) {
        try {
            this.status = status;
            if (JobStatus.STOPPED == status) {
                this.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
