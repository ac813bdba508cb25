/*
 * Implements CategoriaGateway over CategoriaObsanoRepository, building a portal's categories as a
 * tree at most three levels deep. findAll queries the portal's active level-1 categories, then
 * each one's active level-2 children by CODCATORIGEM, then each child's level-3 children. It
 * filters every level with checkRule before descending. findById maps a domain id to the composite
 * key and converts the loaded row.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.categoria.Categoria;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.helper.TabelaRegraExibicaoHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoriaObsanoGateway implements CategoriaGateway {

    private final CategoriaObsanoRepository categoriaObsanoRepository;

    public CategoriaObsanoGateway(final CategoriaObsanoRepository categoriaObsanoRepository) {
        this.categoriaObsanoRepository = categoriaObsanoRepository;
    }

    @Override
    public List<Categoria> findAll(final PortalID id) {
        final List<Categoria> categorias = new ArrayList<>();
        // The portal id is bound as the first parameter of every query in findAll, so children are
        // never taken from another portal.
        List<CategoriaSkwEntity> categoriaSkwEntities = this.categoriaObsanoRepository.findByCriteria("CODCGP = ? AND GRAU = '1' AND ATIVO = 'S'", id.getValue());

        // Filtering before descending means a hidden category also hides all of its descendants,
        // since no query is issued for them.
        categoriaSkwEntities = this.checkRule(categoriaSkwEntities);

        for (final CategoriaSkwEntity categoriaSkw : categoriaSkwEntities) {
            final List<Categoria> categorias2 = new ArrayList<>();
            // One query runs per shown parent at each level, so a portal with 10 level-1 and 30
            // level-2 categories costs 1 + 10 + 30 queries.
            List<CategoriaSkwEntity> categoriaSkwEntities2 = this.categoriaObsanoRepository.findByCriteria("CODCGP = ? AND CODCATORIGEM = ? AND GRAU = '2' AND ATIVO = 'S'", id.getValue(), categoriaSkw.getId().getCodCategoria());
            categoriaSkwEntities2 = this.checkRule(categoriaSkwEntities2);

            for (final CategoriaSkwEntity categoriaSkw2 : categoriaSkwEntities2) {
                final List<Categoria> categorias3 = new ArrayList<>();
                List<CategoriaSkwEntity> categoriaSkwEntities3 = this.categoriaObsanoRepository.findByCriteria("CODCGP = ? AND CODCATORIGEM = ? AND GRAU = '3' AND ATIVO = 'S'", id.getValue(), categoriaSkw2.getId().getCodCategoria());
                categoriaSkwEntities3 = this.checkRule(categoriaSkwEntities3);

                for (final CategoriaSkwEntity categoriaSkw3 : categoriaSkwEntities3) {
                    categorias3.add(categoriaSkw3.toAggregate());
                }

                // The aggregate is built after its children so they can be attached with
                // setCategorias; level-3 aggregates get no children set.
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

    /**
     * Removes the rejected entities from the list it is given and returns that same list, so
     * callers must pass a list that supports removal.
     */
    private List<CategoriaSkwEntity> checkRule(List<CategoriaSkwEntity> categoriaSkwEntities) {
        final var elementosRemoved = new ArrayList<CategoriaSkwEntity>();

        for (final CategoriaSkwEntity entity : categoriaSkwEntities) {
            if (entity.getRegra() != null && !entity.getRegra().trim().isEmpty() && !TabelaRegraExibicaoHelper.permiteExibir(entity.getRegra())) {
                elementosRemoved.add(entity);
            }
        }

        categoriaSkwEntities.removeAll(elementosRemoved);

        return categoriaSkwEntities;
    }

    @Override
    public Categoria findById(final CategoriaID categoriaID) {
         final CategoriaSkwID categoriaSkwID = CategoriaSkwID.with(categoriaID);
         final CategoriaSkwEntity categoriaSkwEntity = this.categoriaObsanoRepository.findById(categoriaSkwID);
         return categoriaSkwEntity.toAggregate();
    }
}
