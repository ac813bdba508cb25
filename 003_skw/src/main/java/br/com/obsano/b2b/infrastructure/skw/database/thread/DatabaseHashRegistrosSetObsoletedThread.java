/*
 * Marks every stored hash row of one database as CONTROLE 'Z' in a single UPDATE. This is the
 * first stage of the cycle: DatabaseHashRegistrosSyncThread sets rows that still match a record
 * back to 'X', and DatabaseHashRegistrosRemoveObsoletedThread sends and deletes whatever is still
 * 'Z'. The mark must therefore be applied before the sync runs. Otherwise every row left at 'X'
 * would survive the removal.
 */
package br.com.obsano.b2b.infrastructure.skw.database.thread;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThreadControl;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class DatabaseHashRegistrosSetObsoletedThread extends B2BThread {

    //<editor-fold desc="Atributos">
    private final DatabaseSkwID databaseSkwID;
    //</editor-fold>

    //<editor-fold desc="Construtor">
    public DatabaseHashRegistrosSetObsoletedThread(DatabaseSkwID databaseSkwID) {
        super(CryptUtils.generateMD5("B2bDatabaseSetObsoletedHashes_" + databaseSkwID), "B2bDatabaseSetObsoletedHashes_" + databaseSkwID);
        this.databaseSkwID = databaseSkwID;
    }
    //</editor-fold>

    //<editor-fold desc="Sobrescrita de métodos">
    @Override
    public void run() {
        try {
            final EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
            JapeSession.SessionHandle hnd = null;
            JdbcWrapper jdbc = null;
            try {
                // This is checked before any session opens. A kill here returns with hnd and jdbc
                // still null, and the finally block is run with those nulls.
                if (this.checkIfHasKilledExternally()) {
                    B2BThreadControl.unregisterThread(this.getB2bThreadId());
                    return;
                }

                hnd = JapeSession.open();

                jdbc = dwf.getJdbcWrapper();
                jdbc.openSession();
                final Connection connection = jdbc.getConnection();

                // There is no filter on the current CONTROLE value. Every ZDBZBR row for this
                // CODZBA is flagged, whether it was 'X' or already 'Z'.
                try (final PreparedStatement preparedStatement = connection.prepareStatement("UPDATE ZDBZBR SET CONTROLE = 'Z' WHERE CODZBA = ? ")) {
                    preparedStatement.setString(1, this.databaseSkwID.getCodDatabase());

                    preparedStatement.executeUpdate();
                }
            } finally {
                JapeSession.close(hnd);
                JdbcWrapper.closeSession(jdbc);
            }
        } catch (final Exception e) {
            // Checked exceptions are wrapped, because run() cannot declare them.
            throw new RuntimeException(e);
        }
    }
    //</editor-fold>

}
