/*
 * Installs a stored procedure that runs a configured block of database code to compute a price.
 * The caller's code body is spliced into an Oracle or SQL Server template, chosen by the connected
 * database. It is named uniquely for portal, profile and configuration, and executed as DDL that
 * creates or replaces the procedure. The body works with the declared variables; PRECO and
 * PRECOBASE at the end are written into p_Result as brace-wrapped text with those two keys.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.labs.homologacao.InspetorUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import java.math.BigDecimal;

public class NovoPedidoAtualizacaoProcedurePrecoHelper {

    /**
     * Base of every generated name. It is public and not final, so buildNomeProcedure uses
     * whatever value it holds at call time.
     */
    public static String NOME_PROCEDURE = "STP_OBSANO_CALCULA_PRECO";

    /**
     * Oracle template; atualizarProcedure replaces ${NOME_PROCEDURE} and ${CODIGO}. Concatenating
     * the FLOAT variables converts them to text with the session's numeric format, so the decimal
     * separator can be a comma. RetornoPrecoDinamico turns that comma into a point when reading
     * PRECO.
     */
    private static String PROCEDURE_ORCL =
            "CREATE OR REPLACE PROCEDURE ${NOME_PROCEDURE} (" +
                    "\n       p_IdSessao VARCHAR2," +
                    "\n       p_Result OUT VARCHAR2" +
                    "\n) AS" +
                    "\n       PRECO FLOAT;" +
                    "\n       PRECOBASE FLOAT;" +
                    "\n       P_CODPROD INT;" +
                    "\n       P_QTDNEG FLOAT;" +
                    "\n       P_UNIDADE VARCHAR2(10);" +
                    "\n" +
                    "\n       ${CODIGO}" +
                    "\n" +
                    "\n        p_Result :=" +
                    "\n" +
                    "\n        '{' ||" +
                    "\n        'PRECO : \"' || PRECO || '\",' ||" +
                    "\n        'PRECOBASE : \"' || PRECOBASE || '\"' ||" +
                    "\n        '}';" +
                    "\n" +
                    "\nEND;" +
                    "\n";

    /**
     * SQL Server variant with the same placeholders and variables. The output parameter is
     * VARCHAR(100), so the whole result text must fit in 100 characters; two 15-digit prices do.
     */
    private static String PROCEDURE_SQLSERVER =
            "CREATE OR ALTER PROCEDURE ${NOME_PROCEDURE}" +
                    "\n       @p_IdSessao VARCHAR(50)," +
                    "\n       @p_Result VARCHAR(100) OUTPUT" +
                    "\nAS" +
                    "\nBEGIN" +
                    "\n       DECLARE @PRECO FLOAT;" +
                    "\n       DECLARE @PRECOBASE FLOAT;" +
                    "\n       DECLARE @P_CODPROD INT;" +
                    "\n       DECLARE @P_QTDNEG FLOAT;" +
                    "\n       DECLARE @P_UNIDADE VARCHAR(10);" +
                    "\n" +
                    "\n       ${CODIGO}" +
                    "\n" +
                    "\n       SET @p_Result = '{' +" +
                    "\n           'PRECO : \"' + FORMAT(@PRECO, 'G15', 'en-US') + '\",' +" +
                    "\n           'PRECOBASE : \"' + FORMAT(@PRECOBASE, 'G15', 'en-US') + '\"' +" +
                    "\n           '}';" +
                    "\nEND;" +
                    "\n";

    /**
     * Example: portal 10, profile "A" and configuration 3 give STP_OBSANO_CALCULA_PRECO_10_A_3. A
     * null part appears as the text "null".
     */
    public static String buildNomeProcedure(
            BigDecimal portalID,
            String perfil,
            BigDecimal novoPedidoID
    ) {
        StringBuilder nomeProcedure = new StringBuilder(NOME_PROCEDURE);
        nomeProcedure.append("_")
                .append(portalID)
                .append("_")
                .append(perfil)
                .append("_")
                .append(novoPedidoID);
        return nomeProcedure.toString();
    }

    /**
     * Picks the template by database type and replaces every occurrence of both placeholders.
     * A cleared (null) body creates nothing; a failure to create the procedure is thrown to the
     * caller.
     */
    public static void atualizarProcedure(DynamicVO novoPedidoVO, String procedure) {
        if (procedure == null) {
            return;
        }
        String arquivoProcedure = NOME_PROCEDURE;
        String nomeProcedure = buildNomeProcedure(
                novoPedidoVO.asBigDecimal("CODCGP"),
                novoPedidoVO.asString("PERFIL"),
                novoPedidoVO.asBigDecimal("CODNPD")
        );
        try {
            // Any database not reported as Oracle gets the SQL Server template.
            if (InspetorUtils.isOracleDb()) {
                arquivoProcedure = PROCEDURE_ORCL;
            } else {
                arquivoProcedure = PROCEDURE_SQLSERVER;
            }

            String baseProcedure = arquivoProcedure;

            // The name is substituted before the body, so placeholder text inside the body itself
            // is left as written.
            baseProcedure = baseProcedure.replace("${NOME_PROCEDURE}", nomeProcedure);
            baseProcedure = baseProcedure.replace("${CODIGO}", procedure);

            JdbcWrapper jdbc = null;
            EntityFacade dwfEntityFacade;
            NativeSql sql = null;
            try {
                dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
                jdbc = dwfEntityFacade.getJdbcWrapper();
                sql = new NativeSql(jdbc);
                // The whole generated text is sent as one statement. CREATE OR REPLACE and CREATE
                // OR ALTER let a changed body overwrite the existing procedure of the same name.
                sql.appendSql(baseProcedure);
                sql.executeUpdate();
                System.out.println(baseProcedure);
            } catch (Exception e) {
                System.out.println("Erro ao executar");
                e.printStackTrace();
                // Rethrown so the outer catch wraps it with the procedure name, after the finally
                // block has released the statement and the JDBC session.
                throw e;
            } finally {
                NativeSql.releaseResources(sql);
                JdbcWrapper.closeSession(jdbc);
            }
        } catch (Exception e) {
            throw new RuntimeException("Erro ao criar a procedure " + nomeProcedure + ": " + e.getMessage(), e);
        }
    }

}
