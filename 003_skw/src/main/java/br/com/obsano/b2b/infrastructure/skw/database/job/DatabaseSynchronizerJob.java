/*
 * Runs on its cron schedule to synchronize one database, identified by codDatabase, through
 * SincronizarDatabaseUseCase. The constructor reads the CRON column from that database's
 * ZdnZDatabase record and fetches the use case, so both are ready before the first schedule.
 * onSchedule queues the job in DatabaseExecutionControl and polls every five seconds until the job
 * reaches the head. Then executarUseCase syncs the pending records and unregisters in every case,
 * which hands the turn to the next database job.
 */
package br.com.obsano.b2b.infrastructure.skw.database.job;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.SincronizarDatabaseCommand;
import br.com.obsano.b2b.application.zdatabase.retrieve.get.SincronizarDatabaseUseCase;
import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.ZDatabaseUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.job.DefaultJob;

public class DatabaseSynchronizerJob extends DefaultJob {

	private final String codDatabase;

	private final String cronExpression;

	private final SincronizarDatabaseUseCase sincronizarDatabaseUseCase;

	public DatabaseSynchronizerJob(String jobId, String codDatabase) throws Exception {
		super(jobId, "DatabaseSincronizer_" + codDatabase);
		this.codDatabase = codDatabase;

		final DynamicVO databaseVO = (DynamicVO) EntityFacadeFactory.getDWFFacade()
				.findEntityByPrimaryKeyAsVO("ZdnZDatabase", new Object[] { codDatabase });
		this.cronExpression = databaseVO.asString("CRON");
		this.sincronizarDatabaseUseCase = ZDatabaseUseCaseConfig.getSincronizarDatabaseUseCase();
	}

	@Override
	public void onSchedule() throws Exception {
		boolean canProceed = DatabaseExecutionControl.registerAndProceed(this);

		if (canProceed) {
			executarUseCase();
		} else {
			// Each retry calls registerAndProceed again. Its contains check keeps the job from
			// being queued twice, and the loop ends after the single run.
			while (!canProceed) {
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					// Stopped while waiting: the queue slot is freed here, as executarUseCase does.
					DatabaseExecutionControl.unregister(this);
					throw e;
				}
				canProceed = DatabaseExecutionControl.registerAndProceed(this);
				if (canProceed) {
					executarUseCase();
				}
			}
		}
	}

	private void executarUseCase() {
		try {
			System.out.println("[B2B][DATABASE][" + this.getHashVersion() + "] Iniciando sincronia de Database " + getDescription() + "!");
			DatabaseID databaseID =  DatabaseSkwID.with(codDatabase).toIdentifier();
			// The second command argument is left null, so the database id is the only input
			// passed.
			SincronizarDatabaseCommand command = SincronizarDatabaseCommand.from(databaseID, null);

			sincronizarDatabaseUseCase.getRegistrosPendentes(command);
			System.out.println("[B2B][DATABASE][" + this.getHashVersion() + "] Database " + getDescription() + " sincronizado!");
		} finally {
			// Runs even when the use case throws, so a failed sync does not block the jobs queued
			// behind it.
			DatabaseExecutionControl.unregister(this);
		}
	}

	@Override
	public String cronExpression() {
		return cronExpression;
	}

	@Override
	public boolean canOpenTX() {
		return true;
	}

}
