/*
 * Removes the stored hashes of one database that are still flagged CONTROLE 'Z'. It counts those
 * ZDBZBR rows and stops if there are none. Otherwise it reads their HASHCHAVE values into the
 * payload from AWSHelper.getDatabasePayloadToAWS, gzips it, and sends it to urlSincronizacao. It
 * then deletes the same rows. It expects DatabaseHashRegistrosSetObsoletedThread to have set every
 * row to 'Z' and DatabaseHashRegistrosSyncThread to have set rows still in use back to 'X'. As a
 * result, only hashes that no longer match a record reach this step.
 */
package br.com.obsano.b2b.infrastructure.skw.database.thread;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.database.helper.AWSHelper;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThreadControl;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;
import br.com.obsano.b2b.infrastructure.skw.utils.GZIPUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DatabaseHashRegistrosRemoveObsoletedThread extends B2BThread {

    //<editor-fold desc="Atributos">
    private final DatabaseSkwID databaseSkwID;
    /**
     * The remote endpoint that receives the compressed exclusion payload.
     */
    private final String urlSincronizacao;
    //</editor-fold>

    //<editor-fold desc="Construtor">
    public DatabaseHashRegistrosRemoveObsoletedThread(DatabaseSkwID databaseSkwID, String urlSincronizacao) {
        super(CryptUtils.generateMD5("B2bDatabaseRemoveObsoletedHashes_" + databaseSkwID), "B2bDatabaseRemoveObsoletedHashes_" + databaseSkwID);
        this.databaseSkwID = databaseSkwID;
        this.urlSincronizacao = urlSincronizacao;
    }
    //</editor-fold>

    @Override
    public void run() {
        try {
            final EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
            JapeSession.SessionHandle hnd = null;
            JdbcWrapper jdbc = null;
            try {
                hnd = JapeSession.open();

                jdbc = dwf.getJdbcWrapper();
                jdbc.openSession();
                final Connection connection = jdbc.getConnection();

                // The code value is put straight into the SQL text, with single quotes doubled.
                // For example, a code of A'B becomes 'A''B'.
                BigDecimal countRegistros = NativeSql.getBigDecimal("COUNT(*)", "ZDBZBR", "CODZBA = '" + String.valueOf(this.databaseSkwID.getCodDatabase()).replace("'", "''") + "' AND CONTROLE = 'Z'");
                // If NativeSql returns null, the count becomes zero, so the whole send-and-delete
                // branch is skipped.
                countRegistros = BigDecimalUtil.getValueOrZero(countRegistros);
                if (countRegistros.compareTo(BigDecimal.ZERO) > 0) {
                    final JsonObject databasePageToExcludeJson = AWSHelper.getDatabasePayloadToAWS(this.databaseSkwID);
                    final JsonArray linhasDatabaseArray = new JsonArray();
                    // This query is the same filter as the count, but with bound parameters, and
                    // it returns only the key hashes.
                    try (final PreparedStatement preparedStatement = connection.prepareStatement("SELECT HASHCHAVE FROM ZDBZBR WHERE CODZBA = ? AND CONTROLE = ? ")) {
                        preparedStatement.setString(1, this.databaseSkwID.getCodDatabase());
                        preparedStatement.setString(2, "Z");

                        try (final ResultSet rSet = preparedStatement.executeQuery()) {
                            while (rSet.next()) {
                                // The kill check runs once per row. Returning here unregisters the
                                // thread before anything is sent or deleted, so the 'Z' rows stay
                                // for a later run, and the finally block still closes the
                                // sessions.
                                if (this.checkIfHasKilledExternally()) {
                                    B2BThreadControl.unregisterThread(this.getB2bThreadId());
                                    return;
                                }

                                final JsonObject registroJson = new JsonObject();
                                // Each entry carries an empty "_id" object and the row's key hash
                                // under "_hashId".
                                registroJson.add("_id", new JsonObject());
                                registroJson.addProperty("_hashId", rSet.getString("HASHCHAVE"));
                                linhasDatabaseArray.add(registroJson);
                            }
                        }
                    }
                    databasePageToExcludeJson.add("registros", linhasDatabaseArray);
                    final byte[] dataCompressed = GZIPUtils.compress(databasePageToExcludeJson);
                    // The send comes before the DELETE. If compressing or sending throws, the
                    // exception is wrapped below and the rows are not removed.
                    AWSHelper.sendDatabasePageToExclude(this.urlSincronizacao, dataCompressed);

                    // The DELETE uses the same CODZBA/CONTROLE filter as the SELECT, so the rows
                    // whose hashes were just sent are cleared.
                    try (final PreparedStatement preparedStatementToRemove = connection.prepareStatement(" DELETE FROM ZDBZBR WHERE CODZBA = ? AND CONTROLE = ? ")) {
                        preparedStatementToRemove.setString(1, this.databaseSkwID.getCodDatabase());
                        preparedStatementToRemove.setString(2, "Z");
                        preparedStatementToRemove.executeUpdate();
                    }
                }
            } finally {
                // This runs on every exit path, including the early return on a kill, and releases
                // the session handle and the JDBC session.
                JapeSession.close(hnd);
                JdbcWrapper.closeSession(jdbc);
            }
        } catch (final Exception e) {
            // Checked SQL and IO exceptions are rethrown unchecked, because run() cannot declare
            // them.
            throw new RuntimeException(e);
        }
    }
}
