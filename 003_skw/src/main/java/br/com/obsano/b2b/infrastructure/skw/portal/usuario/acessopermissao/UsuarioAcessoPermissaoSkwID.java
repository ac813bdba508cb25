/*
 * Composite key of an access-permission row: the three portal-user parts (CODCGP, CODUSU, PERFIL)
 * plus CODUAP, the access-permission code. from reads the portal, user and profile from the nested
 * PortalUsuarioID, converting strings to BigDecimal and the profile through PerfilSkwType.of.
 * toIdentifier rebuilds PortalID, then PortalUsuarioID, then UsuarioAcessoPermissaoID, in that
 * order because each one wraps the one before it. Unlike PortalUsuarioSkwID.with, this with
 * expects an already converted PerfilSkwType.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.acessopermissao.UsuarioAcessoPermissaoID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class UsuarioAcessoPermissaoSkwID extends SkwIdentifier {

    /**
     * The first three parts repeat the columns and order of PortalUsuarioSkwID, so both keys share
     * the same user prefix.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODUSU", description = "Cód. Usuário", dataType = DataType.INTEIRO, order = -2)
    private BigDecimal codUsuario;

    @PkField(order = 3)
    @Field(name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = -1,
            options = {
                    @FieldOption(value = "P", description = "Parceiro", order = 1),
                    @FieldOption(value = "V", description = "Vendedor", order = 2)
            })
    private PerfilSkwType perfil;

    /**
     * The fourth key part, which is the column the entity's Table annotation names as its
     * automatic sequence field.
     */
    @PkField(order = 4)
    @Field(name = "CODUAP", description = "Cód. Acesso e Permissão", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codAcessoPermissao;

    public UsuarioAcessoPermissaoSkwID() {
    }

    private UsuarioAcessoPermissaoSkwID(final BigDecimal codPortal,
                                        final BigDecimal codUsuario,
                                        final PerfilSkwType perfil,
                                        final BigDecimal codAcessoPermissao) {
        this.codPortal = codPortal;
        this.codUsuario = codUsuario;
        this.perfil = perfil;
        this.codAcessoPermissao = codAcessoPermissao;
    }

    /**
     * No conversion happens here: the profile must already be a PerfilSkwType.
     */
    public static UsuarioAcessoPermissaoSkwID with(final BigDecimal codPortal,
                                                   final BigDecimal codUsuario,
                                                   final PerfilSkwType perfil,
                                                   final BigDecimal codAcessoPermissao) {
        return new UsuarioAcessoPermissaoSkwID(codPortal, codUsuario, perfil, codAcessoPermissao);
    }

    public static UsuarioAcessoPermissaoSkwID from(final UsuarioAcessoPermissaoID usuarioAcessoPermissaoID) {
        final PortalUsuarioID usuarioID = usuarioAcessoPermissaoID.getUsuarioID();
        final String id = usuarioAcessoPermissaoID.getId();
        // Each new BigDecimal throws NumberFormatException on non-numeric text, the permission id
        // included; for example, an id of "45" becomes 45.
        return with(
                new BigDecimal(usuarioID.getPortalID().getValue()),
                new BigDecimal(usuarioID.getId()),
                PerfilSkwType.of(usuarioID.getPerfil()),
                new BigDecimal(id)
        );
    }

    public UsuarioAcessoPermissaoID toIdentifier() {
        final PortalID portalID = PortalID.from(getCodPortal().toString());
        // Requires perfil to be non-null, because getType is called on it. Numeric text loses
        // leading zeros, so a user "007" comes back as "7".
        final PortalUsuarioID usuarioID = PortalUsuarioID.from(portalID, getCodUsuario().toString(), this.getPerfil().getType());
        // The code is turned back to text, so the permission id 45 comes back as "45".
        return UsuarioAcessoPermissaoID.from(usuarioID, getCodAcessoPermissao().toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodUsuario() {
        return codUsuario;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public BigDecimal getCodAcessoPermissao() {
        return codAcessoPermissao;
    }
}
