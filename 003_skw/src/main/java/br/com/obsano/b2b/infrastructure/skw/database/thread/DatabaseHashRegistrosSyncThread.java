/*
 * Writes one slice of computed record hashes into ZDBZBR for a database. Several of these threads
 * can run at once: each gets its own hashes list and index, but all share the caller's JdbcWrapper
 * and one AtomicInteger for new CODZBR keys. The thread never opens or closes that session, so the
 * caller owns it. run() first inserts the hashes flagged registroInexistente with CONTROLE 'X'. It
 * then rewrites HASHFIELDS for existing rows flagged registroAlterado. Finally it sets every
 * existing row in the slice back to 'X', which clears the 'Z' mark so
 * DatabaseHashRegistrosRemoveObsoletedThread does not delete it.
 */
package br.com.obsano.b2b.infrastructure.skw.database.thread;

import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.database.helper.HashDatabaseRegistroObject;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;

import com.sankhya.util.SQLUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseHashRegistrosSyncThread extends B2BThread {

    //<editor-fold desc="Atributos">
    private final ArrayList<HashDatabaseRegistroObject> hashes;
    /**
     * This counter is shared between workers. incrementAndGet gives each insert a value no other
     * sharer receives; for example, a counter at 100 gives the next three inserts keys 101, 102
     * and 103 across all threads.
     */
    private final AtomicInteger maxCodeDbr;
    private final JdbcWrapper jdbc;
    private final DatabaseSkwID databaseSkwID;
    //</editor-fold>

    //<editor-fold desc="Construtor">
    public DatabaseHashRegistrosSyncThread(DatabaseSkwID databaseSkwID, int index, JdbcWrapper jdbc, ArrayList<HashDatabaseRegistroObject> hashes, AtomicInteger maxCodeDbr) {
        // index is part of the name, so parallel workers for the same database get distinct names
        // and MD5 ids.
        super(CryptUtils.generateMD5("B2BDatabaseHashSync_" + databaseSkwID + "_" + index), "B2BDatabaseHashSync_" + databaseSkwID + "_" + index);
        this.hashes = hashes;
        this.maxCodeDbr = maxCodeDbr;
        this.jdbc = jdbc;
        this.databaseSkwID = databaseSkwID;
    }
    //</editor-fold>

    //<editor-fold desc="Métodos sobrescritos">
    @Override
    public void run() {
        try {
            // New rows are already written as 'X', so the reset in persistOldHashes only has to
            // cover rows that existed before.
            this.persistNewHashes();
            this.persistOldHashes();
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Métodos privados">
    private void persistNewHashes() throws Exception {
        final Connection connection = this.jdbc.getConnection();
        final PreparedStatement preparedStatement = connection.prepareStatement("INSERT INTO ZDBZBR (CODZBA, CODZBR, HASHCHAVE, HASHFIELDS, CONTROLE) VALUES(?, ?, ?, ?, ?)");
        int count = 0;
        for (final HashDatabaseRegistroObject object : this.hashes) {
            if (object.registroInexistente) {
                count++;
                preparedStatement.setString(1, this.databaseSkwID.getCodDatabase());
                // The key is taken at the moment the row is batched, so keys stay unique even when
                // batches from several threads interleave.
                preparedStatement.setBigDecimal(2, BigDecimal.valueOf(this.maxCodeDbr.incrementAndGet()));
                preparedStatement.setString(3, object.registro.getHashChaveRegistro());
                preparedStatement.setString(4, object.registro.getHashFields());
                preparedStatement.setString(5, "X");

                preparedStatement.addBatch();

                // The batch is flushed every MAX_HASHES_TO_COMMIT rows. With a limit of 500 and
                // 1200 new rows, it flushes at 500 and 1000, and the final executeBatch sends the
                // last 200. When the count is an exact multiple, the final call runs on an empty
                // batch.
                if ((count % DatabaseObsanoGateway.MAX_HASHES_TO_COMMIT.intValue()) == 0) {
                    preparedStatement.executeBatch();
                }
            }
        }

        preparedStatement.executeBatch();
        preparedStatement.close();
    }

    private void persistOldHashes() throws Exception {
        final Connection connection = this.jdbc.getConnection();
        final PreparedStatement preparedStatement = connection.prepareStatement("UPDATE ZDBZBR SET HASHFIELDS = ? WHERE CODZBA = ? AND HASHCHAVE = ?");
        int count = 0;
        final ArrayList<String> hashesToControleX = new ArrayList<>();
        for (final HashDatabaseRegistroObject object : this.hashes) {
            if (!object.registroInexistente) {
                // Every existing record is collected here, changed or not, because all of them
                // need CONTROLE back at 'X'.
                hashesToControleX.add(object.registro.getHashChaveRegistro());

                // Only changed records rewrite HASHFIELDS. Unchanged ones get only the CONTROLE
                // reset below.
                if (object.registroAlterado) {
                    count++;
                    preparedStatement.setString(1, object.registro.getHashFields());
                    preparedStatement.setString(2, this.databaseSkwID.getCodDatabase());
                    preparedStatement.setString(3, object.registro.getHashChaveRegistro());

                    preparedStatement.addBatch();
                    if ((count % DatabaseObsanoGateway.MAX_HASHES_TO_COMMIT.intValue()) == 0) {
                        preparedStatement.executeBatch();
                    }
                }
            }
        }

        // This sends whatever is left after the last full batch of MAX_HASHES_TO_COMMIT.
        preparedStatement.executeBatch();
        preparedStatement.close();

        // If the slice had no existing records, there is nothing to reset, and no UPDATE with an
        // empty IN list is built.
        if (!hashesToControleX.isEmpty()) {
            // The clause text is built by SQLUtils from the collected key hashes, using
            // MAX_ROWS_BY_QUERY, and is appended after HASHCHAVE. Only CODZBA is bound as a
            // parameter.
            final String inClause = SQLUtils.buildINClauseByValues("HASHCHAVE", hashesToControleX, DatabaseObsanoGateway.MAX_ROWS_BY_QUERY, true, false, true);

            final PreparedStatement preparedStatementToControleX = connection.prepareStatement("UPDATE ZDBZBR SET CONTROLE = 'X' WHERE CODZBA = ? AND HASHCHAVE " + inClause);
            preparedStatementToControleX.setString(1, this.databaseSkwID.getCodDatabase());
            preparedStatementToControleX.executeUpdate();
            preparedStatementToControleX.close();
        }
    }
    //</editor-fold>
}
