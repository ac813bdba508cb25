/*
 * Tests that call ZDNDatabaseSP's criar, sincronizar, atualizar and remover through call() with a
 * portal licence, then check the "200" status, the stored ZDBZBA, ZDBZBC and ZDBZBI rows, and the
 * records that reach the sync service. Each criar registers a job whose id is the MD5 of the
 * database code. Before going on, each test polls until the expected records have arrived and that
 * job is back at AWAITING. Every test ends with remover, so its job is unregistered again.
 */
package br.com.obsano.b2b.infrastructure.skw.database.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import br.com.obsano.b2b.infrastructure.skw.database.instancia.DatabaseInstanciaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.instancia.DatabaseInstanciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.job.JobControl;
import br.com.obsano.b2b.infrastructure.skw.job.JobStatus;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** ZDNDatabaseSP on portal 940 (LIC940): sync database D940 over products 9401-9403, sent to the sync replacement. */
class ZDNDatabaseSPBeanTest {

    @Test
    void criarSyncsTheQueryRowsSincronizarSendsAChangeAndRemoverDeletesTheDatabase() throws Exception {
        // Fetched before the database exists; the waiting loops below watch this map grow as
        // records arrive.
        Map<String, JsonObject> sent = syncService().registros("D940");
        portal(940, "LIC940");
        for (int p = 9401; p <= 9403; p++) {
            sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, ATIVO) VALUES (?, ?, 'S')", p, "Produto " + p);
        }
        // With "sincroniaAtiva" set to "N", the scheduled job does the syncing, and "chaves" makes
        // CODPROD the key of each sent record.
        JsonObject criar = call("ZDNDatabaseSP.criar", "{\"codDatabase\":\"D940\",\"titulo\":\"Produtos\",\"tipo\":\"Q\",\"cron\":\"hour:24\",\"sincroniaAtiva\":\"N\","
                + "\"query\":\"SELECT CODPROD, DESCRPROD FROM TGFPRO WHERE CODPROD BETWEEN 9400 AND 9499\",\"chaves\":[\"CODPROD\"]}", "LIC940", null);
        assertEquals("200", criar.get("status").getAsString(), criar.toString());
        // The job that criar registers syncs at once, then every 24 hours.
        long end = System.currentTimeMillis() + 30_000;
        // Stops once all three products have been sent and the job's status is AWAITING again,
        // meaning its first run has finished; it polls every 100 ms and fails after 30 s.
        while (sent.size() < 3 || JobControl.getCurrentJobStatus(CryptUtils.generateMD5("D940")) != JobStatus.AWAITING) {
            assertTrue(System.currentTimeMillis() < end, "timed out: " + sent.keySet());
            Thread.sleep(100);
        }

        // This change reaches the service only through sincronizar, since the next scheduled run
        // is 24 hours away.
        sql("UPDATE TGFPRO SET DESCRPROD = 'Produto 9402 novo' WHERE CODPROD = 9402");
        JsonObject sincronizar = call("ZDNDatabaseSP.sincronizar", "{\"codDatabase\":\"D940\",\"urlSincronizacao\":\"" + syncService().url() + "\"}", "LIC940", null);
        assertEquals("200", sincronizar.get("status").getAsString(), sincronizar.toString());
        // Checks the content of the records rather than their count, because the changed product
        // keeps its key.
        assertTrue(sent.values().stream().anyMatch(r -> r.get("DESCRPROD").getAsString().equals("Produto 9402 novo")), sent.toString());

