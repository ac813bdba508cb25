/*
 * Downloads the NFS-e PDF for one finance record chosen in the portal table. executar loads the
 * record through the 'Financeiro' DAO, checks that it belongs to the logged-in partner and takes
 * its NUNOTA. ImpressaoBoletoHelper.imprimeNFSe then returns a print helper, and JasperPrintUtils
 * merges and Base64-encodes its JasperPrint results. Every failure after the record id is read
 * becomes an ERRO message result.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.comercial.ImpressaoNotaHelpper;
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
import br.com.obsano.b2b.infrastructure.skw.utils.JasperPrintUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import net.sf.jasperreports.engine.JasperPrint;

public class FinanceiroImpressaoNFSeAcao extends TabelaAcaoTemplate {

	
	public FinanceiroImpressaoNFSeAcao() {
		super();
	}
	
	public FinanceiroImpressaoNFSeAcao(TabelaAcaoSkwEntity contiguracao) {
		super(contiguracao);
	}
	
	@Override
	public TabelaAcaoRetorno executar(TabelaAcaoContexto contexto) {
		// getID is outside the try, so a missing or malformed id throws RuntimeException to the
		// caller. It follows the same rules as in FinanceiroImpressaoBoletoAcao.
		BigDecimal financeiroID = this.getID(contexto);
        ArrayList<JasperPrint> invoiceColl = new ArrayList<>();
        
        try {
        	DynamicVO financialVO = (DynamicVO)JapeFactory.dao("Financeiro").findByPK(financeiroID);
        	if (financialVO == null)
        		throw new Exception("Título não encontrado");
        	
        	// The ownership check applies only when the portal user has a partner. Then the
        	// record's CODPARC must be present and equal by compareTo, so 10 and 10.00 match. A
        	// mismatch uses the same 'Título não encontrado' text as a missing record.
        	BigDecimal partnerId = PortalAuthenticacao.getCurrent().getParceiroID() == null ? null : PortalAuthenticacao.getCurrent().getParceiroID().getCodParceiro();
        	BigDecimal codParc = financialVO.asBigDecimal("CODPARC");
        	if (partnerId != null && (codParc == null || partnerId.compareTo(codParc) != 0))
        		throw new Exception("Título não encontrado");
        	
            BigDecimal invoiceId = financialVO.asBigDecimal("NUNOTA");
            
            // A record without NUNOTA has no invoice to print and stops here with 'NFSe não
            // encontrada'.
            if (invoiceId == null)
            	throw new Exception("NFSe não encontrada");
            
            // The helper is built for a one-element list holding this invoice, so only this note
            // is requested.
            ImpressaoNotaHelpper impressaoNotaHelpper = ImpressaoBoletoHelper.imprimeNFSe(Arrays.asList(invoiceId));
            
            // Each returned VO carries its report under the JASPERPRINT property. All of them are
            // collected, and an empty result is reported as 'Download da NFSe não disponível'.
            Collection<DynamicVO> invoicesJP = impressaoNotaHelpper.gerarJasperPrintAnexo(0);
            for(DynamicVO invoiceJP : invoicesJP) {
                JasperPrint jPrint = (JasperPrint) invoiceJP.getProperty("JASPERPRINT");
                invoiceColl.add(jPrint);
            }
            
            if (invoiceColl == null || invoiceColl.isEmpty()) {
                throw new MGEModelException("Download da NFSe não disponível");
            } else {
            	// The collected prints and the invoice number go into one Base64 payload, returned
            	// as nfse.pdf.
            	TabelaAcaoRetornoArquivo arquivo = TabelaAcaoRetornoArquivo.with("nfse.pdf", "pdf", JasperPrintUtils.juntarTransformarBase64(invoiceColl, invoiceId));
            	return TabelaAcaoRetorno.with("-1", 
            			TabelaAcaoRetornoStatus.SUCESSO, 
            			null, 
            			arquivo, 
            			false, 
            			TabelaAcaoRetornoType.ARQUIVO);
            }



        } catch (Exception ex) {
            ex.printStackTrace();
            // The error text carries the finance record id and the cause's message, e.g. 'Erro ao
            // gerar NFS-e para o financeiro 4521:Título não encontrado'.
            String erro = "Erro ao gerar NFS-e para o financeiro " + financeiroID + ":" + ex.getMessage();
            
            return TabelaAcaoRetorno.with("-1", 
	    			TabelaAcaoRetornoStatus.ERRO, 
	    			erro, 
	    			null, 
	    			false, 
	    			TabelaAcaoRetornoType.MENSAGEM);  
        }
	}


	/**
	 * Descriptor listed by FinanceiroObsanoGateway: a single-record 'Download NFSe' action with
	 * context PARCEIRO_FINANCEIRO_NFSE, a download icon and -1 in the integer position.
	 */
	public static TabelaAcao get() {
		return TabelaAcao.with(TabelaAcaoID.from(
				TabelaID.from(PortalID.from("1"), "-1")
				,"-1"
				)
				,"Download NFSe"
				,"Download NFSe"
				,TabelaAcaoType.REGISTRO
				,TabelaAcaoSelecaoType.UNICA
				,-1
				,null
				, null
				, null
				, TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_NFSE
				, null
				, IconeType.DOWNLOAD
				);
	}
	
	
	/**
	 * Same extraction as the other actions: the first selected record's first index must be a
	 * whole-valued Double, e.g. 4521.0 becomes 4521. Anything else ends in 'Financeiro não
	 * informado.'
	 */
	private BigDecimal getID(TabelaAcaoContexto contexto) {
		try {
			
			return BigDecimal.valueOf((Double)contexto.getRegistros().iterator().next().getIndices().iterator().next().getValor()).setScale(0);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		throw new RuntimeException("Financeiro não informado.");
	}
}
