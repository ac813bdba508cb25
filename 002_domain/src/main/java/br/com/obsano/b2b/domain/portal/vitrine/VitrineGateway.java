/*
 * Declares the lookups behind a Vitrine: the aggregate for a portal, a page of products, the
 * VitrineComoUtilizarPortal and VitrineLinkRodape entries keyed by VitrineID, and the categories
 * for a portal.
 */
package br.com.obsano.b2b.domain.portal.vitrine;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.Categoria;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortal;
import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodape;

import java.util.List;

public interface VitrineGateway {

    Vitrine findByPortalId(final PortalID portalID);

    /**
     * Paged. pagina and itensPagina are plain ints, so their base and limits are left to the
     * implementation; results come wrapped in a TabelaDados of VitrineProduto.
     */
    TabelaDados<VitrineProduto> getProdutos(final NovoPedidoContexto novoPedidoContexto, final TabelaContexto tabelaContexto, int pagina, int itensPagina);

    List<VitrineComoUtilizarPortal> findComoUtilizarPortal(final VitrineID vitrineID);

    List<VitrineLinkRodape> findLinksRodape(final VitrineID vitrineID);

    List<Categoria> getCategorias(final PortalID portalID);
}
