/*
 * Downloads the DANFE PDF for one finance record chosen in the portal table. executar loads the
 * record through the 'Financeiro' DAO, applies the same partner check as the NFS-e action and
 * refuses records that carry an NFS-e number. It then initializes and validates an
 * ImpressaoNotaHelpper for the record's NUNOTA before generating its JasperPrint reports. The
 * reports are merged and Base64-encoded as danfe.pdf. Failures after the id is read come back as
 * an ERRO message result.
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
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template.TabelaAcaoTemplate;
import br.com.obsano.b2b.infrastructure.skw.utils.JasperPrintUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import net.sf.jasperreports.engine.JasperPrint;

public class FinanceiroImpressaoNotaAcao extends TabelaAcaoTemplate {

	
	public FinanceiroImpressaoNotaAcao() {
		super();
	}
	
	public FinanceiroImpressaoNotaAcao(TabelaAcaoSkwEntity contiguracao) {
		super(contiguracao);
	}
	
	@Override
	public TabelaAcaoRetorno executar(TabelaAcaoContexto contexto) {
		// Read before the try, so an unusable record id throws to the caller and produces no ERRO
		// result.
		BigDecimal financeiroID = this.getID(contexto);
        ArrayList<JasperPrint> invoiceColl = new ArrayList<>();
        ImpressaoNotaHelpper impressaoNotaHelpper = null;
        
        try {
        	impressaoNotaHelpper  = new ImpressaoNotaHelpper();
        	DynamicVO financialVO = (DynamicVO)JapeFactory.dao("Financeiro").findByPK(financeiroID);
        	if (financialVO == null)
        		throw new Exception("Título não encontrado");
        	
        	// When the portal user has a partner, the record must have a CODPARC equal to it by
        	// compareTo. Otherwise the error reads the same as for a record that does not exist.
        	BigDecimal partnerId = PortalAuthenticacao.getCurrent().getParceiroID() == null ? null : PortalAuthenticacao.getCurrent().getParceiroID().getCodParceiro();
        	BigDecimal codParc = financialVO.asBigDecimal("CODPARC");
        	if (partnerId != null && (codParc == null || partnerId.compareTo(codParc) != 0))
        		throw new Exception("Título não encontrado");
        	
            BigDecimal invoiceId = financialVO.asBigDecimal("NUNOTA");
            String numNFSe = financialVO.asString("NUMNFSE");

            // Records with no NUNOTA, or with a non-null NUMNFSE, are refused with 'Nota não
            // encontrada'. The NUMNFSE ones are the records FinanceiroImpressaoNFSeAcao prints by
            // NUNOTA.
            if (invoiceId == null || numNFSe != null)
            	throw new Exception("Nota não encontrada");
            
            // The helper is initialized with the invoice and validated before
            // gerarJasperPrintAnexo is called. Any exception from the validation is reported
            // through the catch below.
            impressaoNotaHelpper.inicializaNota(invoiceId);
            impressaoNotaHelpper.validacoesImpressaoNota();
            
            // Each VO's JASPERPRINT property is collected, and an empty collection becomes
            // 'Download da Danfe não disponível'.
            Collection<DynamicVO> invoicesJP = impressaoNotaHelpper.gerarJasperPrintAnexo(0);
            for(DynamicVO invoiceJP : invoicesJP) {
                JasperPrint jPrint = (JasperPrint) invoiceJP.getProperty("JASPERPRINT");
                invoiceColl.add(jPrint);
            }
            
            if (invoiceColl == null || invoiceColl.isEmpty()) {
                throw new MGEModelException("Download da Danfe não disponível");
            } else {
            	// The invoice number is passed along with the prints to build the single Base64
            	// file named danfe.pdf.
            	TabelaAcaoRetornoArquivo arquivo = TabelaAcaoRetornoArquivo.with("danfe.pdf", "pdf", JasperPrintUtils.juntarTransformarBase64(invoiceColl, invoiceId));
            	return TabelaAcaoRetorno.with("-1", 
            			TabelaAcaoRetornoStatus.SUCESSO, 
            			null, 
            			arquivo, 
            			false, 
            			TabelaAcaoRetornoType.ARQUIVO);
            }



        } catch (Exception ex) {
            ex.printStackTrace();
            // Example message: 'Erro ao gerar DANFE para o financeiro 4521:Nota não encontrada'.
            String erro = "Erro ao gerar DANFE para o financeiro " + financeiroID + ":" + ex.getMessage();
            
            return TabelaAcaoRetorno.with("-1", 
	    			TabelaAcaoRetornoStatus.ERRO, 
	    			erro, 
	    			null, 
	    			false, 
	    			TabelaAcaoRetornoType.MENSAGEM);  
        }
	}


	/**
	 * Descriptor listed by FinanceiroObsanoGateway: a single-record 'Download da nota' action with
	 * context PARCEIRO_FINANCEIRO_NOTA, a download icon and -2 in the integer position.
	 */
	public static TabelaAcao get() {
		return TabelaAcao.with(TabelaAcaoID.from(
				TabelaID.from(PortalID.from("1"), "-1")
				,"-1"
				)
				,"Download da nota"
				,"Download da nota"
				,TabelaAcaoType.REGISTRO
				,TabelaAcaoSelecaoType.UNICA
				,-2
				,null
				, null
				, null
				, TabelaAcaoContextoType.PARCEIRO_FINANCEIRO_NOTA
				, null
				, IconeType.DOWNLOAD
				);
	}
	
	
	/**
	 * The first index of the first selected record must be a Double with no fraction, so 4521.0
	 * becomes 4521. A value of 4521.5, a non-Double value or an empty selection ends in
	 * 'Financeiro não informado.'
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
