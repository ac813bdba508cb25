/*
 * Holds one string, mapeamentoCampo, under a NovoPedidoEnderecoCampoFixoID key. The private
 * constructor makes the static from factory the only way to build one, and the gateway in this
 * package returns instances by that key. There are no setters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class NovoPedidoEnderecoCampoFixo extends AggregateRoot<NovoPedidoEnderecoCampoFixoID> {

    /**
     * Neither from nor the constructor checks this value, so null or empty strings are stored as
     * given.
     */
    private String mapeamentoCampo;

    private NovoPedidoEnderecoCampoFixo(final NovoPedidoEnderecoCampoFixoID id,
                                        final String mapeamentoCampo) {
        super(id);
        this.mapeamentoCampo = mapeamentoCampo;
    }

    public static NovoPedidoEnderecoCampoFixo from(final NovoPedidoEnderecoCampoFixoID id,
                                                   final String mapeamentoCampo) {
        return new NovoPedidoEnderecoCampoFixo(id, mapeamentoCampo);
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }

    @Override
    public void validate(ValidationHandler handler) {}
}
