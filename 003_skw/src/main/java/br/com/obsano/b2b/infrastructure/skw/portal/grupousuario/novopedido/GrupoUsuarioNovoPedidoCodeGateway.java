/*
 * Implements the domain gateway for a user group's permitted new orders on top of the ZDBGUN
 * repository. Each lookup converts a domain ID into the storage key, queries the injected
 * repository, and maps the returned entities back into aggregates through the entity's toAggregate
 * methods.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido;

import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuarioID;
import br.com.obsano.b2b.domain.portal.grupousuario.novopedido.GrupoUsuarioNovoPedido;
import br.com.obsano.b2b.domain.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoID;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwID;

import java.util.List;

public class GrupoUsuarioNovoPedidoCodeGateway
        implements GrupoUsuarioNovoPedidoGateway {


    /**
     * The only collaborator; both lookups go through it.
     */
    private final GrupoUsuarioNovoPedidoCodeRepository grupoUsuarioNovoPedidoCodeRepository;


    public GrupoUsuarioNovoPedidoCodeGateway(
            final GrupoUsuarioNovoPedidoCodeRepository grupoUsuarioNovoPedidoCodeRepository) {
        this.grupoUsuarioNovoPedidoCodeRepository = grupoUsuarioNovoPedidoCodeRepository;
    }


    @Override
    public GrupoUsuarioNovoPedido findById(final GrupoUsuarioNovoPedidoID id) {

        // The conversion builds BigDecimal key parts from the domain ID, so an ID that cannot be
        // parsed fails here, before any query runs.
        final GrupoUsuarioNovoPedidoSkwID grupoUsuarioNovoPedidoSkwID = GrupoUsuarioNovoPedidoSkwID.from(id);
        final GrupoUsuarioNovoPedidoSkwEntity entity = this.grupoUsuarioNovoPedidoCodeRepository
                .findById(grupoUsuarioNovoPedidoSkwID);

        // Converts the stored row so the caller gets a domain aggregate rather than the storage
        // entity.
        return entity.toAggregate();
    }


    @Override
    public List<GrupoUsuarioNovoPedido> findByGrupoUsuario(final GrupoUsuarioID grupoUsuarioID) {

        // Only portal, group code and profile are used, and CODNPD is not filtered, so every
        // new-order row of the group comes back.
        final GrupoUsuarioSkwID grupoUsuarioSkwID = GrupoUsuarioSkwID.from(grupoUsuarioID);

        // Filters on portal, group and profile, so rows that share this CODGUS under another
        // portal or profile are left out.
        final List<GrupoUsuarioNovoPedidoSkwEntity> entities =
                this.grupoUsuarioNovoPedidoCodeRepository
                        .findByCriteria("CODCGP = ? AND CODGUS = ? AND PERFIL = ?",
                                new Object[] { grupoUsuarioSkwID.getCodPortal(), grupoUsuarioSkwID.getCodGrupoUsuario(), grupoUsuarioSkwID.getPerfil().getValue() });

        // An empty result list yields an empty aggregate list.
        return GrupoUsuarioNovoPedidoSkwEntity.toAggregate(entities);
    }

}
