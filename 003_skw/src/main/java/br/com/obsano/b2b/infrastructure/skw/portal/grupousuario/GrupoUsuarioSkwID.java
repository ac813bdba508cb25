/*
 * Composite key for a user group: portal code, group code and profile, with PkField orders 1 to 3
 * matching the columns CODCGP, CODGUS and PERFIL. toIdentifier and from convert between this key
 * and the domain GrupoUsuarioID, moving the numeric parts through strings and the profile through
 * PerfilSkwType. For example codPortal 7, codGrupoUsuario 12 and profile "V" become PortalID "7",
 * id "12" and the profile's domain type. BigDecimal.toString keeps scale, so a group code of 12.0
 * would give "12.0" instead of "12".
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.BigDecimalUtil;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class GrupoUsuarioSkwID extends SkwIdentifier {

    @PkField(order = 1)
    @Field(name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODGUS",
            description = "Cód. Grupo de usuário",
            dataType = DataType.INTEIRO,
            order = -2)
    private BigDecimal codGrupoUsuario;

    /**
     * Only P and V are offered, which PerfilSkwType maps to and from the domain PerfilType.
     */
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
     * Leaves all three parts null; calling toIdentifier on such an instance throws
     * NullPointerException at getCodPortal().
     */
    public GrupoUsuarioSkwID() {
    }

    private GrupoUsuarioSkwID(final BigDecimal codPortal, final BigDecimal codGrupoUsuario,
                              final PerfilSkwType perfil) {
        this.codPortal = codPortal;
        this.codGrupoUsuario = codGrupoUsuario;
        this.perfil = perfil;
    }

    @Override
    public GrupoUsuarioID toIdentifier() {
        final var portalID = PortalID.from(getCodPortal().toString());
        return GrupoUsuarioID.from(portalID, getCodGrupoUsuario().toString(), getPerfil().getType());
    }

    /**
     * Reverses toIdentifier, parsing the portal and group strings with BigDecimalUtil.valueOf and
     * mapping the domain profile to its stored option.
     */
    public static GrupoUsuarioSkwID from(final GrupoUsuarioID id) {
        return with(BigDecimalUtil.valueOf(id.getPortalID().getValue()), BigDecimalUtil.valueOf(id.getId()),
                PerfilSkwType.of(id.getPerfil()));
    }

    public static GrupoUsuarioSkwID with(final BigDecimal codPortal, final BigDecimal codGrupoUsuario,
                                         final PerfilSkwType perfil) {
        return new GrupoUsuarioSkwID(codPortal, codGrupoUsuario, perfil);
    }

    /**
     * Same as the other overload, but first maps the domain profile with PerfilSkwType.of.
     */
    public static GrupoUsuarioSkwID with(final BigDecimal codPortal, final BigDecimal codGrupoUsuario,
                                         final PerfilType perfil) {
        return new GrupoUsuarioSkwID(codPortal, codGrupoUsuario, PerfilSkwType.of(perfil));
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
}
