/*
 * Holds the four-part key of the user-contact table: portal, user, profile and partner, in that PK
 * order. with() builds a key from raw values. toIdentifier() turns the key into the domain
 * UsuarioContatoID by way of PortalID and PortalUsuarioID, and carries the profile as its domain
 * type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContatoID;
import br.com.obsano.b2b.domain.sankhya.parceiro.ParceiroID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class UsuarioContatoSkwID extends SkwIdentifier {

    /**
     * First key part, and the first column in the repository's findAllByUsuarioID criteria.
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
            name = "CODUSU",
            description = "Cód. Usuário",
            dataType = DataType.INTEIRO,
            order = -2
    )
    private BigDecimal codUsuario;

    /**
     * Stored as text with the two listed values, "P" and "V". The repository's create() writes "P"
     * directly.
     */
    @PkField(order = 3)
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = -1,
            options = {
                    @FieldOption(value = "P", description = "Parceiro", order = 1),
                    @FieldOption(value = "V", description = "Vendedor", order = 2)
            }
    )
    private PerfilSkwType perfil;

    /**
     * Last key part. postLoad reads the partner code from here to load both the partner and the
     * contact.
     */
    @PkField(order = 4)
    @Field(
            name = "CODPARC",
            description = "Parceiro",
            dataType = DataType.INTEIRO,
            order = -2
    )
    private BigDecimal codParceiro;

    /**
     * Leaves every key field null.
     */
    public UsuarioContatoSkwID() {

    }

    private UsuarioContatoSkwID(
            final BigDecimal codPortal,
            final BigDecimal codUsuario,
            final PerfilSkwType perfilSkwType,
            final BigDecimal codParceiro
    ) {
        this.codPortal = codPortal;
        this.codUsuario = codUsuario;
        this.perfil = perfilSkwType;
        this.codParceiro = codParceiro;
    }

    /**
     * Stores the four values as given, without checking any of them for null.
     */
    public static UsuarioContatoSkwID with(
            final BigDecimal codPortal,
            final BigDecimal codUsuario,
            final PerfilSkwType perfilSkwType,
            final BigDecimal codParceiro
    ) {
        return new UsuarioContatoSkwID(codPortal, codUsuario, perfilSkwType, codParceiro);
    }

    /**
     * All four key fields must be non-null here, since toString() is called on each.
     */
    public UsuarioContatoID toIdentifier() {
        // For example, codPortal 1 and codUsuario 25 become the strings "1" and "25" for the
        // domain IDs.
        final PortalID portalID = PortalID.from(this.codPortal.toString());
        // The profile enters the domain ID as the domain type returned by getType().
        final PortalUsuarioID usuarioID = PortalUsuarioID.from(
                portalID, this.codUsuario.toString(), this.perfil.getType()
        );
        final ParceiroID parceiroID = ParceiroID.from(this.codParceiro.toString());
        // Only the user ID reaches the result; the partner code is not part of UsuarioContatoID.
        return UsuarioContatoID.with(usuarioID);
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

    public BigDecimal getCodParceiro() {
        return codParceiro;
    }
}
