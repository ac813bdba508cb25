/*
 * For each financial table row, loads the "Financeiro" record and replaces the row's native
 * actions with the print and download actions that record supports. buildLista opens one Jape
 * session around the whole loop and closes it in finally. It calls acoesHabilitadas once per row.
 * acoesHabilitadas runs five independent checks and adds one action type for each check that
 * passes. Every check catches its own exceptions and answers false, so a failing lookup hides that
 * action instead of breaking the list.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.helper;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.modelcore.comercial.ImpressaoNotaHelpper;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.helper.ImpressaoBoletoHelper;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.sf.jasperreports.engine.JasperPrint;

public class FinanceiroRegistroHelper {

    /**
     * Changes the given rows in place and returns the same object. The try around each row means a
     * failure on one row leaves that row's actions unchanged and the loop moves on to the next.
     */
    public static TabelaDados<TabelaRegistro> buildLista(TabelaDados<TabelaRegistro> dados) throws Exception {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            // Aqui, calcularemos nossas próprias ações com regras de negócio

            for (TabelaRegistro dado : dados.getItems()) {
              try {
                // Only the first index value of the row is used as the primary key. A row with no
                // indices makes next() throw NoSuchElementException, which the inner catch
                // handles.
                DynamicVO financeiroVO = JapeFactory.dao("Financeiro")
                        .findByPK(dado
                               .getIndices()
                               .iterator()
                               .next()
                               .getValor());
                // The computed set replaces the previous actions completely. If no check passes,
                // the row gets an empty set.
                dado.setAcoesNativas(acoesHabilitadas(financeiroVO));
              } catch (Exception e) {
                  e.printStackTrace();
              }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            JapeSession.close(hnd);
        }

        return dados;
    }

    /**
     * Returns a new set on every call. The checks do not depend on each other, so their order does
     * not change the result. The note and NFSe checks generate report prints just to decide, so
     * they are the costly ones.
     */
    public static Set<TabelaAcaoContextoType> acoesHabilitadas(DynamicVO financeiroVO) {
        Set<TabelaAcaoContextoType> acoesHabilitas = new HashSet<>();

        // PARCEIRO_FINANCEIRO_BOLETO
        if (habilitaImpressaoBoleto(financeiroVO)) {
            acoesHabilitas.add(TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_BOLETO);
        }

        // PARCEIRO_FINANCEIRO_NOTA
        if (habilitaImpressaoNota(financeiroVO)) {
            acoesHabilitas.add(TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_NOTA);
        }

        // PARCEIRO_FINANCEIRO_XML
        if (habilitaDownloadXML(financeiroVO)) {
            acoesHabilitas.add(TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_XML);
        }

        // PARCEIRO_FINANCEIRO_NFSE
        if (habilitaImpressaoNFSe(financeiroVO)) {
            acoesHabilitas.add(TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_NFSE);
        }

        // PARCEIRO_FINANCEIRO_XML NFSE
        if (habilitaDownloadXMLNFSe(financeiroVO)) {
            acoesHabilitas.add(TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_XML_NFSE);
        }

        return acoesHabilitas;
    }

    /**
     * Enabled only when all of these hold: the Natureza and ContaBancaria links and CODTIPTIT are
     * present, RECDESP equals 1, PROVISAO is "N" in any case, DHBAIXA is null, and NOSSONUM is
     * neither empty nor a single space. Example: RECDESP of -1 makes compareTo return nonzero, so
     * the check fails.
     */
    private static boolean habilitaImpressaoBoleto(DynamicVO financeiroVO) {
        boolean imprimeBoleto = false;

        try {
            // Criando regras para impressões
            Boolean existeNatureza = (financeiroVO.asDymamicVO("Natureza") == null) ? false : true;
            Boolean existeTipoTitulo = (financeiroVO.asBigDecimal("CODTIPTIT") == null) ? false : true;
            Boolean existeContaBancaria = (financeiroVO.asDymamicVO("ContaBancaria") == null) ? false : true;
            Boolean ligacoesValidas = (existeNatureza && existeTipoTitulo && existeContaBancaria) ? true : false;
            // The && chain stops at the first false condition, so RECDESP is read only when all
            // three links exist. A null RECDESP makes compareTo throw NullPointerException, which
            // the catch turns into false. compareTo is numeric, so 1.00 also matches.
            imprimeBoleto = (ligacoesValidas &&
                    // Pendente
                    BigDecimal.ONE.compareTo(financeiroVO.asBigDecimal("RECDESP")) == 0 &&
                    // Não é Provisão
                    "N".equalsIgnoreCase(financeiroVO.asString("PROVISAO")) &&
                    // Pendente
                    financeiroVO.asTimestamp("DHBAIXA") == null &&
                    // Nosso Número é Preenchido
                    (!StringUtils.isEmpty(financeiroVO.asString("NOSSONUM")) &&
                            !" ".equals(financeiroVO.asString("NOSSONUM"))
                    )
            ) ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imprimeBoleto;
    }

    private static boolean habilitaImpressaoNota(DynamicVO financeiroVO) {
        boolean imprimeNota = false;

//        A impressão nota só será habilitada se a Nota do Título estiver preenchida, e a nota
//        não possuir número do NFSe preenchido.

        try {
            ImpressaoNotaHelpper impressaoNotaHelpper = new ImpressaoNotaHelpper();
            ArrayList<JasperPrint> notasColl = new ArrayList<>();
            String numNFSe = financeiroVO.asString("NUMNFSE");
            BigDecimal nuNota = financeiroVO.asBigDecimal("NUNOTA");

            // The check stops with false when the record has no note number. It also stops when
            // NUMNFSE is non-null, and this includes an empty string, because only null is tested.
            if ((nuNota == null) || (numNFSe != null)) {
                return imprimeNota;
            }

            // The note must be set up before it is validated. If either call throws, the catch
            // returns false.
            impressaoNotaHelpper.inicializaNota(nuNota);
            impressaoNotaHelpper.validacoesImpressaoNota();

            // The result depends on whether at least one print entry comes back. The loop counts
            // entries and does not check what the JASPERPRINT property holds.
            Collection<DynamicVO> notasJP = impressaoNotaHelpper.gerarJasperPrintAnexo(0);

            for (DynamicVO notaJP : notasJP) {
                JasperPrint jPrint = (JasperPrint) notaJP.getProperty("JASPERPRINT");

                notasColl.add(jPrint);
            }

            if (notasColl == null || notasColl.isEmpty()){
                return imprimeNota;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imprimeNota;
    }

    /**
     * Enabled only when the record has a NUNOTA and an ArquivoNFe row with that NUNOTA holds a
     * non-empty XML character array. The number is passed as a bound parameter, not joined into
     * the query text.
     */
    private static boolean habilitaDownloadXML(DynamicVO financeiroVO) {
        // Arquivo NFE está vinculado ao pedido.
        try {
            if (financeiroVO.asBigDecimal("NUNOTA") == null) {
                return false;
            }

            DynamicVO nfeVO = JapeFactory.dao("ArquivoNFe")
                    .findOne("this.NUNOTA = ?", financeiroVO.asBigDecimal("NUNOTA"));
            if (nfeVO == null) {
                return false;
            }

            // If XML holds anything other than a char array, the cast throws ClassCastException,
            // and the catch answers false.
            char[] xmlChar = (char[]) nfeVO.getProperty("XML");
            if (xmlChar == null || xmlChar.length <= 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * NUNOTA is passed as it is, even when null, and without the NUMNFSE test that the note check
     * applies. The action depends only on whether the NFSe helper yields any print entries. Any
     * exception along the way returns false.
     */
    private static boolean habilitaImpressaoNFSe(DynamicVO financeiroVO) {
        boolean imprimeNota = false;

        try {
            ArrayList<JasperPrint> notasColl = new ArrayList<>();
            BigDecimal nuNota = financeiroVO.asBigDecimal("NUNOTA");

            ImpressaoNotaHelpper impressaoNotaHelpper = ImpressaoBoletoHelper.imprimeNFSe(Arrays.asList(nuNota));

            Collection<DynamicVO> notasJP = impressaoNotaHelpper.gerarJasperPrintAnexo(0);

            for (DynamicVO notaJP : notasJP) {
                JasperPrint jPrint = (JasperPrint) notaJP.getProperty("JASPERPRINT");

                notasColl.add(jPrint);
            }

            if (notasColl == null || notasColl.isEmpty()){
                return imprimeNota;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imprimeNota;
    }

    /**
     * Same rule as the NFe XML check, but it reads the ArquivoNFSe entity and its XMLNFSE
     * property.
     */
    private static boolean habilitaDownloadXMLNFSe(DynamicVO financeiroVO) {
        // Arquivo NFSe está vinculado ao pedido.
        try {
            if (financeiroVO.asBigDecimal("NUNOTA") == null) {
                return false;
            }

            DynamicVO nfeVO = JapeFactory.dao("ArquivoNFSe")
                    .findOne("this.NUNOTA = ?", financeiroVO.asBigDecimal("NUNOTA"));
            if (nfeVO == null) {
                return false;
            }

            char[] xmlChar = (char[]) nfeVO.getProperty("XMLNFSE");
            if (xmlChar == null || xmlChar.length <= 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
