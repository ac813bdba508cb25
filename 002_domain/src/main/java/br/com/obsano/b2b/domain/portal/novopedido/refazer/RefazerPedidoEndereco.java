/*
 * Holds an address for an existing order: its id, the address row as a TabelaRegistro, and a list
 * of NovoPedidoEnderecoReferencia entries. Outside code builds it only through from, because the
 * constructor is private.
 */
package br.com.obsano.b2b.domain.portal.novopedido.refazer;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.NovoPedidoEnderecoReferencia;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.util.List;

public class RefazerPedidoEndereco {

    private String id;
    private TabelaRegistro endereco;
    /**
     * This is a List, not a Set, so order and duplicates are kept exactly as passed to from.
     */
    private List<NovoPedidoEnderecoReferencia> camposFixos;

    private RefazerPedidoEndereco(
            final String id,
            final TabelaRegistro endereco,
            final List<NovoPedidoEnderecoReferencia> camposFixos) {

        this.id = id;
        this.endereco = endereco;
        this.camposFixos = camposFixos;
    }

    public static RefazerPedidoEndereco from(
            final String id,
            final TabelaRegistro endereco,
            final List<NovoPedidoEnderecoReferencia> camposFixos) {

        return new RefazerPedidoEndereco(id, endereco, camposFixos);
    }

    public String getId() {

        return this.id;
    }

    public List<NovoPedidoEnderecoReferencia> getCamposFixos() {

        return this.camposFixos;
    }

    public TabelaRegistro getEndereco() {

        return this.endereco;
    }
}