        // Its fields, keys and sent rows go with it.
        JsonObject remover = call("ZDNDatabaseSP.remover", "{\"codDatabase\":\"D940\"}", "LIC940", null);
        assertEquals("200", remover.get("status").getAsString(), remover.toString());
        // A single query adds up the database rows and their field rows; 0 means both are gone.
        assertEquals(0, ((Number) value("SELECT (SELECT COUNT(*) FROM ZDBZBA WHERE CODZBA = 'D940') + (SELECT COUNT(*) FROM ZDBZBC WHERE CODZBA = 'D940') FROM DUAL")).intValue());
        // A null status means that remover also unregistered the job.
        assertNull(JobControl.getCurrentJobStatus(CryptUtils.generateMD5("D940")));
    }

    /** Portal 2200 (LIC2200): query database D2200 over order 2201, whose date and number columns keep their types. */
    @Test
    void criarStoresTheTypesOfTheQueryColumns() throws Exception {
        // A separate code (D2200) and its own license, so this test's job and records don't mix
        // with those of D940.
        Map<String, JsonObject> sent = syncService().registros("D2200");
        portal(2200, "LIC2200");
        sql("INSERT INTO TGFCAB (NUNOTA, DTNEG, VLRNOTA) VALUES (2201, TIMESTAMP '2026-01-05 00:00:00', 10.5)");
        JsonObject criar = call("ZDNDatabaseSP.criar", "{\"codDatabase\":\"D2200\",\"titulo\":\"Notas\",\"tipo\":\"Q\",\"cron\":\"hour:24\",\"sincroniaAtiva\":\"N\","
                + "\"query\":\"SELECT NUNOTA, DTNEG, VLRNOTA FROM TGFCAB WHERE NUNOTA BETWEEN 2200 AND 2299\",\"chaves\":[\"NUNOTA\"]}", "LIC2200", null);
        assertEquals("200", criar.get("status").getAsString(), criar.toString());
        // The letter follows each query column's type: NUNOTA is I, the timestamp DTNEG is D, and
        // VLRNOTA (10.5) is F.
        assertEquals("I", value("SELECT TIPO FROM ZDBZBC WHERE CODZBA = 'D2200' AND NOMECAMPO = 'NUNOTA'"));
        assertEquals("D", value("SELECT TIPO FROM ZDBZBC WHERE CODZBA = 'D2200' AND NOMECAMPO = 'DTNEG'"));
        assertEquals("F", value("SELECT TIPO FROM ZDBZBC WHERE CODZBA = 'D2200' AND NOMECAMPO = 'VLRNOTA'"));

        // The job that criar registers syncs once before the database is removed.
        long end = System.currentTimeMillis() + 30_000;
        // Waiting for AWAITING means remover runs with no sync in progress.
        while (sent.size() < 1 || JobControl.getCurrentJobStatus(CryptUtils.generateMD5("D2200")) != JobStatus.AWAITING) {
            assertTrue(System.currentTimeMillis() < end, "timed out: " + sent.keySet());
            Thread.sleep(100);
        }
        JsonObject remover = call("ZDNDatabaseSP.remover", "{\"codDatabase\":\"D2200\"}", "LIC2200", null);
        assertEquals("200", remover.get("status").getAsString(), remover.toString());
    }

    /** Portal 970 (LIC970): query database D970 observing instance 9701, then updated to observe 9702. */
    @Test
    void criarAndAtualizarStoreTheObservedInstances() throws Exception {
        Map<String, JsonObject> sent = syncService().registros("D970");
        portal(970, "LIC970");
        sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, ATIVO) VALUES (9701, 'Produto 9701', 'S')");
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (9701, 'Produto9701', 'TGFPRO'), (9702, 'Parceiro9702', 'TGFPAR')");
        // The %s is filled with the observed instance's name on each step.
        String body = "{\"codDatabase\":\"D970\",\"titulo\":\"Produtos\",\"tipo\":\"Q\",\"cron\":\"hour:24\",\"sincroniaAtiva\":\"N\","
                + "\"query\":\"SELECT CODPROD, DESCRPROD FROM TGFPRO WHERE CODPROD = 9701\",\"chaves\":[\"CODPROD\"],\"instanciasObservadas\":[\"%s\"]}";
        // Each step gives the operation, the instance name it sends and the NUINSTANCIA expected
        // afterwards.
        for (String[] step : new String[][]{{"criar", "Produto9701", "9701"}, {"atualizar", "Parceiro9702", "9702"}}) {
            JsonObject answer = call("ZDNDatabaseSP." + step[0], String.format(body, step[1]), "LIC970", null);
            assertEquals("200", answer.get("status").getAsString(), answer.toString());
            // After atualizar, 9702 is stored, and the count of 1 on the next line shows that it
            // replaced 9701 rather than being added to it.
            assertEquals(step[2], String.valueOf(value("SELECT NUINSTANCIA FROM ZDBZBI WHERE CODZBA = 'D970'")), step[0]);
            assertEquals(1, ((Number) value("SELECT COUNT(*) FROM ZDBZBI WHERE CODZBA = 'D970'")).intValue());
            long end = System.currentTimeMillis() + 30_000;
            // On the atualizar step, sent already holds one record from criar, so that step waits
            // only for the job to return to AWAITING.
            while (sent.size() < 1 || JobControl.getCurrentJobStatus(CryptUtils.generateMD5("D970")) != JobStatus.AWAITING) {
                assertTrue(System.currentTimeMillis() < end, "timed out: " + sent.keySet());
                Thread.sleep(100);
            }
        }
        // The stored row converts to the id of its own key: its CODZBI.
        DatabaseInstanciaSkwEntity observada = new DatabaseInstanciaObsanoRepository().findOne("CODZBA = ?", "D970");
        assertEquals(observada.getId().toIdentifier().getId(), observada.toAggregate().getId().getId());
        JsonObject remover = call("ZDNDatabaseSP.remover", "{\"codDatabase\":\"D970\"}", "LIC970", null);
        assertEquals("200", remover.get("status").getAsString(), remover.toString());
    }
}
