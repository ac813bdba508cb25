/*
 * Fetches invoice XML and builds bill-print requests for a partner portal, all keyed by note
 * numbers (NUNOTA). The NF-e method loads the note header, queries company, state and environment
 * data, and hands them to NFeUtils.buildXmlEnvCli. The NFS-e method just reads the stored XMLNFSE
 * CLOB. The two buildBillConfig overloads return a JDOM requestBody tree with fixed print
 * settings. imprimeNFSe feeds each qualifying note to one shared ImpressaoNotaHelpper. Every
 * database method takes its JdbcWrapper from the DWF facade and releases the NativeSql and closes
 * the session in finally, so early returns also clean up.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.helper;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.comercial.ImpressaoNotaHelpper;
import br.com.sankhya.modelcore.comercial.nfe.NFeUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.ResultSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.jdom.Element;

public class ImpressaoBoletoHelper {

    /**
     * Both buildBillConfig overloads write this into agrupamentoBoleto as the string "4".
     */
    private static final int BILL_GROUPING_BY_OUR_NUMBER = 4;

    /**
     * Returns null when no row matches nuNota or when any exception is thrown; the stack trace is
     * printed and nothing is rethrown, so callers must check for null.
     */
    public static String generateXmlInvoicePortal(BigDecimal nuNota) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        Map<String, String> partnerConfigMap = null;
        String xmlST = null;
        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            sql = new NativeSql(jdbc);

            // The header VO is loaded before the query because buildXmlEnvCli needs it, and it
            // also needs its related ArquivoNFe VO.
            DynamicVO cabNotaVO = (DynamicVO) JapeFactory.dao("CabecalhoNota")
                    .findByPK(new Object[] { nuNota });
            // Holds string settings passed to buildXmlEnvCli; xmlAssinado and opcaoEnvio are
            // fixed, the rest come from the query row.
            partnerConfigMap = new HashMap<>();

            sql.appendSql("SELECT this.NUNOTA, this.CODEMP, this.CHAVENFE,");
            sql.appendSql("       TPO.TIPMOV, TPO.CODMODDOC, ");
            sql.appendSql("       EMP.CGC, GEMP.VERSAONFE, ");
            sql.appendSql("       NFE.XML, NFE.XMLENVCLI, NFE.XMLPROTAUTNOT, NFE.XMLENVCLICARTA, NFE.CHAVENFE as CHAVETGFNFE, ");
            sql.appendSql("       UFS.UF, GEMP.NFE ");
            sql.appendSql("  FROM TGFCAB this ");
            sql.appendSql(" INNER JOIN TGFTOP TPO ON (TPO.CODTIPOPER = this.CODTIPOPER AND TPO.DHALTER = this.DHTIPOPER) ");
            sql.appendSql(" INNER JOIN TSIEMP EMP ON (EMP.CODEMP = this.CODEMP) ");
            // The LEFT JOIN keeps the row when no TGFNFE record exists. The INNER joins drop it,
            // giving null, if the operation type, company, city or state is missing.
            sql.appendSql("  LEFT JOIN TGFNFE NFE ON (NFE.NUNOTA = this.NUNOTA) ");
            sql.appendSql(" INNER JOIN TGFEMP GEMP ON (GEMP.CODEMP = this.CODEMP) ");
            sql.appendSql(" INNER JOIN TSICID CID ON (EMP.CODCID = CID.CODCID) ");
            sql.appendSql(" INNER JOIN TSIUFS UFS ON (UFS.CODUF = CID.UF) ");
            sql.appendSql(" WHERE this.NUNOTA = :NUNOTA ");
            sql.setNamedParameter("NUNOTA", nuNota);

            ResultSet rs = sql.executeQuery();

            // No matching note returns null; the finally block still releases sql and jdbc.
            if(!rs.next()) {
                return xmlST;
            }

            partnerConfigMap.put("xmlAssinado", "true");
            partnerConfigMap.put("uf", rs.getString("UF"));
            partnerConfigMap.put("cnpj", rs.getString("CGC"));
            // tipoAmbiente comes from the company's GEMP.NFE column, not from the note.
            partnerConfigMap.put("tipoAmbiente", rs.getString("NFE"));
            partnerConfigMap.put("opcaoEnvio", "1");

            byte[] xmlEnv = NFeUtils.buildXmlEnvCli(partnerConfigMap, cabNotaVO, rs.getInt("CODMODDOC"), cabNotaVO.asDymamicVO("ArquivoNFe"));
            // The byte array is decoded with the JVM's default charset, so non-ASCII text depends
            // on that setting.
            xmlST = new String(xmlEnv);

            // The pattern has no regex metacharacters, so only a bare "<NFe>" tag matches. A tag
            // that already carries attributes is left unchanged.
            xmlST = xmlST.replaceAll("<NFe>", "<NFe xmlns=\"http://www.portalfiscal.inf.br/nfe\">");

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
        return xmlST;
    }

    /**
     * Returns the stored XMLNFSE text only for notes whose STATUSNFSE is 'A'. Otherwise, and on
     * any exception, it returns null after printing the stack trace.
     */
    public static String generateXmlNFSeInvoicePortal(BigDecimal nuNota) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        String xmlST = null;
        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            sql = new NativeSql(jdbc);

            JapeFactory.dao("CabecalhoNota")
                    .findByPK(new Object[] { nuNota });

            sql.appendSql("SELECT this.NUNOTA, this.CODEMP, this.CHAVENFSE,");
            sql.appendSql("       EMP.CGC, GEMP.VERSAONFE, ");
            sql.appendSql("\t\t NFSE.XMLNFSE, NFSE.XMLRPS, ");
            sql.appendSql("       UFS.UF, GEMP.NFSE ");
            sql.appendSql("  FROM TGFCAB this ");
            sql.appendSql(" INNER JOIN TSIEMP EMP ON (EMP.CODEMP = this.CODEMP) ");
            // With no TGFNFSE row the query still returns the note, but XMLNFSE is null.
            sql.appendSql("  LEFT JOIN TGFNFSE NFSE ON (NFSE.NUNOTA = this.NUNOTA) ");
            sql.appendSql(" INNER JOIN TGFEMP GEMP ON (GEMP.CODEMP = this.CODEMP) ");
            sql.appendSql(" INNER JOIN TSICID CID ON (EMP.CODCID = CID.CODCID) ");
            sql.appendSql(" INNER JOIN TSIUFS UFS ON (UFS.CODUF = CID.UF) ");
            sql.appendSql(" WHERE this.NUNOTA = :NUNOTA AND this.STATUSNFSE = 'A' ");
            sql.setNamedParameter("NUNOTA", nuNota);

            ResultSet rs = sql.executeQuery();

            if(!rs.next()) {
                return xmlST;
            }

            // XMLNFSE is the only column read from the row.
            Clob xmlEnv = rs.getClob("XMLNFSE");
            xmlST = StringUtils.clobAsString(xmlEnv);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
        return xmlST;
    }

    /**
     * Builds requestBody > configBoleto, with boleto and titulo as children of configBoleto.
     * numero must not be null, or toString throws. For example, numero 12345 and nuBanco 7 give
     * titulo text "12345" and codigoRelatorio "7"; a null nuBanco gives an empty codigoRelatorio.
     */
    public static Element buildBillConfig(BigDecimal numero, BigDecimal nuBanco) throws MGEModelException {
        Element eRoot = new Element("requestBody");

        //GERAÇÃO DAS CONFIGURAÇÕES GERAIS.
        Element eConf = new Element("configBoleto");

        //AGRUPAMENTO DE BOLETO.
        eConf.setAttribute("agrupamentoBoleto", String.valueOf(BILL_GROUPING_BY_OUR_NUMBER));

        //ORDENAÇAO PARA OS AGRUPAMENTOS.
        eConf.setAttribute("ordenacaoParceiro", "1");

        eConf.setAttribute("dupRenegociadas", "false");
        eConf.setAttribute("gerarNumeroBoleto", "false");
        eConf.setAttribute("codigoConta", "");
        eConf.setAttribute("codBco", "");
        eConf.setAttribute("codEmp", "");
        eConf.setAttribute("nossoNumComecando", "0");
        eConf.setAttribute("alterarTipoTitulo", "false");
        eConf.setAttribute("tipoTitulo", "-1");
        eConf.setAttribute("bcoIgualConta", "false");
        eConf.setAttribute("empIgualConta", "false");
        eConf.setAttribute("reimprimir", "true");
        eConf.setAttribute("tipoReimpressao", "T");
        eConf.setAttribute("registraConta", "false");

        // The nuBanco argument goes into codigoRelatorio, while codBco stays empty.
        eConf.setAttribute("codigoRelatorio", nuBanco != null ? nuBanco.toString() : "");

        eConf.setAttribute("codCtaBcoInt", "");
        eConf.setAttribute("boletoRapido", "false");
        eConf.setAttribute("telaImpressaoBoleto", "true");

        // boleto is added before titulo, so that is their order inside configBoleto.
        Element eBoleto = new Element("boleto");
        eConf.addContent(eBoleto);
        eBoleto.setAttribute("binicial", "");
        eBoleto.setAttribute("bfinal", "");

        Element eTitulo = new Element("titulo");
        eTitulo.setText(numero.toString());
        eConf.addContent(eTitulo);

        // adiciona no eRoot
        eRoot.addContent(eConf);

        return eRoot;
    }


    /**
     * Matches the two-argument overload except for boletoRapido, which comes from TIPOBOLETO on
     * the row resultSet currently points at. The row is only read, never advanced, so the caller
     * must position it first.
     */
    public static Element buildBillConfig(BigDecimal numero, BigDecimal nuBanco, ResultSet resultSet) throws MGEModelException {
        Element eRoot = new Element("requestBody");
        //GERAÇÃO DAS CONFIGURAÇÕES GERAIS.
        Element eConf = new Element("configBoleto");
        //AGRUPAMENTO DE BOLETO.
        eConf.setAttribute("agrupamentoBoleto", String.valueOf(BILL_GROUPING_BY_OUR_NUMBER));
        //ORDENAÇAO PARA OS AGRUPAMENTOS.
        eConf.setAttribute("ordenacaoParceiro", "1");
        eConf.setAttribute("dupRenegociadas", "false");
        eConf.setAttribute("gerarNumeroBoleto", "false");
        eConf.setAttribute("codigoConta", "");
        eConf.setAttribute("codBco", "");
        eConf.setAttribute("codEmp", "");
        eConf.setAttribute("nossoNumComecando", "0");
        eConf.setAttribute("alterarTipoTitulo", "false");
        eConf.setAttribute("tipoTitulo", "-1");
        eConf.setAttribute("bcoIgualConta", "false");
        eConf.setAttribute("empIgualConta", "false");
        eConf.setAttribute("reimprimir", "true");
        eConf.setAttribute("tipoReimpressao", "T");
        eConf.setAttribute("registraConta", "false");

        eConf.setAttribute("codigoRelatorio", nuBanco != null ? nuBanco.toString() : "");

        eConf.setAttribute("codCtaBcoInt", "");
        try {
            // "R" gives "true", and any other value, null included, gives "false"; calling equals
            // on the literal avoids a null dereference. If reading the column throws, the
            // attribute is left off entirely and the rest of the tree is still built.
            eConf.setAttribute("boletoRapido", "R".equals(resultSet.getString("TIPOBOLETO")) ? "true" : "false");
        } catch (Exception e) {
            System.out.println("Erro tipo boleto");
            e.printStackTrace();
        }
        eConf.setAttribute("telaImpressaoBoleto", "true");

        Element eBoleto = new Element("boleto");
        eConf.addContent(eBoleto);
        eBoleto.setAttribute("binicial", "");
        eBoleto.setAttribute("bfinal", "");

        Element eTitulo = new Element("titulo");
        eTitulo.setText(numero.toString());
        eConf.addContent(eTitulo);

        // adiciona no eRoot
        eRoot.addContent(eConf);

        return eRoot;
    }

    /**
     * Unlike the XML methods, this one lets exceptions propagate to the caller. It returns the
     * helper after it has processed every note the query selects.
     */
    public static br.com.sankhya.modelcore.comercial.ImpressaoNotaHelpper imprimeNFSe(Collection<BigDecimal> lisNotasConfirmadas) throws Exception {

        br.com.sankhya.modelcore.comercial.ImpressaoNotaHelpper impressaoHelpper;
        JdbcWrapper jdbc = null;
        JapeSession.SessionHandle hnd = null;
        NativeSql sql = null;

        try {
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfFacade.getJdbcWrapper();
            // The session is opened explicitly here and paired with closeSession in finally, along
            // with a JapeSession handle for the per-note transactions.
            jdbc.openSession();
            hnd = JapeSession.open();

            // Variavel de notas para conversão em String Builder SQL
            String listaNotas = StringUtils.getCollectionCommaSeparated(lisNotasConfirmadas);

            StringBuilder sqlBuf = new StringBuilder(128);

            sqlBuf.append(" SELECT CAB.NUNOTA, TP.EMITENOTA, TP.EMITEBOLETA, TPV.EMITEBOLETA AS EMITEBOLETATIPNEG");
            sqlBuf.append(" FROM TGFCAB CAB");
            sqlBuf.append(" INNER JOIN TGFTOP TP ON (CAB.CODTIPOPER = TP.CODTIPOPER AND CAB.DHTIPOPER = TP.DHALTER)");
            sqlBuf.append(" INNER JOIN TGFTPV TPV ON (CAB.CODTIPVENDA = TPV.CODTIPVENDA AND CAB.DHTIPVENDA = TPV.DHALTER)");
            sqlBuf.append(" WHERE ( CAB.STATUSNFSE = 'A' AND  ");
            sqlBuf.append(" CAB.NUNOTA IN (").append(listaNotas).append(") AND  ");
            // A note qualifies only when its NFS-e status is 'A' and its operation type emits a
            // note or a boleta.
            sqlBuf.append(" (TP.EMITENOTA = 'S' OR TP.EMITEBOLETA = 'S'))");

            sql = new NativeSql(jdbc);
            final ResultSet rset = sql.executeQuery(sqlBuf.toString());
            // One helper instance serves all rows; each iteration re-initializes it with the next
            // note before generating.
            impressaoHelpper = new br.com.sankhya.modelcore.comercial.ImpressaoNotaHelpper();

            while (rset.next()) {
                // Each note runs in its own transaction. The block reads column 1 (CAB.NUNOTA)
                // from the cursor's current row; rset is final so the anonymous class can capture
                // it.
                hnd.execWithTX(new JapeSession.TXBlock() {
                    @Override
                    public void doWithTx() throws Exception {
                        BigDecimal nuNota = rset.getBigDecimal(1);
                        impressaoHelpper.inicializaNota(nuNota);
                        impressaoHelpper.gerarJasperPrintAnexo(0);
                    }
                });
            }

        } finally {
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
            // The JapeSession handle is closed after the SQL resources and the JDBC session.
            JapeSession.close(hnd);
        }

        // If the query selects no notes, this is a freshly constructed helper on which
        // inicializaNota was never called.
        return impressaoHelpper;
    }

}
