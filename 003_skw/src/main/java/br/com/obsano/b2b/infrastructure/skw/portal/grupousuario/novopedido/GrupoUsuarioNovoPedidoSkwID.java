/*
 * Holds the four-part primary key of ZDBGUN (portal, user group, profile and new-order code) and
 * converts a domain GrupoUsuarioNovoPedidoID into it. The gateway builds it with from for findById
 * and reads its getters to fill the criteria query, while the entity reads it back in toAggregate.
 * Field names and column names here must match both of those uses.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido;

import br.com.obsano.b2b.domain.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class GrupoUsuarioNovoPedidoSkwID extends SkwIdentifier {

    /**
     * PkField order gives the key columns 1 to 4 in declaration order; the negative Field order
     * values are a separate setting.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODGUS", description = "Cód. Grupo Usuário", dataType = DataType.INTEIRO, order = -2)
    private BigDecimal codGrupoUsuario;

    /**
     * The column offers only P and V. The gateway sends getPerfil().getValue() as the PERFIL
     * parameter, and the entity reads getType() back to get a PerfilType.
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = -1,
            options = {@FieldOption(value = "P", description = "Parceiro", order = 1),
                    @FieldOption(value = "V", description = "Vendedor", order = 2)})
    private PerfilSkwType perfil;

    /**
     * The last key part, and the one the gateway's group query leaves unfiltered.
     */
    @PkField(order = 4)
    @Field(name = "CODNPD", description = "Novo pedido", dataType = DataType.INTEIRO, order = -3)
    private BigDecimal codNovoPedido;


    /**
     * Leaves every key part null for the setters to fill.
     */
    public GrupoUsuarioNovoPedidoSkwID() {
    }


    public GrupoUsuarioNovoPedidoSkwID(BigDecimal codPortal, BigDecimal codGrupoUsuario,
            PerfilSkwType perfil, BigDecimal codNovoPedido) {
        this.codPortal = codPortal;
        this.codGrupoUsuario = codGrupoUsuario;
        this.perfil = perfil;
        this.codNovoPedido = codNovoPedido;
    }


    /**
     * Static factory that does what the constructor does; from delegates to it.
     */
    public static GrupoUsuarioNovoPedidoSkwID with(BigDecimal codPortal, BigDecimal codGrupoUsuario,
            PerfilSkwType perfil, BigDecimal codNovoPedido) {

        return new GrupoUsuarioNovoPedidoSkwID(codPortal, codGrupoUsuario, perfil, codNovoPedido);
    }


    /**
     * Reads portal, group code and profile from the nested GrupoUsuarioID, and the new-order code
     * directly from the ID.
     */
    public static GrupoUsuarioNovoPedidoSkwID from(GrupoUsuarioNovoPedidoID id) {

        // Portal and group ids are turned into BigDecimal here, the reverse of the toString calls
        // in the entity's toAggregate.
        final BigDecimal portalId = new BigDecimal(id.getGrupoUsuarioID().getPortalID().getValue());
        final BigDecimal grupoUsuarioId = new BigDecimal(id.getGrupoUsuarioID().getId());
        final PerfilType perfil = id.getGrupoUsuarioID().getPerfil();
        // Taken as is, since the domain ID already holds it as a BigDecimal.
        final BigDecimal codNovoPedido = id.getCodNovoPedido();
        // PerfilSkwType.of maps the domain profile to the form stored in PERFIL.
        return with(portalId, grupoUsuarioId, PerfilSkwType.of(perfil), codNovoPedido);
    }


    public BigDecimal getCodPortal() {
        return codPortal;
    }


    public void setCodPortal(BigDecimal codPortal) {
        this.codPortal = codPortal;
    }


    public BigDecimal getCodGrupoUsuario() {
        return codGrupoUsuario;
    }


    public void setCodGrupoUsuario(BigDecimal codGrupoUsuario) {
        this.codGrupoUsuario = codGrupoUsuario;
    }


    public PerfilSkwType getPerfil() {
        return perfil;
    }


    public void setPerfil(PerfilSkwType perfil) {
        this.perfil = perfil;
    }


    public BigDecimal getCodNovoPedido() {
        return codNovoPedido;
    }


    public void setCodNovoPedido(BigDecimal codNovoPedido) {
        this.codNovoPedido = codNovoPedido;
    }

}
