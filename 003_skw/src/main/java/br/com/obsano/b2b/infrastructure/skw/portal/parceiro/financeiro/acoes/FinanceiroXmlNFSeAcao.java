/*
 * Lets a portal user download the NFSe XML for one financial record. executar reads the record id
 * through getID, opens a Jape session and a JDBC session, loads the Financeiro row, checks partner
 * ownership, follows its NUNOTA to the stored ArquivoNFSe row, then has ImpressaoBoletoHelper
 * build the XML, which it returns Base64-encoded as a file result. Any exception raised inside the
 * try becomes an ERRO message result instead of reaching the caller. get supplies the static
 * descriptor that registers the action.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoContexto;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetornoArquivo;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoStatus;
import br.com.obsano.b2b.domain.portal.tabela.acao.executar.types.TabelaAcaoRetornoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoSelecaoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.helper.ImpressaoBoletoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template.TabelaAcaoTemplate;

import com.google.api.client.util.Base64;

import java.math.BigDecimal;

public class FinanceiroXmlNFSeAcao extends TabelaAcaoTemplate {
    public FinanceiroXmlNFSeAcao() {}

    public FinanceiroXmlNFSeAcao(TabelaAcaoSkwEntity configuracao) {
        super(configuracao);
    }

    @Override
    public TabelaAcaoRetorno executar(TabelaAcaoContexto contexto) {
        // getID runs before the try, so a missing or malformed id reaches the caller as a
        // RuntimeException rather than as an ERRO result.
        BigDecimal financeiroID = getID(contexto);
        JdbcWrapper jdbcWrapper = null;
        JapeSession.SessionHandle hnd = null;
        EntityFacade dwfFacade  = null;

        try {
            dwfFacade = EntityFacadeFactory.getDWFFacade();
            jdbcWrapper = dwfFacade.getJdbcWrapper();
            // Both sessions are opened before any DAO lookup and are closed in the finally block
            // in reverse order of opening, on success and on failure alike.
            hnd = JapeSession.open();
            jdbcWrapper.openSession();

            final DynamicVO financialVO = (DynamicVO) JapeFactory.dao("Financeiro").findByPK(financeiroID);

            if (financialVO == null) {
                throw new Exception("Título não encontrado");
            }

            // When the current authentication carries no partner ID, partnerId stays null and the
            // ownership check below is skipped.
            final BigDecimal partnerId = PortalAuthenticacao.getCurrent().getParceiroID() == null ? null : PortalAuthenticacao.getCurrent().getParceiroID().getCodParceiro();
            final BigDecimal codParc = financialVO.asBigDecimal("CODPARC");
            // A logged-in partner may download only its own records. A mismatch gets the same
            // message as a missing record.
            if (partnerId != null && (codParc == null || partnerId.compareTo(codParc) != 0)) {
                throw new Exception("Título não encontrado");
            }

            // NUNOTA links the financial record to its invoice; without it there is no key for
            // looking up the NFSe row.
            final BigDecimal invoiceId = financialVO.asBigDecimal("NUNOTA");
            if (invoiceId == null) {
                throw new MGEModelException("Financeiro não possui nota vinculada.");
            }

            DynamicVO nfseVO = (DynamicVO) JapeFactory.dao("ArquivoNFSe").findOne("this.NUNOTA = ?", invoiceId);

            if (nfseVO == null) {
                throw new MGEModelException("Download do XML não disponivel!");
            }

            // The stored XMLNFSE column is checked only for presence; the content sent to the user
            // is generated by the helper from the invoice number.
            char[] xmlChar = (char[]) nfseVO.getProperty("XMLNFSE");
            if (xmlChar == null) {
                throw new MGEModelException("Download do XML não disponivel!");
            }

            // getBytes() encodes with the platform default charset, and the result is
            // Base64-encoded so the file can travel inside the return value as nota_xml_nfse.xml.
            final TabelaAcaoRetornoArquivo arquivo = TabelaAcaoRetornoArquivo.with("nota_xml_nfse.xml", "xml", Base64.encodeBase64String(ImpressaoBoletoHelper.generateXmlNFSeInvoicePortal(invoiceId).getBytes()));
            return TabelaAcaoRetorno.with("-1", TabelaAcaoRetornoStatus.SUCESSO, null, arquivo, false, TabelaAcaoRetornoType.ARQUIVO);
        } catch (Exception e) {
            e.printStackTrace();
            // Example: id 123 failing with Título não encontrado gives Erro ao gerar xml para o
            // financeiro 123:Título não encontrado, returned as a MENSAGEM result with no file.
            final String erro = "Erro ao gerar xml para o financeiro " + financeiroID + ":"+e.getMessage();
            return TabelaAcaoRetorno.with("-1", TabelaAcaoRetornoStatus.ERRO, erro, null, false, TabelaAcaoRetornoType.MENSAGEM);
        } finally {
            JdbcWrapper.closeSession(jdbcWrapper);
            JapeSession.close(hnd);
        }
    }

    /**
     * Static descriptor for this action: REGISTRO type with UNICA selection, bound to the
     * PARCEIRO_FINANCEIRO_XML_NFSE context and shown with the download icon.
     */
    public static TabelaAcao get() {
        return TabelaAcao.with(
            TabelaAcaoID.from(
                TabelaID.from(PortalID.from("1"), "-1"), "-1"
            ),
            "Download XML NFSe",
            "Download XML NFSe",
            TabelaAcaoType.REGISTRO,
            TabelaAcaoSelecaoType.UNICA,
            -1,
            null, null, null,
            TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_XML_NFSE,
            null,
            IconeType.DOWNLOAD
        );
    }

    /**
     * Reads the value of the first index of the first selected record, which must be a Double, and
     * converts it to a BigDecimal with scale 0. Example: 1234.0 becomes 1234, while 12.5 makes
     * setScale(0) throw ArithmeticException; that case, an empty selection, a null value and a
     * non-Double value are all rethrown as Financeiro não informado.
     */
    private BigDecimal getID(TabelaAcaoContexto contexto) {
        try {
            return BigDecimal.valueOf((Double) contexto.getRegistros().iterator().next().getIndices().iterator().next().getValor()).setScale(0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Financeiro não informado.");
        }
    }

}
