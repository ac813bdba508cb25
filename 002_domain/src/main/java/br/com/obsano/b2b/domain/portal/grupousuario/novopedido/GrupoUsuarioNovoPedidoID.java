/*
 * Composite key of a user group ID and a BigDecimal new-order code, both required at construction.
 */
package br.com.obsano.b2b.domain.portal.grupousuario.novopedido;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuarioID;

import java.math.BigDecimal;
import java.util.Objects;

public class GrupoUsuarioNovoPedidoID extends Identifier {
    private GrupoUsuarioID grupoUsuarioID;
    /**
     * BigDecimal keeps scale, so codes read as 1 and 1.0 are unequal under BigDecimal.equals even
     * though compareTo returns 0.
     */
    private BigDecimal codNovoPedido;

    /**
     * Either null argument throws NullPointerException, so every instance holds both parts.
     */
    private GrupoUsuarioNovoPedidoID(GrupoUsuarioID grupoUsuarioID, BigDecimal codNovoPedido) {
        Objects.requireNonNull(grupoUsuarioID);
        Objects.requireNonNull(codNovoPedido);

        this.grupoUsuarioID = grupoUsuarioID;
        this.codNovoPedido = codNovoPedido;
    }

    public static GrupoUsuarioNovoPedidoID from(GrupoUsuarioID grupoUsuarioID, BigDecimal codNovoPedido) {
        return new GrupoUsuarioNovoPedidoID(grupoUsuarioID, codNovoPedido);
    }

    public GrupoUsuarioID getGrupoUsuarioID() {
        return grupoUsuarioID;
    }

    public BigDecimal getCodNovoPedido() {
        return codNovoPedido;
    }
}
