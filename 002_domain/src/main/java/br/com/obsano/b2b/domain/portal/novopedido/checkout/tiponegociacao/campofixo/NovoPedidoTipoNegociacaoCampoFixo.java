/*
 * Holds the mapeamentoCampo string under a NovoPedidoTipoNegociacaoCampoFixoID key, in the same
 * shape as NovoPedidoEnderecoCampoFixo. The private constructor makes from the only way in, and
 * the gateway in this package returns instances by key.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class NovoPedidoTipoNegociacaoCampoFixo extends AggregateRoot<NovoPedidoTipoNegociacaoCampoFixoID> {

    /**
     * Stored as given with no check and never reassigned after construction.
     */
    private String mapeamentoCampo;

    private NovoPedidoTipoNegociacaoCampoFixo(final NovoPedidoTipoNegociacaoCampoFixoID id,
                                              final String mapeamentoCampo) {
        super(id);
        this.mapeamentoCampo = mapeamentoCampo;
    }

    public static NovoPedidoTipoNegociacaoCampoFixo from(final NovoPedidoTipoNegociacaoCampoFixoID id,
                                                         final String mapeamentoCampo) {
        return new NovoPedidoTipoNegociacaoCampoFixo(id, mapeamentoCampo);
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }

    @Override
    public void validate(ValidationHandler handler) {

    }
}
