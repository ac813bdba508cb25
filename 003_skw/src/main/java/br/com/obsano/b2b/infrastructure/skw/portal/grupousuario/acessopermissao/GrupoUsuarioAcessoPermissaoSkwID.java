/*
 * Composite primary key of the ZDBGUP table: portal, user group, profile and the access-permission
 * code, in PkField order 1 to 4. It converts in both directions between this numeric column form
 * and the domain's string-based GrupoUsuarioAcessoPermissaoID. from() parses the domain strings
 * into BigDecimal columns, and toIdentifier() turns them back into strings. The portal, group and
 * profile parts together also identify the owning user group.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuarioID;
import br.com.obsano.b2b.domain.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class GrupoUsuarioAcessoPermissaoSkwID
        extends SkwIdentifier {

    /**
     * First key part, and also one of the columns used to join to the menu item.
     */
    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODGUS",
            description = "Cód. Grupo Usuário",
            dataType = DataType.INTEIRO,
            order = -2
    )
    private BigDecimal codGrupoUsuario;

    /**
     * The profile is both part of the key and a join column to the menu item; the options limit it
     * to "P" (Parceiro) or "V" (Vendedor).
     */
    @PkField(order = 3)
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = -1,
            options = {
                    @FieldOption(
                            value = "P",
                            description = "Parceiro",
                            order = 1
                    ),
                    @FieldOption(
                            value = "V",
                            description = "Vendedor",
                            order = 2
                    )
            }
    )
    private PerfilSkwType perfil;

    /**
     * Last key part; the entity's table annotation names this column as its automatic sequence, so
     * new rows get it generated.
     */
    @PkField(order = 4)
    @Field(
            name = "CODGUP",
            description = "Cód. Acesso e Permissão",
            dataType = DataType.INTEIRO,
            order = -1
    )
    private BigDecimal codAcessoPermissao;

    /**
     * Leaves all four key parts null, and toIdentifier() then fails on the first toString call.
     */
    public GrupoUsuarioAcessoPermissaoSkwID() {
    }

    private GrupoUsuarioAcessoPermissaoSkwID(
            final BigDecimal codPortal,
            final BigDecimal codGrupoUsuario,
            final PerfilSkwType perfil,
            final BigDecimal codAcessoPermissao
    ) {
        this.codPortal = codPortal;
        this.codGrupoUsuario = codGrupoUsuario;
        this.perfil = perfil;
        this.codAcessoPermissao = codAcessoPermissao;
    }

    /**
     * Builds a key from already-converted column values, without checks; from() uses it after
     * parsing.
     */
    public static GrupoUsuarioAcessoPermissaoSkwID with(
            final BigDecimal codPortal,
            final BigDecimal codGrupoUsuario,
            final PerfilSkwType perfil,
            final BigDecimal codAcessoPermissao
    ) {
        return new GrupoUsuarioAcessoPermissaoSkwID(
                codPortal,
                codGrupoUsuario,
                perfil,
                codAcessoPermissao
        );
    }

    /**
     * Parses each string of the domain ID with new BigDecimal, so any non-numeric part throws
     * NumberFormatException. For example, portal "3", group "15" and code "42" become BigDecimal
     * 3, 15 and 42. The profile is mapped through PerfilSkwType.of.
     */
    public static GrupoUsuarioAcessoPermissaoSkwID from(final GrupoUsuarioAcessoPermissaoID grupoUsuarioAcessoPermissaoID) {
        final GrupoUsuarioID grupoUsuarioID = grupoUsuarioAcessoPermissaoID.getGrupoUsuarioID();
        final String id = grupoUsuarioAcessoPermissaoID.getId();

        return with(
                new BigDecimal(grupoUsuarioID.getPortalID().getValue()),
                new BigDecimal(grupoUsuarioID.getId()),
                PerfilSkwType.of(grupoUsuarioID.getPerfil()),
                new BigDecimal(id)
        );
    }

    /**
     * Reverses from() by rebuilding the portal ID, then the user group ID, then the
     * access-permission ID, each from the BigDecimal toString of its column. BigDecimal 42 gives
     * back "42", but a stored 42.0 would give back "42.0", so the strings match the input only
     * when the scale matches.
     */
    public GrupoUsuarioAcessoPermissaoID toIdentifier() {
        final PortalID portalID = PortalID.from(getCodPortal().toString());
        final GrupoUsuarioID grupoUsuarioID = GrupoUsuarioID.from(
                portalID,
                getCodGrupoUsuario().toString(),
                getPerfil().getType()
        );

        return GrupoUsuarioAcessoPermissaoID.from(
                grupoUsuarioID,
                getCodAcessoPermissao().toString()
        );
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodGrupoUsuario() {
        return codGrupoUsuario;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public BigDecimal getCodAcessoPermissao() {
        return codAcessoPermissao;
    }
}
