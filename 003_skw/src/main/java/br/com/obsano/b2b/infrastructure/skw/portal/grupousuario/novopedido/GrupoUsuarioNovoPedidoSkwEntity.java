/*
 * Maps a row of table ZDBGUN, one new order permitted to a user group, to and from the domain. The
 * composite key lives in GrupoUsuarioNovoPedidoSkwID, and toAggregate rebuilds the domain ID from
 * its four parts. The static overload converts whole lists for the gateway.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuarioID;
import br.com.obsano.b2b.domain.portal.grupousuario.novopedido.GrupoUsuarioNovoPedido;
import br.com.obsano.b2b.domain.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

import java.util.ArrayList;
import java.util.List;

/**
 * The relation ties each row to NovoPedidoSkwEntity through CODCGP, PERFIL and CODNPD, with remove
 * = false, and its form filter matches the target's CODCGP and PERFIL to this row's.
 */
@Instance(name = "ZdnGrupoUsuarioNovoPedido", description = "Grupo novos pedidos permitidos"
        , relationships = {
        @Relation(toEntity = NovoPedidoSkwEntity.class,
                remove = false,
                expression = "@form-filter[CODCGP = form.CODCGP AND this.PERFIL = form.PERFIL]@ref-param[force-one-to-one=true]",
                fields = {
                        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
                        @RelationField(localName = "PERFIL", targetName = "PERFIL"),
                        @RelationField(localName = "CODNPD", targetName = "CODNPD")})
})
@Table(name = "ZDBGUN", description = "Grupo novo pedido",
        sequenceType = SequenceType.MANUAL,
        sequenceField = "CODNPD")
public class GrupoUsuarioNovoPedidoSkwEntity
        extends SkwEntity<GrupoUsuarioNovoPedidoSkwID, GrupoUsuarioNovoPedido> {

    // Leaves the ID unset, and toAggregate reads every key part through getId(), so an ID must be
    // assigned before converting.
    public GrupoUsuarioNovoPedidoSkwEntity() {
    }


    // Hands the composite key to SkwEntity, where toAggregate later reads it through getId().
    public GrupoUsuarioNovoPedidoSkwEntity(GrupoUsuarioNovoPedidoSkwID id) {
        super(id);
    }


    @Override
    public GrupoUsuarioNovoPedido toAggregate() {

        // The BigDecimal portal code goes back to text with toString, for example 5 becomes "5",
        // the reverse of the BigDecimal built in GrupoUsuarioNovoPedidoSkwID.from.
        final PortalID portalID = PortalID.from(this.getId().getCodPortal().toString());
        // The stored profile code (P or V) is mapped to its type by PerfilSkwType.
        final PerfilType perfil = this.getId().getPerfil().getType();
        // The group code is turned back to text the same way as the portal.
        final String codGus = this.getId().getCodGrupoUsuario().toString();

        // Portal, group code and profile make up the group identity, while the new-order code is
        // passed on as the same BigDecimal.
        final GrupoUsuarioID grupoUsuarioID = GrupoUsuarioID.from(portalID, codGus, perfil);
        return GrupoUsuarioNovoPedido.with(
                GrupoUsuarioNovoPedidoID.from(grupoUsuarioID, this.getId().getCodNovoPedido()));
    }


    // Converts one entity after another in list order; an empty input yields an empty list.
    public static List<GrupoUsuarioNovoPedido> toAggregate(
            final List<GrupoUsuarioNovoPedidoSkwEntity> lstGrupoUsuarioNovoPedidoSkw) {

        final List<GrupoUsuarioNovoPedido> lstGrupoUsuarioNovoPedido = new ArrayList<>();
        for (final var grupoUsuario : lstGrupoUsuarioNovoPedidoSkw) {
            lstGrupoUsuarioNovoPedido.add(grupoUsuario.toAggregate());
        }
        return lstGrupoUsuarioNovoPedido;
    }


}
