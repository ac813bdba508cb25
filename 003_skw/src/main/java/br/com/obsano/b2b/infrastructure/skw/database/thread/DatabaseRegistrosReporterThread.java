/*
 * Runs one shared background sender. Getter threads push page lists onto its concurrent queue
 * through addRegistrosToInstance, which creates the instance on the first non-empty list and
 * starts it. The loop polls the queue and turns each list into a JSON payload of records with _id,
 * _hashId and non-null field values. It gzips that payload, posts it to the sync URL through
 * AWSHelper, and sleeps 500 ms when nothing is queued. waitUntilSendAll sets terminated, so the
 * loop returns at the next empty poll, and stopInstance joins the thread and clears the static
 * reference.
 */
package br.com.obsano.b2b.infrastructure.skw.database.thread;

import br.com.obsano.b2b.domain.database.registro.DatabaseRegistro;
import br.com.obsano.b2b.domain.database.registro.campo.DatabaseRegistroCampo;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.database.helper.AWSHelper;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThreadControl;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;
import br.com.obsano.b2b.infrastructure.skw.utils.GZIPUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankhya.util.JsonUtils;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DatabaseRegistrosReporterThread extends B2BThread {
	/**
	 * Volatile so other threads see both the new instance and the null written by stopInstance.
	 */
	private static volatile DatabaseRegistrosReporterThread instance;

	private final ConcurrentLinkedQueue<List<DatabaseRegistro>> queue = new ConcurrentLinkedQueue<>();
	private final String urlSincronizacao;
	private final DatabaseSkwID databaseSkwID;
	private volatile boolean terminated = false;

	/**
	 * Every instance is built with the same fixed description, so its thread id is always the same
	 * MD5 whatever the database.
	 */
	private DatabaseRegistrosReporterThread(String description, DatabaseSkwID databaseSkwID, final String urlSincronizacao) {
		super(CryptUtils.generateMD5(description),description);
		this.databaseSkwID = databaseSkwID;
		this.urlSincronizacao = urlSincronizacao;
	}

	/**
	 * Only the first call's database id and URL are kept; later calls reuse the existing instance
	 * even if they pass other values.
	 */
	private static synchronized DatabaseRegistrosReporterThread getInstance(final DatabaseSkwID databaseSkwID, final String urlSincronizacao) {
		if (DatabaseRegistrosReporterThread.instance == null) {
			instance = new DatabaseRegistrosReporterThread("DatabaseRegistrosReporterThread", databaseSkwID,urlSincronizacao);
		}
		return DatabaseRegistrosReporterThread.instance;
	}

	public static void stopInstance() {
		if (instance != null) {
			instance.joinThread();
			System.out.println("Parando envio de registros para AWS...");
			B2BThreadControl.unregisterThread(instance.getB2bThreadId());
		}
		// Clearing the reference makes the next addRegistrosToInstance build a new thread, since a
		// finished one cannot be restarted.
		instance = null;
	}

	/**
	 * Does not block; the caller waits later in stopInstance.
	 */
	public static void waitUntilSendAll() {
		if (instance != null) {
			instance.terminated = true;
		}
	}

	public static void addRegistrosToInstance(final List<DatabaseRegistro> registros, final DatabaseSkwID databaseSkwID, final String urlSincronizacao) {
		if (registros != null && !registros.isEmpty()) {
			if (DatabaseRegistrosReporterThread.instance == null) {
				DatabaseRegistrosReporterThread.instance = getInstance(databaseSkwID, urlSincronizacao);
			}

			DatabaseRegistrosReporterThread.instance.queue.add(registros);

			try {
				// Starting an already started thread throws IllegalThreadStateException, which is
				// swallowed, so every call after the first only enqueues.
				DatabaseRegistrosReporterThread.instance.start();
			} catch (final IllegalThreadStateException ignored) {}
		}
	}

	@Override
	public void run() {
		try {
			while (true) {
				// The instance check also ends this loop once the static reference has been
				// cleared.
				if (checkIfHasKilledExternally() || instance == null) {
					B2BThreadControl.unregisterThread(this.getB2bThreadId());
					return;
				}

				final List<DatabaseRegistro> registros = this.queue.poll();

				if (registros != null) {
					final JsonObject databasePageJson = AWSHelper.getDatabasePayloadToAWS(this.databaseSkwID);
					final JsonArray linhasDatabaseArray = new JsonArray();
					for (DatabaseRegistro registro : registros) {
						final JsonObject registroJson = new JsonObject();
						// _id is the key JSON parsed back into an object, and null-valued fields
						// are left out of the record entirely.
						registroJson.add("_id", JsonUtils.convertStringToJsonObject(registro.getChaveRegistro()));
						registroJson.addProperty("_hashId", registro.getHashChaveRegistro());

						for (final DatabaseRegistroCampo campo : registro.getCampos()) {
							if (campo.getValue() != null) {
								JsonUtils.addProperty(registroJson, campo.getNome(), campo.getValue());
							}
						}

						linhasDatabaseArray.add(registroJson);
					}

					databasePageJson.add("registros", linhasDatabaseArray);

					final byte[] pageCompressed = GZIPUtils.compress(databasePageJson);
					final long startTime = System.currentTimeMillis();
					final int httpStatus = AWSHelper.sendDatabasePage(this.urlSincronizacao, pageCompressed);
					// Sizes use integer division by 1000, so a payload under 1000 characters
					// reports 0 kb; the time covers only the send, not the compression.
					System.out.println("Enviando p/ AWS -> [" + registros.size() + " itens] [umconpressed: " + (databasePageJson.toString().length() / 1000) +" kb] [compressed: " + (pageCompressed.length / 1000) +" kb] [Time: " + (System.currentTimeMillis() - startTime) + "ms]" + "[status: " + httpStatus + "]");
					// Skips the sleep so queued pages go out back to back.
					continue;
				} else if (this.terminated) {
					return;
				}

				Thread.sleep(500L);
			}
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
}
