/*
 * Keeps an in-memory, per-database cache of record hashes so that only new or changed records are
 * reported for sending. carregarHashesDatabase fills a database's cache from ZDBZBR page by page.
 * removerRegistrosEnviados compares incoming records against that cache and passes every record,
 * with its flags, to DatabaseHashRegistrosSyncThread workers. limparRegistrosDatabase deletes the
 * database's ZDBZBR rows and nulls its cache entry, and descarregarHashesDatabase drops the entry.
 * All four share the static databasesMemory map under the class lock. Without a prior load, the
 * comparison starts from an empty map and treats every record as new.
 */
package br.com.obsano.b2b.infrastructure.skw.database.helper;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.database.registro.DatabaseRegistro;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.database.thread.DatabaseHashRegistrosSyncThread;
import br.com.obsano.b2b.infrastructure.skw.database.thread.DatabaseRegistrosGetterThread;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;
import br.com.obsano.b2b.infrastructure.skw.utils.ResourceUtil;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.StringUtils;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.IOUtils;

public class DatabaseSincronizacaoHelper {
    /**
     * Per-database cache: database code to a map from key hash to fields hash. The synchronized
     * methods lock on the class; removerRegistrosEnviados locks on it only while reading the cache.
     */
    private static final HashMap<String, HashMap<String, String>> databasesMemory = new HashMap<>();

    /**
     * Returns the records whose key hash is absent from the cache or whose fields hash differs
     * from the cached one, in input order. The flags of every record, including unchanged ones, go
     * to worker threads. The method returns only after all workers finish. An empty input list
     * starts no threads and returns an empty list.
     */
    public static List<DatabaseRegistro> removerRegistrosEnviados(final AtomicInteger atomicMaxCoddbr, final DatabaseSkwID databaseSkwID, final List<DatabaseRegistro> registros, final JdbcWrapper jdbc) {
        final List<DatabaseRegistro> registrosNovosAlterados = new ArrayList<>();
        final List<HashDatabaseRegistroObject> hashesToSave = new ArrayList<>();
        // Only the cache read is locked, so the worker phase below does not block the other
        // synchronized methods.
        synchronized (DatabaseSincronizacaoHelper.class) {
        HashMap<String, String> registrosDatabaseMemory = databasesMemory.get(databaseSkwID.getCodDatabase());
        // The entry is null both when no load has happened and after limparRegistrosDatabase; a
        // fresh empty map then makes every record count as new.
        if (registrosDatabaseMemory == null) {
            databasesMemory.put(databaseSkwID.getCodDatabase(), new HashMap<>());
            registrosDatabaseMemory = databasesMemory.get(databaseSkwID.getCodDatabase());
        }
        for (final DatabaseRegistro registro : registros) {
            final boolean registroInexistente = registrosDatabaseMemory.get(registro.getHashChaveRegistro()) == null;
            boolean registroAlterado = false;
            if (!registroInexistente) {
                final String hashFields = registrosDatabaseMemory.get(registro.getHashChaveRegistro());
                // compareTo != 0 means the stored fields hash differs, so the record changed since
                // it was last recorded.
                registroAlterado = (hashFields.compareTo(registro.getHashFields()) != 0);
            }
            final HashDatabaseRegistroObject hashDatabaseRegistroObject = new HashDatabaseRegistroObject();
            hashDatabaseRegistroObject.registro = registro;
            hashDatabaseRegistroObject.registroInexistente = registroInexistente;
            hashDatabaseRegistroObject.registroAlterado = registroAlterado;
            hashesToSave.add(hashDatabaseRegistroObject);
            if (registroInexistente || registroAlterado) {
                registrosNovosAlterados.add(registro);
            }
        }
        }
        final ArrayList<B2BThread> threads = new ArrayList<>();
        final HashMap<Integer, ArrayList<HashDatabaseRegistroObject>> hashesPorThread = new HashMap<>();
        // Round-robin split across MAX_THREADS_TO_COMMIT buckets. The counter is incremented
        // before use and wraps to 0 on reaching the limit, so with a limit of 3, six objects land
        // in buckets 1, 2, 0, 1, 2, 0. With a limit of 1, everything goes to bucket 0.
        int thread = 0;
        for (final HashDatabaseRegistroObject object : hashesToSave) {
            ++thread;
            if (thread >= DatabaseObsanoGateway.MAX_THREADS_TO_COMMIT.intValue()) {
                thread = 0;
            }
            hashesPorThread.computeIfAbsent(thread, k -> new ArrayList<>());
            hashesPorThread.get(thread).add(object);
        }
        for (final Map.Entry<Integer, ArrayList<HashDatabaseRegistroObject>> entry : hashesPorThread.entrySet()) {
            // One worker per non-empty bucket. Each worker receives the bucket number, the
            // caller's jdbc wrapper and the same atomicMaxCoddbr counter.
            final B2BThread t = new DatabaseHashRegistrosSyncThread(databaseSkwID, entry.getKey(), jdbc, entry.getValue(), atomicMaxCoddbr);
            threads.add(t);
        }
        // All workers are started before any join, so they run concurrently; joining afterwards
        // makes the method wait for all of them.
        threads.forEach(Thread::start);
        threads.forEach(B2BThread::joinThread);
        return registrosNovosAlterados;
    }

