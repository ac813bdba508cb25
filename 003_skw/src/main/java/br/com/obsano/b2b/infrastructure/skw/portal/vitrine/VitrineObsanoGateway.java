/*
 * Reads the storefront data of a portal from entity repositories and turns the rows into domain
 * objects. Most lookups build a filter on portal and storefront codes, run it on one repository
 * and convert each row with toAggregate. The product listing loads a new-order configuration and a
 * page of table records, then hands both to VitrineProdutoHelper to build the products. The
 * category lookup walks three levels of categories, links each level to its parent code and drops
 * any category whose display rule fails. Beyond the injected repositories and gateways, no state
 * is kept between calls.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.Categoria;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineProduto;
import br.com.obsano.b2b.domain.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortal;
import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodape;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.helper.TabelaRegraExibicaoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.helper.VitrineProdutoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape.VitrineLinkRodapeSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape.VitrineLinkRodapeObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VitrineObsanoGateway implements VitrineGateway {
    private final VitrineObsanoRepository vitrineRepository;
    private final NovoPedidoObsanoRepository novoPedidoObsanoRepository;
    /**
     * Used twice by getProdutos: it pages the table records and is also passed on to the product
     * helper.
     */
    private final TabelaRegistroGateway registroTabelaGateway;
    /**
     * Never queried here; it is only passed on to VitrineProdutoHelper when products are built.
     */
    private final ProdutoObsanoRepository produtoCodeRepository;
    private final TabelaCampoGateway tabelaCampoGateway;
    private final VitrineComoUtilizarPortalObsanoRepository comoUtilizarPortalRepository;
    private final VitrineLinkRodapeObsanoRepository linkRodapeRepository;
    private final CategoriaObsanoRepository categoriaObsanoRepository;

    /**
     * Only stores the dependencies; nothing is checked here, so a missing dependency only fails
     * when the method that uses it runs.
     */
    public VitrineObsanoGateway(final VitrineObsanoRepository vitrineRepository,
                               final NovoPedidoObsanoRepository novoPedidoObsanoRepository,
                               final TabelaRegistroGateway registroTabelaGateway,
                               final ProdutoObsanoRepository produtoCodeRepository,
                               final TabelaCampoGateway tabelaCampoGateway,
                               final VitrineComoUtilizarPortalObsanoRepository comoUtilizarPortalRepository,
                               final VitrineLinkRodapeObsanoRepository linkRodapeRepository,
                               final CategoriaObsanoRepository categoriaObsanoRepository) {
        this.vitrineRepository = vitrineRepository;
        this.novoPedidoObsanoRepository = novoPedidoObsanoRepository;
        this.registroTabelaGateway = registroTabelaGateway;
        this.produtoCodeRepository = produtoCodeRepository;
        this.tabelaCampoGateway = tabelaCampoGateway;
        this.comoUtilizarPortalRepository = comoUtilizarPortalRepository;
        this.linkRodapeRepository = linkRodapeRepository;
        this.categoriaObsanoRepository = categoriaObsanoRepository;
    }

    @Override
    public Vitrine findByPortalId(final PortalID portalID) {
        try {
            // The filter uses the portal code alone; any exception from the lookup, checked or
            // not, is rethrown wrapped in a RuntimeException.
            final VitrineSkwEntity vitrineSkw = this.vitrineRepository.findOne("CODCGP = " + portalID.getValue());

            // A portal with no storefront row gives null rather than an exception, so callers must
            // check for null.
            if (vitrineSkw == null) return null;

            return vitrineSkw.toAggregate();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public TabelaDados<VitrineProduto> getProdutos(final NovoPedidoContexto novoPedidoContexto,
                                                   final TabelaContexto tabelaContexto,
                                                   final int page,
                                                   final int size) {
        // This empty list is replaced by the helper's result before it is used.
        List<VitrineProduto> produtos = new ArrayList<>();

        try {
            // The configuration is looked up by the new-order context id and is passed to the
            // helper along with the records.
            final NovoPedidoSkwEntity configuracao = this.novoPedidoObsanoRepository
                    .findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));

            // page and size go straight to the table gateway, which does the paging.
            final TabelaDados<TabelaRegistro> dados =
                    this.registroTabelaGateway.findAllPaginado(tabelaContexto, page, size);

            produtos =
                    VitrineProdutoHelper.buildLista(dados, configuracao, this.produtoCodeRepository,
                            this.registroTabelaGateway, this.tabelaCampoGateway);

            // The total comes from the page of raw table records, not from produtos.size(), so the
            // paging info counts records as the table gateway reports them.
            return TabelaDados.from(tabelaContexto.getId().getId(), page, size, dados.getTotal(), produtos);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public List<VitrineComoUtilizarPortal> findComoUtilizarPortal(VitrineID vitrineId) {

        final BigDecimal codPortal = BigDecimalUtil.valueOf(vitrineId.getPortalID().getValue());
        final BigDecimal codVitrine = BigDecimalUtil.valueOf(vitrineId.getId());

        final List<VitrineComoUtilizarPortal> comoUtilizarPortalList = new ArrayList<>();

        // Unlike the footer links, there is no ATIVO condition, so every entry of the storefront
        // is returned; for portal 3 and storefront 1 the filter reads "CODCGP = 3 AND CODVIT = 1".
        String criteria = "CODCGP = " + codPortal + " AND " +
                "CODVIT = " + codVitrine;

        final List<VitrineComoUtilizarPortalSkwEntity> comoUtilizarPortalSkwList =
                this.comoUtilizarPortalRepository.findByCriteria(criteria);

        // When the repository finds nothing, the method returns an empty list rather than null.
        if (CollectionUtils.isNotEmpty(comoUtilizarPortalSkwList)) {
            for (final VitrineComoUtilizarPortalSkwEntity comoUtilizarPortalSkw : comoUtilizarPortalSkwList) {
                comoUtilizarPortalList.add(comoUtilizarPortalSkw.toAggregate());
            }
        }

        // Entries keep the order the repository returned them in; nothing here sorts by ORDEM.
        return comoUtilizarPortalList;
    }

    @Override
    public List<VitrineLinkRodape> findLinksRodape(final VitrineID vitrineId) {
        final BigDecimal codPortal = BigDecimalUtil.valueOf(vitrineId.getPortalID().getValue());
        final BigDecimal codVitrine = BigDecimalUtil.valueOf(vitrineId.getId());

        final List<VitrineLinkRodape> linkRodape = new ArrayList<>();

        // Only active links (ATIVO = 'S') are returned, unlike findComoUtilizarPortal.
        String criteria = "CODCGP = " + codPortal + " AND " +
                "CODVIT = " + codVitrine + " AND ATIVO = 'S'";

        final List<VitrineLinkRodapeSkwEntity> vitrineLinksRodapeSkw =
                this.linkRodapeRepository.findByCriteria(criteria);

        if (CollectionUtils.isNotEmpty(vitrineLinksRodapeSkw)) {
            for (final VitrineLinkRodapeSkwEntity vitrineLinkRodape : vitrineLinksRodapeSkw) {
                linkRodape.add(vitrineLinkRodape.toAggregate());
            }
        }

        return linkRodape;
    }

    @Override
    public List<Categoria> getCategorias(PortalID portalID) {
        final List<Categoria> categorias = new ArrayList<>();
        // Level one holds the root categories: grade '1' and active only, with the portal code
        // bound as a parameter.
        List<CategoriaSkwEntity> categoriaSkwEntities =
                this.categoriaObsanoRepository.findByCriteria("CODCGP = ? AND GRAU = '1' AND ATIVO = 'S'", portalID.getValue());

        // The rule filter runs before children are looked up, so the subtree of a hidden category
        // is never queried.
        categoriaSkwEntities = checkRule(categoriaSkwEntities);

        for (final CategoriaSkwEntity categoriaSkw : categoriaSkwEntities) {

            List<Categoria> categorias2 = new ArrayList<>();
            // Each surviving level-one category costs one query, and each surviving level-two
            // category costs one more; two roots with three children each make 1 + 2 + 6 = 9
            // queries. Children are matched through CODCATORIGEM, which holds the parent's code.
            List<CategoriaSkwEntity> categoriaSkwEntities2 =
                    this.categoriaObsanoRepository.findByCriteria("CODCGP = ? AND CODCATORIGEM = ? AND GRAU = '2' AND ATIVO = 'S'", portalID.getValue(), categoriaSkw.getId().getCodCategoria());

            categoriaSkwEntities2 = checkRule(categoriaSkwEntities2);

            for (final CategoriaSkwEntity categoriaSkw2 : categoriaSkwEntities2) {
                List<Categoria> categorias3 = new ArrayList<>();
                List<CategoriaSkwEntity> categoriaSkwEntities3 =
                        this.categoriaObsanoRepository.findByCriteria("CODCGP = ? AND CODCATORIGEM = ? AND GRAU = '3' AND ATIVO = 'S'", portalID.getValue(), categoriaSkw2.getId().getCodCategoria());

                categoriaSkwEntities3 = checkRule(categoriaSkwEntities3);

                // Level three is the last level read; these categories get no child list set here.
                for (final CategoriaSkwEntity categoriaSkw3 : categoriaSkwEntities3) {
                    categorias3.add(categoriaSkw3.toAggregate());
                }

                // The aggregate is built only after its children are collected, then given them
                // through setCategorias.
                final Categoria categoria2 = categoriaSkw2.toAggregate();
                categoria2.setCategorias(categorias3);

                categorias2.add(categoria2);
            }

            final Categoria categoria = categoriaSkw.toAggregate();
            categoria.setCategorias(categorias2);
            categorias.add(categoria);
        }

        return categorias;
    }

    // Drops the categories whose display rule does not allow them to be shown
    private List<CategoriaSkwEntity> checkRule(List<CategoriaSkwEntity> categoriaSkwEntities) {
        // Works on a copy so that removals don't disturb the loop over the input list; the input
        // must not be null.
        List<CategoriaSkwEntity> categorias = new ArrayList<>(categoriaSkwEntities);

        for (final CategoriaSkwEntity entity : categoriaSkwEntities) {
            boolean removeCategoria = false;

            // A null or blank rule always keeps the category.
            if (entity.getRegra() != null && !entity.getRegra().trim().isEmpty()) {
                try {
                    removeCategoria = !TabelaRegraExibicaoHelper.permiteExibir(entity.getRegra());
                } catch (Exception e) {
                    // A rule that throws while being evaluated hides the category, the same as a
                    // rule that denies display.
                    removeCategoria = true;
                }

                if (removeCategoria) {
                    // remove drops the first element equal to this entity.
                    categorias.remove(entity);
                }
            }

            // Once the copy is empty, every entry has been removed and nothing is left to check.
            if (categorias.isEmpty()) {
                break;
            }
        }

        return categorias;
    }
}
