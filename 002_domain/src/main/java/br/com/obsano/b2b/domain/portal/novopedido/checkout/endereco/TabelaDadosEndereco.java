/*
 * Extends the generic paged table data with address rows and two boolean flags, exibeRetirarLocal
 * and existEnderecoParceiro. The paging state (screen id, current page, page size, total) and the
 * rows go to the TabelaDados constructor, so how they are handled is decided there. This class
 * only adds the two flags and read-only access to them.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

import java.math.BigDecimal;
import java.util.List;

public class TabelaDadosEndereco extends TabelaDados<NovoPedidoEndereco> {

    private boolean exibeRetirarLocal;

    private boolean existEnderecoParceiro;

    /**
     * Protected rather than private, so subclasses can still call it; the paging values and rows
     * go to super first, as Java requires, and only then are the flags set.
     */
    protected TabelaDadosEndereco(final String telaID,
                                  final int currentPage,
                                  final int perPage,
                                  final BigDecimal total,
                                  final List<NovoPedidoEndereco> items,
                                  final boolean exibeRetirarLocal,
                                  final boolean existEnderecoParceiro) {
        super(telaID, currentPage, perPage, total, items);
        this.exibeRetirarLocal = exibeRetirarLocal;
        this.existEnderecoParceiro = existEnderecoParceiro;
    }

    /**
     * Argument order matches the constructor exactly; the two booleans sit last and share a type,
     * so swapping them would compile and silently invert both flags.
     */
    public static TabelaDadosEndereco with(final String telaID,
                                           final int currentPage,
                                           final int perPage,
                                           final BigDecimal total,
                                           final List<NovoPedidoEndereco> items,
                                           final boolean exibeRetirarLocal,
                                           final boolean existEnderecoParceiro) {
        return new TabelaDadosEndereco(telaID, currentPage, perPage, total, items, exibeRetirarLocal, existEnderecoParceiro);
    }

    public boolean isExibeRetirarLocal() {
        return this.exibeRetirarLocal;
    }

    public boolean isExistEnderecoParceiro() {
        return this.existEnderecoParceiro;
    }
}
