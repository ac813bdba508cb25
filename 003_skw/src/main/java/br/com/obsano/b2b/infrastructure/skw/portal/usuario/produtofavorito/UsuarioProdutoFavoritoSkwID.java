/*
 * Holds the four-part primary key of ZDBUPF (portal, user, profile and favourite-record code) and
 * converts it to the domain UsuarioProdutoFavoritoID. The PkField orders fix the sequence in which
 * key values are passed to the DAO delete. The with factory builds a key from values that are
 * already typed and does not check them.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.produtofavorito.UsuarioProdutoFavoritoID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class UsuarioProdutoFavoritoSkwID extends SkwIdentifier {

    /**
     * The PkField orders 1 to 4 must stay in step with the argument order of the repository's
     * delete call.
     */
    @PkField(order = 1)
    @Field(
            name = "CODCGP",
            description = "Cód. Portal",
            dataType = DataType.INTEIRO,
            order = 1
    )
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(
            name = "CODUSU",
            description = "Cód. Usuário",
            dataType = DataType.INTEIRO,
            order = 2
    )
    private BigDecimal codUsuario;

    /**
     * The column is text limited to the options P and V, but here it is held as PerfilSkwType.
     */
    @PkField(order = 3)
    @Field(
            name = "PERFIL",
            description = "Perfil",
            dataType = DataType.TEXTO,
            order = 3,
            options = {
                    @FieldOption(value = "P", description = "Parceiro", order = 1),
                    @FieldOption(value = "V", description = "Vendedor", order = 2),
            }
    )
    private PerfilSkwType perfil;

    /**
     * Filled by the table's automatic sequence on insert, so its value is known only after the row
     * is read back, which is what the gateway does before removal.
     */
    @PkField(order = 4)
    @Field(
            name = "CODUPF",
            description = "Cód. Registro produto favorito",
            dataType = DataType.INTEIRO,
            order = 4
    )
    private BigDecimal codRegProdFavorito;

    /**
     * This no-argument form leaves every field null, and toIdentifier fails on such an instance
     * until the fields are set.
     */
    public UsuarioProdutoFavoritoSkwID() {
    }

    private UsuarioProdutoFavoritoSkwID(BigDecimal codPortal, BigDecimal codUsuario, PerfilSkwType perfilSkwType, BigDecimal codRegProdFavorito) {
        this.codPortal = codPortal;
        this.codUsuario = codUsuario;
        this.perfil = perfilSkwType;
        this.codRegProdFavorito = codRegProdFavorito;
    }

    public static UsuarioProdutoFavoritoSkwID with(BigDecimal codPortal, BigDecimal codUsuario, PerfilSkwType perfilSkwType, BigDecimal codRegProdFavorito) {
        return new UsuarioProdutoFavoritoSkwID(codPortal, codUsuario, perfilSkwType, codRegProdFavorito);
    }

    /**
     * Every field must be set, because a null key part throws NullPointerException here. Numbers
     * become plain strings, so codUsuario 7 gives "7".
     */
    public UsuarioProdutoFavoritoID toIdentifier() {
        PortalID portalID = PortalID.from(codPortal.toString());
        // getType gives the profile in the form PortalUsuarioID.from takes, while the gateway maps
        // the other way with PerfilSkwType.of.
        PortalUsuarioID usuarioID = PortalUsuarioID.from(portalID, codUsuario.toString(), perfil.getType());
        // BigDecimal.toString keeps the scale, so a value of 15.0 would give "15.0" rather than
        // "15".
        return UsuarioProdutoFavoritoID.with(usuarioID, codRegProdFavorito.toString());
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

    public BigDecimal getCodRegProdFavorito() {
        return codRegProdFavorito;
    }
}
