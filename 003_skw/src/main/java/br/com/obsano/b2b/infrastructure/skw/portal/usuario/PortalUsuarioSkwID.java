/*
 * Maps a portal user's identity between the domain PortalUsuarioID and a three-part composite key
 * stored in the columns CODCGP, CODUSU and PERFIL. from turns the domain's string values into
 * BigDecimal and hands them to with, which converts the domain PerfilType into PerfilSkwType.
 * toIdentifier reverses the mapping through toString. The public no-argument constructor leaves
 * every key field null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class PortalUsuarioSkwID extends SkwIdentifier {

    /**
     * The PkField order gives each part's position in the key: portal first, then user, then
     * profile.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODUSU", description = "Cód. Usuário", dataType = DataType.INTEIRO, order = -2)
    private BigDecimal codUsuario;

    /**
     * The profile is stored as text, and the declared options are "P" (Parceiro) and "V"
     * (Vendedor).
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

    public PortalUsuarioSkwID() {
    }

    private PortalUsuarioSkwID(final BigDecimal codPortal,
                               final BigDecimal codUsuario,
                               final PerfilSkwType perfil) {
        this.codPortal = codPortal;
        this.codUsuario = codUsuario;
        this.perfil = perfil;
    }

    public static PortalUsuarioSkwID from(final PortalUsuarioID id) {
        // new BigDecimal(String) throws NumberFormatException when the portal or user value is not
        // numeric, so "12" becomes 12 but "abc" fails here.
        return with(new BigDecimal(id.getPortalID().getValue()), new BigDecimal(id.getId()), id.getPerfil());
    }

    public static PortalUsuarioSkwID with(final BigDecimal codPortal,
                                          final BigDecimal codUsuario,
                                          final PerfilType perfil) {
        // Converting the profile here lets callers pass the domain PerfilType instead of the
        // persistence type.
        return new PortalUsuarioSkwID(codPortal, codUsuario, PerfilSkwType.of(perfil));
    }

    public PortalUsuarioID toIdentifier() {
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        // Round trips drop leading zeros: "007" passed to from becomes 7 and comes back as "7".
        // Calling getType on the profile requires perfil to be set.
        return PortalUsuarioID.from(portalID, this.codUsuario.toString(), this.getPerfil().getType());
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
}
