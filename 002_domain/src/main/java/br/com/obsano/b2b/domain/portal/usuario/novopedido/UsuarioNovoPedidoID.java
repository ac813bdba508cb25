/*
 * Composite identifier made of the owning portal user and a BigDecimal code. Both parts are
 * required and set only once, in the private constructor.
 */
package br.com.obsano.b2b.domain.portal.usuario.novopedido;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;
import java.util.Objects;

public class UsuarioNovoPedidoID extends Identifier {
    private PortalUsuarioID usuarioID;
    private BigDecimal codNovoPedido;

    /**
     * A null for either part throws NullPointerException. The code is stored exactly as given,
     * scale included, so 5 and 5.0 are kept as different BigDecimal values.
     */
    private UsuarioNovoPedidoID(PortalUsuarioID usuarioID, BigDecimal codNovoPedido) {
        Objects.requireNonNull(usuarioID);
        Objects.requireNonNull(codNovoPedido);

        this.usuarioID = usuarioID;
        this.codNovoPedido = codNovoPedido;
    }

    public static UsuarioNovoPedidoID from(PortalUsuarioID usuarioID, BigDecimal codNovoPedido) {
        return new UsuarioNovoPedidoID(usuarioID, codNovoPedido);
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }

    public BigDecimal getCodNovoPedido() {
        return codNovoPedido;
    }
}
