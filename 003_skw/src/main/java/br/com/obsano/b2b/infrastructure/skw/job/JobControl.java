/*
 * Keeps one DatabaseSynchronizerJob per ZdnZDatabase row in a static map keyed by the MD5 of the
 * row's CODZBA code, so callers pass either the code or the hashed id. Registering looks up the
 * row, builds the job and starts it. Status changes go through the map to the job's own setter.
 * Unregistering stops the job, drops it from the map and calls unregisterThread. Every direct map
 * access is in a static synchronized method, so all of them share the class lock.
 */
package br.com.obsano.b2b.infrastructure.skw.job;

import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.database.job.DatabaseSynchronizerJob;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThreadControl;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class JobControl extends B2BThreadControl {

    /**
     * Keys are CryptUtils.generateMD5 of the CODZBA code; values are jobs that have been started.
     */
    private static final HashMap<String, DefaultJob> filaExecucao = new HashMap<>();

    public static synchronized void registerAllJobs() throws Exception {
        final FinderWrapper finderWrapper = new FinderWrapper("ZdnZDatabase", "1=1");
        finderWrapper.setMaxResults(-1);
        final Collection<DynamicVO> jobsColl = EntityFacadeFactory.getDWFFacade().findByDynamicFinderAsVO(finderWrapper);

        for (DynamicVO jobVO : jobsColl) {
            registerNativeJob(jobVO.asString("CODZBA"), JobStatus.AWAITING);
        }
    }

    public static synchronized void registerNativeJob(String codDatabase, JobStatus status) throws Exception {
        final DynamicVO jobVO = (DynamicVO) EntityFacadeFactory.getDWFFacade().findEntityByPrimaryKeyAsVO("ZdnZDatabase", new Object[]{codDatabase});

        final String identifierJob = CryptUtils.generateMD5(jobVO.asString("CODZBA"));
        final DefaultJob job = new DatabaseSynchronizerJob(identifierJob, jobVO.asString("CODZBA"));

        // put replaces any job already stored under this key in the map.
        filaExecucao.put(identifierJob, job);

        // The status is set before start, so the first pass of run already sees it.
        job.setCurrentStatus(status);
        job.start();
    }

    /**
     * A code with no registered job gets a new AWAITING job whatever active says. For a known job,
     * active true sets PAUSED and false sets AWAITING, so updateJobStatus(code, true) makes the
     * loop skip the task.
     */
    public static final void updateJobStatus(String codDatabase, boolean active) throws Exception {
        final String jobId = CryptUtils.generateMD5(codDatabase);
        final JobStatus status = getCurrentJobStatus(jobId);

        if (Objects.isNull(status)) {
            registerNativeJob(codDatabase, JobStatus.AWAITING);
        } else {
            if (active) {
                setCurrentJobStatus(jobId, JobStatus.PAUSED);
            } else {
                setCurrentJobStatus(jobId, JobStatus.AWAITING);
            }
        }
    }

    public static synchronized void unregisterAllJobs() {
        // Itera sobre uma cópia, pois unregisterJob remove entradas do mapa
        for (Map.Entry<String, DefaultJob> entry : new HashMap<>(filaExecucao).entrySet()) {
            unregisterJob(entry.getKey());
        }
    }

    public static synchronized void unregisterJobById(String codDatabase) {
        final String jobId = CryptUtils.generateMD5(codDatabase);
        unregisterJob(jobId);
    }

    /**
     * Sets STOPPED, which interrupts the job, before removing the entry; an id that is not in the
     * map does nothing.
     */
    public static synchronized void unregisterJob(String jobId) {
        final DefaultJob job = filaExecucao.get(jobId);
        if (Objects.nonNull(job)) {
            job.setCurrentStatus(JobStatus.STOPPED);
            filaExecucao.remove(jobId);
            unregisterThread(jobId);
        }
    }

    /**
     * Returns null for an id that is not in the map, which updateJobStatus uses to decide whether
     * to register a new job.
     */
    public static synchronized JobStatus getCurrentJobStatus(final String jobName) {
        final DefaultJob job = filaExecucao.get(jobName);
        return Objects.nonNull(job) ? job.getCurrentStatus() : null;
    }

    /**
     * Unlike getCurrentJobStatus, an unknown id throws IllegalArgumentException.
     */
    public static synchronized void setCurrentJobStatus(final String jobName, final JobStatus status) {
        final DefaultJob job = filaExecucao.get(jobName);
        if (Objects.isNull(job)) {
            throw new IllegalArgumentException("Não foi encontrado o Job " + jobName);
        }
        job.setCurrentStatus(status);
    }
}
