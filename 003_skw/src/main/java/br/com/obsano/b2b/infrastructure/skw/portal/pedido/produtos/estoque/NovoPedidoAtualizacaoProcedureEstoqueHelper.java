/*
 * Creates or redefines a stock-lookup database procedure for one order. A fixed Oracle or SQL
 * Server template gets an order-specific name and a caller-supplied code block, and the result is
 * run through the platform's native SQL. The procedure takes a session id and declares stock,
 * location, product, quantity and unit variables for that block to use. It returns stock and
 * location as brace-delimited text with ESTOQUE and LOCAL entries. buildNomeProcedure supplies the
 * name from the order's portal, profile and order id, so each combination gets its own procedure.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.labs.homologacao.InspetorUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import java.math.BigDecimal;

public class NovoPedidoAtualizacaoProcedureEstoqueHelper {

    /**
     * Serves as the prefix of every generated procedure name.
     */
    public static String NOME_PROCEDURE = "STP_OBSANO_BUSCA_ESTOQUE";

    /**
     * The Oracle template has no BEGIN between the declarations and ${CODIGO}, so the inserted
     * block must open the executable section itself. It must also leave ESTOQUE and LOCAL set
     * before the p_Result assignment reads them.
     */
    private static String PROCEDURE_ORCL = "CREATE OR REPLACE PROCEDURE ${NOME_PROCEDURE} (\n" +
            "       p_IdSessao VARCHAR2,\n" +
            "       p_Result OUT VARCHAR2\n" +
            ") AS\n" +
            "       ESTOQUE FLOAT;\n" +
            "       LOCAL INT;\n" +
            "       P_CODPROD INT;\n" +
            "       P_QTDNEG FLOAT;\n" +
            "       P_UNIDADE VARCHAR2(10);\n" +
            "\n" +
            "       ${CODIGO}\n" +
            "\n" +
            "        p_Result :=\n" +
            "\n" +
            "        '{' ||\n" +
            "        'ESTOQUE : \"' || ESTOQUE || '\",' ||\n" +
            "        'LOCAL : \"' || LOCAL || '\"' ||\n" +
            "        '}';\n" +
            "\n" +
            "END;\n";

    /**
     * In the SQL Server variant, BEGIN is already in the template, and variables carry the @
     * prefix the inserted block must use. Numbers are CAST to text so the + concatenation is
     * string concatenation, and the whole result must fit in VARCHAR(50).
     */
    private static String PROCEDURE_SQLSERVER = "CREATE OR ALTER PROCEDURE ${NOME_PROCEDURE}\n" +
            "       @p_IdSessao VARCHAR(50),\n" +
            "       @p_Result VARCHAR(50) OUTPUT\n" +
            "AS\n" +
            "BEGIN\n" +
            "       DECLARE @ESTOQUE FLOAT;\n" +
            "       DECLARE @LOCAL INT;\n" +
            "       DECLARE @P_CODPROD INT;\n" +
            "       DECLARE @P_QTDNEG FLOAT;\n" +
            "       DECLARE @P_UNIDADE VARCHAR(10);\n" +
            "\n" +
            "       ${CODIGO}\n" +
            "\n" +
            "       SET @p_Result = '{' +\n" +
            "           'ESTOQUE : \"' + CAST(@ESTOQUE AS VARCHAR(50)) + '\",' +\n" +
            "           'LOCAL : \"' + CAST(@LOCAL AS VARCHAR(50)) + '\"' +\n" +
            "           '}';\n" +
            "END;\n";

    /**
     * Example: portal 10, perfil "A" and pedido 5 give STP_OBSANO_BUSCA_ESTOQUE_10_A_5. A null
     * argument is appended as the text null.
     */
    public static String buildNomeProcedure(BigDecimal portalID, String perfil, BigDecimal novoPedidoID) {
        StringBuilder nomeProcedure = new StringBuilder(NOME_PROCEDURE);
        nomeProcedure
                .append("_")
                .append(portalID)
                .append("_")
                .append(perfil)
                .append("_")
                .append(novoPedidoID);
        return nomeProcedure.toString();
    }

    /**
     * CREATE OR REPLACE and CREATE OR ALTER let repeated calls redefine the same order's
     * procedure. A cleared (null) body creates nothing; failures are thrown to the caller.
     */
    public static void atualizarProcedure(DynamicVO novoPedidoVO, String procedure) {
        if (procedure == null) {
            return;
        }
        String arquivoProcedure = NOME_PROCEDURE;
        // Reads CODCGP, PERFIL and CODNPD from the order record; the same three values always map
        // to the same name, so a later call replaces that order's procedure.
        String nomeProcedure = buildNomeProcedure(novoPedidoVO.asBigDecimal("CODCGP"), novoPedidoVO.asString("PERFIL"), novoPedidoVO.asBigDecimal("CODNPD"));
        try {
            // Any database not detected as Oracle gets the SQL Server text.
            if (InspetorUtils.isOracleDb()) {
                arquivoProcedure = PROCEDURE_ORCL;
            } else {
                arquivoProcedure = PROCEDURE_SQLSERVER;
            }

            String baseProcedure = arquivoProcedure;
            // String.replace substitutes every occurrence literally; the caller's block is
            // inserted without escaping or validation.
            baseProcedure = baseProcedure.replace("${NOME_PROCEDURE}", nomeProcedure);
            baseProcedure = baseProcedure.replace("${CODIGO}", procedure);
            JdbcWrapper jdbc = null;
            NativeSql sql = null;

            try {
                EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
                jdbc = dwfEntityFacade.getJdbcWrapper();
                sql = new NativeSql(jdbc);
                sql.appendSql(baseProcedure);
                sql.executeUpdate();
                System.out.println(baseProcedure);
            } catch (Exception e) {
                System.out.println("Erro ao executar");
                e.printStackTrace();
                // Rethrown so the outer handler below wraps it with the procedure name.
                throw e;
            } finally {
                // Runs after both success and failure, so the session is closed even when the DDL
                // is rejected.
                NativeSql.releaseResources(sql);
                JdbcWrapper.closeSession(jdbc);
            }
        } catch (Exception e) {
            // Every failure, including detecting the database type, reaches the caller as an
            // unchecked RuntimeException naming the procedure.
            throw new RuntimeException("Erro ao criar a procedure " + nomeProcedure + ": " + e.getMessage(), e);
        }
    }
}
