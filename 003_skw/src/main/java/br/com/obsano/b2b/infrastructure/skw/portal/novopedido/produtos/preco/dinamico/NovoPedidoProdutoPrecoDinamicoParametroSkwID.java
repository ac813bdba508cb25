/*
 * Models the four-column composite key of the dynamic price parameter table: portal, new order,
 * profile and parameter name. It converts both ways between the domain identifier and these
 * columns. from() reads the portal from the domain new-order ID and turns the portal and order
 * codes from text into numbers. toIdentifier() reverses this with toString and the profile's
 * getType(), so both directions must agree on the text form of the codes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametroID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;

import java.math.BigDecimal;

import static io.codetec.persistence.type.DataType.INTEIRO;
import static io.codetec.persistence.type.DataType.TEXTO;

public class NovoPedidoProdutoPrecoDinamicoParametroSkwID extends SkwIdentifier {

    /**
     * PkField orders 1 to 4 match the column orders 1 to 4, and the entity's own columns continue
     * from 5.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = INTEIRO, order = 1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODNPD", description = "Cód. Novo Pedido", dataType = INTEIRO, order = 2)
    private BigDecimal codNovoPedido;

    /**
     * Only the profiles P and V are offered for this key column. from() maps the domain profile
     * through PerfilSkwType.of.
     */
    @PkField(order = 3)
    @Field(name = "PERFIL", description = "Perfil", dataType = TEXTO, order = 3,
            options = {
                    @FieldOption(value = "P", description = "Parceiro"),
                    @FieldOption(value = "V", description = "Vendedor")
            }
    )
    private PerfilSkwType perfil;

    /**
     * Parameter name, which tells apart the several parameters of one order and profile.
     */
    @PkField(order = 4)
    @Field(name = "PARAMETRO", description = "Parâmetro", dataType = TEXTO, order = 4)
    private String parametro;

    /**
     * The no-arg constructor leaves all parts null. toIdentifier() needs codPortal, codNovoPedido
     * and perfil set, because it dereferences each one.
     */
    public NovoPedidoProdutoPrecoDinamicoParametroSkwID() { }

    private NovoPedidoProdutoPrecoDinamicoParametroSkwID(final BigDecimal codPortal, final BigDecimal codNovoPedido, final PerfilSkwType perfil, final String parametro) {
        this.codPortal = codPortal;
        this.codNovoPedido = codNovoPedido;
        this.perfil = perfil;
        this.parametro = parametro;
    }

    public static NovoPedidoProdutoPrecoDinamicoParametroSkwID with(final BigDecimal codPortal, final BigDecimal codNovoPedido, final PerfilSkwType perfil, final String parametro) {
        return new NovoPedidoProdutoPrecoDinamicoParametroSkwID(codPortal, codNovoPedido, perfil, parametro);
    }

    /**
     * The portal is taken from the new-order ID, so the key's portal always matches the order's
     * portal.
     */
    public static NovoPedidoProdutoPrecoDinamicoParametroSkwID from(final NovoPedidoProdutoPrecoDinamicoParametroID id) {
        final PortalID portalID = id.getNovoPedidoID().getPortalID();
        final NovoPedidoID novoPedidoID = id.getNovoPedidoID();
        final String parametro = id.getParametro();

        return new NovoPedidoProdutoPrecoDinamicoParametroSkwID(
                BigDecimalUtils.buildByString(portalID.getValue()), BigDecimalUtils.buildByString(novoPedidoID.getId()), PerfilSkwType.of(novoPedidoID.getPerfil()), parametro
        );
    }

    /**
     * Example: a stored portal 5 and order 10 become PortalID "5" and order ID "10", along with
     * the profile's type and the same parameter name.
     */
    public NovoPedidoProdutoPrecoDinamicoParametroID toIdentifier() {
        final PortalID portalID = PortalID.from(codPortal.toString());
        final NovoPedidoID novoPedidoID = NovoPedidoID.from(portalID, codNovoPedido.toString(), perfil.getType());

        return NovoPedidoProdutoPrecoDinamicoParametroID.with(novoPedidoID, this.parametro);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodNovoPedido() {
        return codNovoPedido;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public String getParametro() {
        return parametro;
    }
}