    /**
     * Deletes every ZDBZBR row of the database in its own session and returns the hashes that were
     * cached for it, or an empty map if none were. Any failure is rethrown as RuntimeException
     * after the session is closed.
     */
    public static synchronized HashMap<String, String> limparRegistrosDatabase(final DatabaseSkwID databaseSkwID) {
        JdbcWrapper jdbc = null;
        try {
            jdbc = EntityFacadeFactory.getDWFFacade().getJdbcWrapper();
            jdbc.openSession();
            final Connection connection = jdbc.getConnection();
            try (final PreparedStatement preparedStatement = connection.prepareStatement("DELETE FROM ZDBZBR WHERE CODZBA =  ?")) {
                preparedStatement.setString(1, databaseSkwID.getCodDatabase());
                preparedStatement.execute();
            }
            final HashMap<String, String> registros = databasesMemory.get(databaseSkwID.getCodDatabase());
            // Storing null instead of removing leaves the key present, and
            // removerRegistrosEnviados then replaces it with an empty map.
            databasesMemory.put(databaseSkwID.getCodDatabase(), null);
            return (registros == null) ? new HashMap<>() : registros;
        } catch (final Exception e) {
            throw new RuntimeException(e);
        } finally {
            JdbcWrapper.closeSession(jdbc);
        }
    }

    /**
     * Replaces any cached hashes for the database with a fresh map, then reads
     * HASHCHAVE/HASHFIELDS pairs page by page, opening and closing a session per page. The loop
     * ends at the first page that returns no rows. With 2,500 rows and pages of 1,000, that means
     * pages 0 to 2 plus one final empty query.
     */
    public static synchronized void carregarHashesDatabase(final DatabaseSkwID databaseSkwID) {
        databasesMemory.put(databaseSkwID.getCodDatabase(), new HashMap<>());
        int page = 0;
        // Pages are twice the size of MAX_ROWS_BY_QUERY.
        final int maxRows = DatabaseObsanoGateway.MAX_ROWS_BY_QUERY.intValue() * 2;
        boolean hasNextPage;
        do {
            final long startTime = System.currentTimeMillis();
            final EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
            JdbcWrapper jdbc = null;
            ResultSet rSet = null;
            PreparedStatement preparedStatement = null;
            try {
                jdbc = dwf.getJdbcWrapper();
                jdbc.openSession();
                hasNextPage = false;
                final StringBuffer sqlBuf = new StringBuffer();
                // The query file named by DatabaseRegistrosGetterThread wraps the inner query;
                // ${query}, ${deslocamento} and ${limite} are substituted into it as text.
                try (final InputStream scriptIS = ResourceUtil.getRequiredResourceAsStream("code/queries/database/" + DatabaseRegistrosGetterThread.getQueryFilename())) {
                    sqlBuf.append(IOUtils.toString(scriptIS));
                }
                final String query = "SELECT HASHCHAVE, HASHFIELDS FROM ZDBZBR WHERE CODZBA = ? ORDER BY CODZBR";
                // Offset is page times page size. With MAX_ROWS_BY_QUERY at 500, maxRows is 1000
                // and page 2 starts at row 2000.
                final int deslocamento = (page == 0) ? 0 : (page * maxRows);
                StringUtils.replaceString("${query}", query, sqlBuf);
                StringUtils.replaceString("${deslocamento}", String.valueOf(deslocamento), sqlBuf);
                StringUtils.replaceString("${limite}", String.valueOf(maxRows), sqlBuf);
                final Connection connection = jdbc.getConnection();
                preparedStatement = connection.prepareStatement(sqlBuf.toString());
                // Both placeholders in the assembled statement take the same database code.
                preparedStatement.setString(1, databaseSkwID.getCodDatabase());
                preparedStatement.setString(2, databaseSkwID.getCodDatabase());
                rSet = preparedStatement.executeQuery();
                while (rSet.next()) {
                    hasNextPage = true;
                    final String hashChave = rSet.getString("HASHCHAVE");
                    final String hashFields = rSet.getString("HASHFIELDS");
                    databasesMemory.get(databaseSkwID.getCodDatabase()).put(hashChave, hashFields);
                }
                System.out.println("[B2B][EXEC] Obtendo hashes...Ate aqui: " + (System.currentTimeMillis() - startTime) + " ms");
                // In a do-while, continue jumps to the condition, which is false here, so the loop
                // ends without advancing the page.
                if (!hasNextPage) {
                    continue;
                }
                ++page;
            } catch (final Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } finally {
                JdbcUtils.closeResultSet(rSet);
                JdbcUtils.closeStatement(preparedStatement);
                JdbcWrapper.closeSession(jdbc);
            }
        } while (hasNextPage);
    }

    /**
     * Removes the entry entirely; a later comparison starts from an empty map until the next load.
     */
    public static synchronized void descarregarHashesDatabase(final DatabaseSkwID databaseSkwID) {
        databasesMemory.remove(databaseSkwID.getCodDatabase());
    }
}
