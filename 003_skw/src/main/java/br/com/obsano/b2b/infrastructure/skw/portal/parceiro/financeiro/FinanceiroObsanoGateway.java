/*
 * Serves the partner-finance screen of a portal with its configuration and its paged rows.
 * getConfiguracao loads the portal entity through PortalObsanoRepository and combines the entity's
 * table reference and receipt flag with five download actions, each built by the static get() of
 * an action class. findAllPaginado reads a page through TabelaRegistroGateway and passes it to
 * FinanceiroRegistroHelper.buildLista before returning it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.parceiro.financeiro.FinanceiroGateway;
import br.com.obsano.b2b.domain.portal.parceiro.financeiro.configuracao.ConfiguracaoFinanceiro;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroImpressaoBoletoAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroImpressaoNFSeAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroImpressaoNotaAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroXmlNFSeAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.acoes.FinanceiroXmlNotaAcao;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.helper.FinanceiroRegistroHelper;

import java.util.HashSet;
import java.util.Set;

public class FinanceiroObsanoGateway implements FinanceiroGateway {
	
	/**
	 * Supplies the portal entity whose finance table and receipt checkbox feed getConfiguracao.
	 */
	private final PortalObsanoRepository portalRepository;
	/**
	 * Generic row reader; findAllPaginado only adds the finance-specific post-processing on top of
	 * it.
	 */
	private final TabelaRegistroGateway registroTabelaGateway;
	
	public FinanceiroObsanoGateway(PortalObsanoRepository portalRepository, TabelaRegistroGateway registroTabelaGateway) {
		this.portalRepository = portalRepository;
		this.registroTabelaGateway = registroTabelaGateway;
	}
	
	@Override
	public ConfiguracaoFinanceiro getConfiguracao(PortalID portalID) {
		// postLoad(true) is called on the repository before the lookup below, on every call.
		portalRepository.postLoad(true);
		PortalSkwID portalSkwID = PortalSkwID.from(portalID);
		
		PortalSkwEntity portalEntity = portalRepository.findById(portalSkwID);
		
		// The action set is rebuilt on each call and does not depend on the portal, so every
		// portal ID gets the same five actions.
		Set<TabelaAcao> acoes = new HashSet<TabelaAcao>();
		acoes.add(FinanceiroImpressaoBoletoAcao.get());
		acoes.add(FinanceiroImpressaoNotaAcao.get());
		acoes.add(FinanceiroXmlNotaAcao.get());
		acoes.add(FinanceiroImpressaoNFSeAcao.get());
		acoes.add(FinanceiroXmlNFSeAcao.get());
		
		// The receipt flag is false when the portal has no value for it, and true only when that
		// value's type equals CheckboxType.SIM.
		return ConfiguracaoFinanceiro.with(portalID, 
				ComponenteType.TABELA, 
				portalEntity.getParceiroFinanceiroTabela().toIdentifier(), 
				portalEntity.getParceiroFinanceiroEnviaComprovante() != null ? 
						CheckboxType.SIM.equals(portalEntity.getParceiroFinanceiroEnviaComprovante().getType()) : false, 
				acoes);
	}

	/**
	 * The shared gateway reads exactly the requested page and size, and
	 * FinanceiroRegistroHelper.buildLista then rewrites that page.
	 */
	@Override
	public TabelaDados findAllPaginado(TabelaContexto tabelaContexto, int page, int size) {
		try {
			TabelaDados<TabelaRegistro> dados = registroTabelaGateway.findAllPaginado(tabelaContexto, page, size);
			dados = FinanceiroRegistroHelper.buildLista(dados);
			return dados;
		} catch (Exception e) {
			// Any exception from either step is printed and the method falls through to return
			// null, so callers get null instead of an exception.
			e.printStackTrace();
		}
		return null;
	}
	
}
