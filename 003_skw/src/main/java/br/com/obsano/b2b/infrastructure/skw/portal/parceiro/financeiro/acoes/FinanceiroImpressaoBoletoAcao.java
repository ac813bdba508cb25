/*
 * Produces a bank-slip PDF for one finance record chosen in the portal table. executar reads the
 * record number from the context and opens a JapeSession. In one transaction it sets up a service
 * context and runs a bundled SQL script filtered by record and logged-in partner. When a row comes
 * back, a BoletoSPBean method called by reflection turns it into a slip configuration, and
 * BoletoHelper renders it. The Base64 PDF is passed out of the transaction block and wrapped in a
 * file-type TabelaAcaoRetorno, and failures become an error message. get() builds the descriptor
 * that FinanceiroObsanoGateway lists among its actions.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.comercial.BoletoHelper;
import br.com.sankhya.modelcore.facades.BoletoSPBean;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.SPBeanUtils;
import br.com.sankhya.ws.ServiceContext;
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
import br.com.obsano.b2b.infrastructure.skw.utils.ResourceUtil;

import com.google.api.client.util.Base64;
import com.sankhya.util.BigDecimalUtil;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.ResultSet;

import javax.ejb.SessionContext;

import org.apache.commons.io.IOUtils;
import org.jdom.Element;

public class FinanceiroImpressaoBoletoAcao extends TabelaAcaoTemplate {


    public FinanceiroImpressaoBoletoAcao() {
        super();
    }


    public FinanceiroImpressaoBoletoAcao(TabelaAcaoSkwEntity contiguracao) {
        super(contiguracao);
    }

    /**
     * Returns SUCESSO with the PDF as boleto.pdf. When anything inside the session fails, it
     * returns ERRO with 'Erro ao gerar boleto:' plus the cause's message.
     */
    @SuppressWarnings("unused")
	@Override
    public TabelaAcaoRetorno executar(TabelaAcaoContexto contexto) {
        // getID runs before the try, so its RuntimeException for a missing or malformed record id
        // reaches the caller and does not become an ERRO return.
        BigDecimal financeiroID = this.getID(contexto);
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            // Timeout is disabled on the session, so it cannot cut short slip generation inside
            // the transaction.
            hnd.setCanTimeout(false);
            // The anonymous TXBlock can only capture effectively final locals, so the PDF is
            // handed out through this one-element array and read after execWithTX returns.
            final Object[] object = {null};

            hnd.execWithTX(new JapeSession.TXBlock() {

                @Override
                public void doWithTx() throws Exception {
                    JdbcWrapper jdbcWrapper = null;
                    NativeSql simplePrintSql = null;
                    ResultSet simplePrintRs = null;
                    try {
                        ServiceContext ctx = ServiceContext.getCurrent();
                        // A new AuthenticationInfo for user 'SUP' is built with two zero values
                        // and Integer.MAX_VALUE. It is made current on the service context and the
                        // thread before SPBeanUtils.setupContext, so the platform beans below run
                        // under it.
                        AuthenticationInfo authInfo = new AuthenticationInfo("SUP", BigDecimalUtil.ZERO_VALUE, BigDecimalUtil.ZERO_VALUE, Integer.MAX_VALUE);
                        ctx.setAutentication(authInfo);
                        ctx.makeCurrent();
                        authInfo.makeCurrent();
                        SPBeanUtils.setupContext(ctx);

                        EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
                        jdbcWrapper = dwfFacade.getJdbcWrapper();
                        // The SQL script and the reflected configuration method both use the JDBC
                        // session opened here; the finally block below closes it.
                        jdbcWrapper.openSession();

                        BoletoSPBean boletoSP = new BoletoSPBean();
                        // The bean gets its session context from the JapeSession property
                        // "obsano.b2b.acao.session". A missing property is not detected here.
                        boletoSP.setSessionContext((SessionContext) JapeSession.getProperty("obsano.b2b.acao.session"));

                        // getDeclaredMethod plus setAccessible(true) lets
                        // buildConfiguracaoBoleto(Element, JdbcWrapper) be invoked whatever its
                        // access modifier; if no such declared method exists, this throws
                        // NoSuchMethodException at runtime.
                        Method m = BoletoSPBean.class.getDeclaredMethod("buildConfiguracaoBoleto", Element.class, JdbcWrapper.class);
                        m.setAccessible(true);

                        // partnerId is null when the portal user has no partner, and it is still
                        // bound as CODPARC below, so the script decides how a null filters.
                        BigDecimal partnerId = PortalAuthenticacao.getCurrent().getParceiroID() == null ? null : PortalAuthenticacao.getCurrent().getParceiroID().getCodParceiro();
                        
                        InputStream scriptIS = ResourceUtil.getRequiredResourceAsStream("code/queries/portal/parceiro/financeiro/acoes/ImpressaoBoletoHelper_queValidaBoleto.sql");
                        
                        simplePrintSql = new NativeSql(jdbcWrapper);
                        try {
                            simplePrintSql.appendSql(IOUtils.toString(scriptIS));
                        } finally {
                            // The script stream is closed right after its text is appended,
                            // whether or not reading succeeded, and before the query runs.
                            scriptIS.close();
                        }
                        simplePrintSql.setNamedParameter("NUFIN", financeiroID);
                        simplePrintSql.setNamedParameter("CODPARC", partnerId);
                        simplePrintRs = simplePrintSql.executeQuery();
                        System.out.println(simplePrintSql.getSqlBuf().toString());

                        // Only the first row is used; no row raises 'Boleto indisponível'.
                        if (simplePrintRs.next()) {
                            // The configuration Element is built from the record id, the 17th
                            // column of the current row and the row itself. It is then passed with
                            // the open JDBC wrapper to the reflected method.
                            BoletoHelper.ConfiguracaoBoleto configuracaoBoleto = (BoletoHelper.ConfiguracaoBoleto) m.invoke(boletoSP, ImpressaoBoletoHelper.buildBillConfig(financeiroID, simplePrintRs.getBigDecimal(17), simplePrintRs), jdbcWrapper);
                            BoletoHelper boletoHelper = new BoletoHelper();
                            configuracaoBoleto.setTipoSaidaBoleto(1);
                            boletoHelper.gerarBoleto(configuracaoBoleto);

                            byte[] PDFBill = boletoHelper.getBoletosPDF();
                            // gerarBoleto runs with output type 1, and the bytes read from
                            // getBoletosPDF are Base64-encoded into a file named boleto.pdf with
                            // extension pdf.
                            TabelaAcaoRetornoArquivo arquivoBuild = TabelaAcaoRetornoArquivo.with("boleto.pdf", "pdf", Base64.encodeBase64String(PDFBill));
                            object[0] = arquivoBuild;

                        } else {
                            throw new MGEModelException("Boleto indisponível");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Every failure in the block, the missing-row case included, is printed
                        // and rethrown as MGEModelException carrying only the message, and the
                        // outer catch builds its text from that message.
                        throw new MGEModelException(e.getMessage());
                    } finally {
                        // Cleanup closes the result set, then the native SQL, then the JDBC
                        // session. The result set is null-checked because the query may not have
                        // run.
                        if (simplePrintRs != null) {
                            simplePrintRs.close();
                        }
                        NativeSql.releaseResources(simplePrintSql);
                        JdbcWrapper.closeSession(jdbcWrapper);
                    }
                }
            });


            // Reached only after execWithTX has returned normally.
            TabelaAcaoRetornoArquivo arquivoBuild = (TabelaAcaoRetornoArquivo) object[0];
            return TabelaAcaoRetorno.with(null, TabelaAcaoRetornoStatus.SUCESSO, "", arquivoBuild, false, TabelaAcaoRetornoType.ARQUIVO);

        } catch (Exception e) {
            e.printStackTrace();
            return TabelaAcaoRetorno.with(null, TabelaAcaoRetornoStatus.ERRO, "Erro ao gerar boleto:" + e.getMessage(), null, false, TabelaAcaoRetornoType.MENSAGEM);
        } finally {
            // The handle opened at the start is closed on both the success path and the error
            // path.
            JapeSession.close(hnd);
        }
    }

    /**
     * Descriptor for the action list: a single-record 'Imprimir Boleto' action with a download
     * icon, context PARCEIRO_FINANCEIRO_BOLETO and -3 in the integer position. The nota and NFSe
     * descriptors pass -2 and -1 there.
     */
    public static TabelaAcao get() {
        return TabelaAcao.with(TabelaAcaoID.from(
                        TabelaID.from(PortalID.from("1"), "-1")
                        , "-1"
                )
                , "Imprimir Boleto"
                , "Imprimir Boleto"
                , TabelaAcaoType.REGISTRO
                , TabelaAcaoSelecaoType.UNICA
                , -3
                , null
                , null
                , null
                , TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_BOLETO
                , null
                , IconeType.DOWNLOAD
        );
    }

    /**
     * Takes the first index value of the first selected record, which must be a Double. For
     * example, 4521.0 gives BigDecimal 4521.0, and setScale(0) makes it 4521. A fractional value
     * such as 4521.5 makes setScale(0) throw ArithmeticException; that, an empty selection or a
     * non-Double value ends in 'Financeiro não informado.'
     */
    private BigDecimal getID(TabelaAcaoContexto contexto) {
        try {

            return BigDecimal.valueOf(((Double) contexto.getRegistros().iterator().next().getIndices().iterator().next().getValor()).doubleValue()).setScale(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException("Financeiro não informado.");
    }
}
