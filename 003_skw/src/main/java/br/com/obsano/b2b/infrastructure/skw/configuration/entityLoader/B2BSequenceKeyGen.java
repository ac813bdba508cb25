/*
 * Generates numeric keys for an entity's key column, with per-table bounds kept as TSIPAR rows.
 * generateKey loads the table's MINKEY_ starting key, creating it with 99900 when absent. It then
 * either returns MAX+1 of keys at or above that start, or scans for the first unused number above
 * the recorded MAXKEY_ value, storing the result back in MAXKEY_. The scan is also used when MAX+1
 * passes a ceiling of all nines as wide as the column. If the scan itself passes the ceiling, an
 * empty range 900 below the start is adopted and MINKEY_ is lowered to it. initialUserKey and
 * lastUserKey are instance state shared by generateKey and its helpers.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.entityLoader;

import br.com.sankhya.jape.KeyGenerator;
import br.com.sankhya.jape.PersistenceException;
import br.com.sankhya.jape.core.DatabaseStats;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.event.KeyGenerateEvent;
import br.com.sankhya.jape.metadata.EntityMetaData;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.business.registroapuracao.PersistenceHelper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.util.troubleshooting.SKError;
import br.com.sankhya.util.troubleshooting.TSLevel;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Implementacao de gerenciador de sequencia para criacao de chaves
 * 
 *
 */
public class B2BSequenceKeyGen implements KeyGenerator {

    private static final long serialVersionUID = 1L;

    /**
     * Reloaded from MINKEY_ at the start of every generateKey call; getNextFromSelectMax and the
     * gap scan read it afterwards.
     */
    private BigDecimal initialUserKey = null;
    /**
     * Ceiling for generated keys, built once per instance from the column width, e.g. width 5
     * gives 99999. Later changes to the column width are not picked up.
     */
    private BigDecimal lastUserKey = null;
    /**
     * Used as the default starting key, and as the lowest start from which getGrowFillingBlanks
     * will step down by 900.
     */
    private BigDecimal STARTING_VALUE = BigDecimalUtil.valueOf("99900");

