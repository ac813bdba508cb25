/*
 * Tests the database sync jobs, starting from rows written directly into ZDBZBA, ZDBZBC and ZDBZBH
 * and from JobControl.registerAllJobs. There is a query database, Q500, and an instance database,
 * I500, both over products 501-503 and both scheduled every second with SYNCATIVA 'N'. The test
 * waits for each one's records at the sync service and for its ZDBZBR rows, changes and deletes a
 * product and waits again, then pauses and unregisters Q500. @AfterAll unregisters both jobs so
 * that they stop running once the class is done.
 */
package br.com.obsano.b2b.infrastructure.skw.database.job;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.boot;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.syncService;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.obsano.b2b.infrastructure.skw.job.JobControl;
import br.com.obsano.b2b.infrastructure.skw.job.JobStatus;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;
import br.com.obsano.stubs.outside.DatabaseSyncServer;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.standin.Database;

import com.google.gson.JsonObject;

import java.sql.ResultSet;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The database sync jobs as the start registers them (JobControl.registerAllJobs over every
 * ZdnZDatabase row), each sending its rows to the sync service (the replacement in
 * stubs/outside-services) every second: a query database and an instance database over products
 * 500-599, then a change, a removal and the pause.
 */
class DatabaseSynchronizerJobTest {

    /**
     * Fetched once, before boot, and shared by the waits for both databases.
     */
    private static DatabaseSyncServer service;

    @BeforeAll
    static void rows() throws Exception {
        service = syncService();
        boot();
        for (int p = 501; p <= 503; p++) {
            sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, ATIVO) VALUES (?, ?, 'S')", p, "Produto " + p);
        }
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (500, 'Produto', 'TGFPRO')");
        // Q500 selects by SQL; I500 reads instance 500 (TGFPRO) with a filter on this.CODPROD;
        // 'sec:1' makes both run every second.
        sql("INSERT INTO ZDBZBA (CODZBA, TITULO, TIPO, NUINSTANCIA, CRON, QUERY, SYNCATIVA) VALUES "
                + "('Q500', 'Produtos por query', 'Q', NULL, 'sec:1', 'SELECT CODPROD, DESCRPROD FROM TGFPRO WHERE CODPROD BETWEEN 500 AND 599', 'N'), "
                + "('I500', 'Produtos da instância', 'I', 500, 'sec:1', 'this.CODPROD BETWEEN 500 AND 599', 'N')");
        for (String db : new String[]{"Q500", "I500"}) {
            sql("INSERT INTO ZDBZBC (CODZBA, CODZBC, NOMECAMPO, DESCRCAMPO, TIPO) VALUES (?, 1, 'CODPROD', 'Produto', 'I'), (?, 2, 'DESCRPROD', 'Descrição', 'S')", db, db);
            // Points at field 1, CODPROD, which is the only member of the _id of each sent record
            // below.
            sql("INSERT INTO ZDBZBH (CODZBA, CODZBH, CODZBC, ORDEM) VALUES (?, 1, 1, 1)", db);
        }
    }

    @AfterAll
    static void stop() {
        // Stops the every-second jobs; without this, they would keep running after the class is
        // done.
        JobControl.unregisterJobById("Q500");
        JobControl.unregisterJobById("I500");
    }

    @Test
    void syncsNewChangedAndRemovedRowsThenPauses() throws Exception {
        // registerAllJobs runs inside a data layer session, which is closed even when it throws.
        JapeSession.SessionHandle hnd = JapeSession.open();
        try {
            JobControl.registerAllJobs();
        } finally {
            JapeSession.close(hnd);
        }

        for (String db : new String[]{"Q500", "I500"}) {
            Map<String, JsonObject> sent = service.registros(db);
            waitFor(() -> sent.size() == 3);
            // A record is looked up by the MD5 of the Base64 form of its key JSON, here
            // {"CODPROD":"501"}.
            JsonObject p501 = sent.get(CryptUtils.generateMD5(java.util.Base64.getEncoder().encodeToString("{\"CODPROD\":\"501\"}".getBytes())));
            assertEquals("501", p501.getAsJsonObject("_id").get("CODPROD").getAsString(), db);
            assertEquals("Produto 501", p501.get("DESCRPROD").getAsString(), db);
            // One ZDBZBR row with CONTROLE 'X' for each of the three records sent.
            assertEquals(3, count("SELECT COUNT(*) FROM ZDBZBR WHERE CODZBA = '" + db + "' AND CONTROLE = 'X'"), db);
        }

        sql("UPDATE TGFPRO SET DESCRPROD = 'Produto 502 novo' WHERE CODPROD = 502");
        sql("DELETE FROM TGFPRO WHERE CODPROD = 503");
        for (String db : new String[]{"Q500", "I500"}) {
            Map<String, JsonObject> sent = service.registros(db);
            // The deleted product 503 disappears from the service, leaving 2 records, and 502
            // carries its new description.
            waitFor(() -> sent.size() == 2 && sent.values().stream().anyMatch(r -> r.get("DESCRPROD").getAsString().equals("Produto 502 novo")));
            // ZDBZBR also shrinks to 2 rows once the deletion has been synced.
            waitFor(() -> count("SELECT COUNT(*) FROM ZDBZBR WHERE CODZBA = '" + db + "'") == 2);
        }

        // SYNCATIVA on: the passive (scheduled) sync pauses.
        JobControl.updateJobStatus("Q500", true);
        // The job's status is looked up by the MD5 of the code, while updateJobStatus takes the
        // plain code.
        assertEquals(JobStatus.PAUSED, JobControl.getCurrentJobStatus(CryptUtils.generateMD5("Q500")));
        JobControl.unregisterJobById("Q500");
        // Once unregistered, the job has no status at all.
        assertNull(JobControl.getCurrentJobStatus(CryptUtils.generateMD5("Q500")));
    }

    /**
     * Returns the first column of the first row; checked exceptions are wrapped so that it can be
     * used inside the waitFor lambdas.
     */
    private static int count(String sql) {
        try (ResultSet rs = Database.connection().createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Polls every 100 ms and fails the test with "timed out" after 30 s.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(100);
        }
    }
}
