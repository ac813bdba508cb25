/*
 * Wraps one address row, taken from a generic table record, together with a list of fixed-field
 * references, each pairing a reference type with a value. Both are stored as given through from
 * and exposed through getters, with no copy and no null check.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco;

import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.util.List;

public class NovoPedidoEndereco {

    private TabelaRegistro endereco;

    private List<NovoPedidoEnderecoReferencia> camposFixos;

    private NovoPedidoEndereco(final TabelaRegistro endereco,
                               final List<NovoPedidoEnderecoReferencia> camposFixos) {
        this.endereco = endereco;
        this.camposFixos = camposFixos;
    }

    public static NovoPedidoEndereco from(final TabelaRegistro endereco,
                                          final List<NovoPedidoEnderecoReferencia> camposFixos) {
        return new NovoPedidoEndereco(endereco, camposFixos);
    }

    public TabelaRegistro getEndereco() {
        return this.endereco;
    }

    public List<NovoPedidoEnderecoReferencia> getCamposFixos() {
        return this.camposFixos;
    }
}
