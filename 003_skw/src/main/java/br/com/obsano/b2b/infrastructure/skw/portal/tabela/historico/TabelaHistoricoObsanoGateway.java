/*
 * Implements the search-history gateway on top of the repository. It saves one record per search,
 * and reads the recent and most-searched lists for a user on a table. A save takes the portal and
 * table codes from the table context and the user from the current authentication, then stores the
 * whole context as JSON in the filter. Each read turns the domain identifiers into BigDecimal
 * codes and the profile into its stored value before querying.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoGateway;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoMaisBuscados;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoRecentes;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TabelaHistoricoObsanoGateway implements TabelaHistoricoGateway {

	private final TabelaHistoricoObsanoRepositoy historicoObsanoRepositoy;

	public TabelaHistoricoObsanoGateway(TabelaHistoricoObsanoRepositoy historicoObsanoRepositoy) {
		this.historicoObsanoRepositoy = historicoObsanoRepositoy;
	}

	@Override
	public void salvar(TabelaContexto tabelaContext, BigDecimal totalRegistros, BigDecimal tempoResposta) {
		// Searches without a term, or made while nobody is authenticated, are not recorded, so
		// every saved record has a user and a term.
		if (StringUtils.isEmpty(tabelaContext.getBusca()) || !PortalAuthenticacao.getCurrent().isAuthenticated()) {
			return;
		}

		TabelaSkwID tabelaSkwID = TabelaSkwID.from(tabelaContext.getId());
		// The history code is left null; the entity's table declares an automatic sequence on
		// CODHTB to fill it in.
		TabelaHistoricoSkwID id = TabelaHistoricoSkwID.with(tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela(), null);
		PortalUsuarioSkwID usuarioSkwID = PortalAuthenticacao.getCurrent().getUsuarioID();

		// The full TabelaContexto is serialized with GSON into the FILTRO column, so the record
		// keeps every filter of the search, not just the term.
		TabelaHistoricoSkwEntity tabelaHistoricoSkwEntity =
				TabelaHistoricoSkwEntity.with(id, usuarioSkwID.getCodUsuario(),
						usuarioSkwID.getPerfil(), TimeUtils.getNow(), tabelaContext.getBusca(),
						totalRegistros, tempoResposta, ProviderHelper.GSON.toJson(tabelaContext));

		historicoObsanoRepositoy.save(tabelaHistoricoSkwEntity);

	}

	/**
	 * Keeps only the term and the search time of each entity, in the order the repository returns
	 * them.
	 */
	public List<TabelaHistoricoRecentes> listaRecentes(PortalUsuarioID usuarioID, TabelaID tabelaID) {
		BigDecimal codPortal = BigDecimalUtil.valueOf(usuarioID.getPortalID().getValue());
		BigDecimal codTabela = BigDecimalUtil.valueOf(tabelaID.getId());
		BigDecimal codUsuario = BigDecimalUtil.valueOf(usuarioID.getId());
		String perfil = PerfilSkwType.of(usuarioID.getPerfil()).getValue();

		List<TabelaHistoricoRecentes> buscasRecentes = new ArrayList<>();

		List<TabelaHistoricoSkwEntity> buscasRecentesSkw =
				historicoObsanoRepositoy.listaRecentes(codPortal, codTabela, codUsuario, perfil);

		for (TabelaHistoricoSkwEntity tabelaHistoricoSkw : buscasRecentesSkw) {
			buscasRecentes.add(TabelaHistoricoRecentes.with(tabelaHistoricoSkw.getTermo(),
					tabelaHistoricoSkw.getDhBusca()));
		}

		return buscasRecentes;
	}

	/**
	 * The repository already returns domain objects, so the list is passed back without
	 * conversion.
	 */
	public List<TabelaHistoricoMaisBuscados> listaMaisBuscados(PortalUsuarioID usuarioID, TabelaID tabelaID) {
		BigDecimal codPortal = BigDecimalUtil.valueOf(usuarioID.getPortalID().getValue());
		BigDecimal codTabela = BigDecimalUtil.valueOf(tabelaID.getId());
		BigDecimal codUsuario = BigDecimalUtil.valueOf(usuarioID.getId());
		String perfil = PerfilSkwType.of(usuarioID.getPerfil()).getValue();

		List<TabelaHistoricoMaisBuscados> maisBuscados =
				historicoObsanoRepositoy.listaMaisBuscados(codPortal, codTabela, codUsuario, perfil);

		return maisBuscados;
	}

}