    /**
     * Metodo acessorio para gerar a chave a partir da coluna e tabela passada
     * como parametro
     *
     * @param columnName - nome da coluna base para gerar a chave
     * @param tableName - nome da tabela a ser gerada a chave
     * @param jdbc - wrapper de banco de dados a ser utilizado no select
     *
     * @return BigDecimal - valor da proxima chave
     *
     * @throws Exception
     */
    private BigDecimal getNextFromSelectMax(String columnName, String tableName, JdbcWrapper jdbc) throws Exception {
        // Only keys at or above the starting key count, so lower keys entered by hand do not
        // affect the result.
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT MAX(");
        sql.append(columnName);
        sql.append(") FROM ");
        sql.append(tableName);
        sql.append(" WHERE ");
        sql.append(columnName);
        sql.append(" >= ?");
        // The search runs on the wrapper's session, which generateKey closes in its finally block.
        jdbc.openSession();
        PreparedStatement ps = jdbc.getPreparedStatementForSearch(sql.toString());
        ResultSet rs = null;
        try {
            ps.setBigDecimal(1, this.initialUserKey);

            // If no key reaches the start, MAX returns null and the start itself is the next key.
            // For example, with keys 99900 and 99901 the result is 99902.
            BigDecimal result = this.initialUserKey;
            rs = ps.executeQuery();
            if (rs.next()) {
                BigDecimal current = rs.getBigDecimal(1);
                if (current != null) {
                    result = current.add(BigDecimalUtil.valueOf(1l));
                }
            }

            return result;
        } finally {
            if (rs != null) {
                rs.close();
            }
            ps.close();
        }
    }

    /**
     * Retorna a proxima chave com slots vazios
     *
     * @param tableName - Nome da Tabela
     * @param fieldName - Nome do Campo
     * @param current
     * @param blockSize
     * @param jdbc
     *
     * @return BigDecimal - valor da proxima chave
     *
     * @throws Exception
     */
    private BigDecimal getNextFillingBlanks(String tableName, String fieldName,
            long current, int blockSize, JdbcWrapper jdbc) throws Exception {
        NativeSql query = new NativeSql(jdbc);
        // Oracle has no TOP; the ordered subquery is needed because a ROWNUM filter in the same
        // SELECT would be applied before ORDER BY.
        if (!PersistenceHelper.isDatabaseOracle()) {
            query.appendSql("SELECT TOP " + blockSize + " ");
            query.appendSql(fieldName);
            query.appendSql(" FROM ");
            query.appendSql(tableName);
            query.appendSql(" WHERE ");
            query.appendSql(fieldName);
            query.appendSql(" > :LAST");
            query.appendSql(" ORDER BY 1");
        } else {
            query.appendSql(" SELECT X.* FROM( ");
            query.appendSql(" \t SELECT  ");
            query.appendSql("\t    ");
            query.appendSql(fieldName);
            query.appendSql(" \t FROM ");
            query.appendSql(tableName);
            query.appendSql(" \t WHERE ");
            query.appendSql(" \t   \t");
            query.appendSql(fieldName);
            query.appendSql(" > :LAST ");
            query.appendSql(" \t    ORDER BY 1 ");
            query.appendSql(" ) X ");
            query.appendSql(" WHERE ");
            query.appendSql(" \t ROWNUM <= :SIZE ");
        }
        // SIZE is set on both branches, but only the Oracle text references it; the other branch
        // embeds blockSize literally in TOP.
        query.setNamedParameter("SIZE", blockSize);
        query.setReuseStatements(true);

        try {
            // The statement is reused across recursive page fetches, each with a new LAST value.
            BigDecimal next = getNextFillingBlanks(current, query);
            // A gap found above the ceiling is unusable, so the code tries to move the starting
            // key lower instead of returning it.
            if (next.compareTo(this.lastUserKey) > 0) {
                BigDecimal newMinStart = getGrowFillingBlanks(jdbc, tableName, fieldName);
                // A ZERO result means no empty lower range was found, so the table has run out of
                // numbers.
                if (newMinStart != BigDecimal.ZERO) {
                    throw (KeyOverflow) SKError.registry(TSLevel.ERROR, "CORE_E06160", new KeyOverflow(newMinStart));
                } else {
                    throw (Exception) SKError.registry(TSLevel.ERROR, "CORE_E05474", new Exception("Limite de numeração alcançado para a tabela \"" + tableName + "\": " + fieldName + "=" + next + "."));
                }
            }
            return next;
        } finally {
            NativeSql.releaseResources(query);
        }
    }

    /**
     * Metodo acessorio para gerar a chave a partir da query de slots vazios
     *
     * @param current
     * @param query - query nativa para retornar a chave
     *
     * @return BigDecimal - valor da proxima chave
     */
    private BigDecimal getNextFillingBlanks(long current, NativeSql query) throws Exception {
        // Reads the next page of existing keys above current, in ascending order.
        query.setNamedParameter("LAST", new BigDecimal(current));
        ResultSet rs = query.executeQuery();
        boolean empty = true;
        while (rs.next()) {
            empty = false;
            current++;
            // The first row that skips ahead of current+1 exposes a gap. For example, with
            // last=100 and rows 101, 102, 104, current reaches 103 at the third row, and 103 is
            // returned.
            if (rs.getLong(1) > current) {
                rs.close();
                return new BigDecimal(current);
            }
        }
        rs.close();
        // A full page with no gap continues from the last key read, paging through the table until
        // a gap appears or the ceiling is passed.
        if (!empty && current <= this.lastUserKey.longValue()) {
            return getNextFillingBlanks(current, query);
        }

        // Reached when the page is empty or the ceiling is passed. On an empty page, current is
        // unchanged, so the result is one past the starting value.
        return new BigDecimal(current + 1);
    }

    /**
     * Retorna chave inicial para a tabela desejada
     *
     * @param jdbc - wrapper de banco de dados
     * @param tableName - nome da tabela a ser buscada a chave inicial
     *
     * @return BigDecimal - chave inicial
     */
    private BigDecimal getStartingKey(JdbcWrapper jdbc, String tableName) {
        // Falls back to 99900 when the parameter text is not a number or the query fails; either
        // failure only prints or ignores the error.
        BigDecimal value = STARTING_VALUE;
        NativeSql query = new NativeSql(jdbc);
        try {
            // The parameter can hold its value either as text or as an integer; text wins when
            // both are set.
            query.appendSql("SELECT (CASE WHEN TEXTO IS NOT NULL THEN TEXTO ELSE CAST(INTEIRO AS VARCHAR(10)) END) AS VALUE FROM TSIPAR " +
                    "WHERE CHAVE = 'MINKEY_" + tableName + "' AND CODUSU = 0");
            ResultSet rs = query.executeQuery();
            if (rs.next()) {
                try {
                    value = new BigDecimal(rs.getString(1));
                } catch (Exception e) {
                }
            } else {
                // On first use for a table, the default start is stored, so later calls read the
                // same MINKEY_ value.
                PreparedStatement pstm = null;

                pstm = jdbc.getConnection().prepareStatement("INSERT INTO TSIPAR(CHAVE, DESCRICAO, TIPO, CODUSU, TEXTO) VALUES " +
                        "('MINKEY_" + tableName + "', '(CUIDADO) Primeira chave para " + tableName + "', 'I', 0, ?)");
                try {
                    pstm.setString(1, value.toString());
                    pstm.executeUpdate();
                } finally {
                    pstm.close();
                }
            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NativeSql.releaseResources(query);
        }
        return value;
    }

    /**
     * Retorna a chave para a entidade desejada a partir do metodo acessorio
     * correto
     *
     */
    public Object generateKey(KeyGenerateEvent event)
            throws PersistenceException {
        BigDecimal result = null;
        JdbcWrapper jdbc = null;
        NativeSql query = null;
        try {
            long start = System.currentTimeMillis();
            EntityMetaData entityMetaData = event.getEntityDAO().getEntity();
            String table = entityMetaData.getEntityObject(entityMetaData.getMainObject()).getTable();
            String column = entityMetaData.getEntityKey().getKeyGenerator().getKeyMember();
            // Entities whose key has no key member cannot be served; the error is registered under
            // code CORE_E05475.
            if (column == null) {
                throw (Exception) SKError.registry(TSLevel.ERROR, "CORE_E05475", new Exception("A tabela " + table + " não é válida para esse KeyGen"));
            }
            jdbc = EntityFacadeFactory.getCoreFacade().getJdbcWrapper();

            // The starting key is reloaded on each call, so changes made to MINKEY_ by
            // updateStartingKey or by hand take effect on the next key.
            this.initialUserKey = getStartingKey(jdbc, table);

            query = new NativeSql(jdbc);
            // The last generated key may be stored as text, decimal or integer; on SQL Server,
            // NUMDEC is converted to a whole decimal before the cast.
            String convertDecimal = jdbc.isSQLServer() ?
                    "CONVERT(DECIMAL(10,0), NUMDEC)" : "NUMDEC";
            query.appendSql(
                    "SELECT CASE WHEN TEXTO IS NOT NULL THEN TEXTO " +
                            "WHEN NUMDEC IS NOT NULL THEN CAST(" + convertDecimal + " AS VARCHAR(10)) " +
                            "ELSE CAST(INTEIRO AS VARCHAR(10)) END AS VALOR FROM TSIPAR " +
                            "WHERE CHAVE = 'MAXKEY_" + table + "' AND CODUSU = 0");
            ResultSet rs = query.executeQuery();

            boolean fillBlank = false;
            boolean existsParameter = false;
            BigDecimal last = null;
            String lastUserKeyStr = "";
            int size = 10;

            if (this.lastUserKey == null) {
                DatabaseMetaData dbMetadata = jdbc.getConnection().getMetaData();

                // JDBC column 7 is COLUMN_SIZE. If metadata returns no row, the width stays 10,
                // giving a ceiling of 9999999999.
                ResultSet resultSet = dbMetadata.getColumns(null, dbMetadata.getUserName(), table, column);
                while (resultSet.next()) {
                    size = resultSet.getInt(7);
                }

                for (int i = 0; i < size; i++) {
                    lastUserKeyStr += "9";
                }
                this.lastUserKey = BigDecimalUtil.valueOf(lastUserKeyStr);
            }

            // Once a MAXKEY_ row exists, every later call takes the gap-scan path starting from
            // the recorded key, not MAX+1.
            if (rs.next()) {
                fillBlank = true;
                existsParameter = true;
                Long maxVlue = new Long(0);
                try {
                    // An unparsable stored value counts as 0, so the scan then starts at the
                    // starting key.
                    maxVlue = new Long(rs.getString(1));
                } catch (Exception e) {
                }
                // Taking the larger value keeps the scan from going below the current starting
                // key.
                last = new BigDecimal(Math.max(maxVlue.longValue(), this.initialUserKey.longValue()));
            } else {
                result = getNextFromSelectMax(column, table, jdbc);

                // MAX+1 is returned directly unless it passes the ceiling; in that case the scan
                // restarts from the starting key and looks for gaps.
                if (result.compareTo(this.lastUserKey) > 0) {
                    fillBlank = true;
                    last = this.initialUserKey;
                }
            }

            if (fillBlank) {
                try {
                    // Scans in pages of 100 keys.
                    result = getNextFillingBlanks(table, column, last.longValue(), 100, jdbc);
                } catch (KeyOverflow e) {
                    // The empty lower range becomes the new starting key, and its first number is
                    // handed out directly without a scan.
                    updateStartingKey(jdbc, table, e.newMinKey);
                    result = e.newMinKey;
                }
                PreparedStatement pstm = null;
                // Updates the existing MAXKEY_ row, or creates it when generation came from MAX+1
                // overflow, so the next call also scans from this key.
                if (existsParameter) {
                    pstm = jdbc.getConnection().prepareStatement("UPDATE TSIPAR SET TEXTO = ? WHERE CHAVE = 'MAXKEY_" + table + "'");
                } else {
                    pstm = jdbc.getConnection().prepareStatement("INSERT INTO TSIPAR(CHAVE, DESCRICAO, TIPO, CODUSU, TEXTO) VALUES " +
                            "('MAXKEY_" + table + "', 'última chave para " + table + "', 'I', 0, ?)");
                }

                try {
                    pstm.setString(1, result.toString());
                    pstm.executeUpdate();
                } finally {
                    pstm.close();
                }
            }
            // Elapsed time is recorded only when generation completes without an exception.
            DatabaseStats.get().regKeyGenCall(table, System.currentTimeMillis() - start);

        } catch (Exception e) {
            PersistenceException.throwMe(e);
        } finally {
            if (query != null) {
                NativeSql.releaseResources(query);
            }
            JdbcWrapper.closeSession(jdbc);
        }

        return result;
    }

    /**
     * Excecao acessoria
     */
    private class KeyOverflow extends Exception {
        private static final long serialVersionUID = 8011035944054549228L;

        /**
         * Always overwritten by the constructor with the new starting key found by
         * getGrowFillingBlanks.
         */
        BigDecimal newMinKey = BigDecimal.ZERO;

        KeyOverflow(BigDecimal newMinKey) {
            this.newMinKey = newMinKey;
        }
    }

    /**
     * Retorna o valor minimo para a chave da tabela desejada
     *
     * @param jdbc - wrapper de banco de dados
     * @param tableName - nome da tabela para ser buscada a chave
     * @param fieldName - nome do campo para ser buscado a chave
     *
     * @return BigDecimal - valor minimo para a chave da tabela desejada
     */
    private BigDecimal getGrowFillingBlanks(JdbcWrapper jdbc, String tableName, String fieldName) {
        NativeSql query = new NativeSql(jdbc);
        try {
            // Lowering is only considered while the starting key is at least 99900.
            BigDecimal start = getStartingKey(jdbc, tableName);
            if (start.compareTo(STARTING_VALUE) >= 0) {
                // For example, a start of 99900 gives a candidate range from 99000 to 99899.
                BigDecimal newStart = start.subtract(new BigDecimal(900));
                query.appendSql("SELECT COUNT(*) FROM ").appendSql(tableName)
                        .appendSql(" WHERE ").appendSql(fieldName)
                        .appendSql(" >= " + newStart).appendSql(" AND ")
                        .appendSql(fieldName + " < " + start);

                ResultSet rs = query.executeQuery();
                // The range is accepted only when it holds no keys at all.
                if (rs.next() && rs.getBigDecimal(1).compareTo(BigDecimal.ZERO) <= 0) {
                    return newStart;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NativeSql.releaseResources(query);
        }
        // ZERO tells the caller that no lower range is available, including when a query failed.
        return BigDecimal.ZERO;
    }

    /**
     * Atualiza a chave inicial para a tabela desejada
     *
     * @param jdbc - wrapper de banco de dados
     * @param tableName - nome da tabela para ser atualizado a chave
     * @param newValue - novo valor a ser atualizado
     */
    private void updateStartingKey(JdbcWrapper jdbc, String tableName, BigDecimal newValue) {
        NativeSql query = new NativeSql(jdbc);
        try {
            // This only checks whether a MINKEY_ row exists; its INTEIRO value is not read.
            query.appendSql("SELECT INTEIRO FROM TSIPAR WHERE CHAVE = 'MINKEY_" + tableName + "' AND CODUSU = 0");
            ResultSet rs = query.executeQuery();
            PreparedStatement pstm = null;
            // The new value is written to TEXTO, which getStartingKey prefers over INTEIRO, so the
            // lowered start is used on the next call.
            if (rs.next()) {
                pstm = jdbc.getConnection().prepareStatement("UPDATE TSIPAR SET TEXTO  = ? WHERE CHAVE = 'MINKEY_" + tableName + "'");
            } else {
                pstm = jdbc.getConnection().prepareStatement("INSERT INTO TSIPAR(CHAVE, DESCRICAO, TIPO, CODUSU, TEXTO) VALUES " +
                        "('MINKEY_" + tableName + "', '(CUIDADO) Primeira chave para " + tableName + "', 'I', 0, ?)");
            }
            try {
                pstm.setString(1, newValue.toString());
                pstm.executeUpdate();
            } finally {
                pstm.close();
            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NativeSql.releaseResources(query);
        }
    }
}
