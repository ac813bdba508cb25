/*
 * Output form of one generated order: id, total, negotiation type id, address id, cart items and
 * value summary. The two nested sets are mapped by their own output classes. Both create use cases
 * call fromSet on the gateway result, fromSet calls from for each order, and from calls the item
 * and summary mappers.
 */
package br.com.obsano.b2b.application.novopedido.retrive.create;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class NovoPedidoGeradoOutput {

    private String id;

    private BigDecimal total;

    private String tipoNegociacaoID;

    private String enderecoID;

    private Set<NovoPedidoCarrinhoItemOutput> items;

    private Set<NovoPedidoResumoValorOutput> resumo;

    private NovoPedidoGeradoOutput(String id, BigDecimal total, String tipoNegociacaoID, String enderecoID,
                                   Set<NovoPedidoCarrinhoItemOutput> items, Set<NovoPedidoResumoValorOutput> resumo) {
        this.id = id;
        this.total = total;
        this.tipoNegociacaoID = tipoNegociacaoID;
        this.enderecoID = enderecoID;
        this.items = items;
        this.resumo = resumo;
    }

    /**
     * Items come back in an unordered HashSet, while the summary keeps its ordem sort, because the
     * two nested mappers build different set types. A null summary becomes an empty set, but the
     * item set must be non-null.
     */
    public static NovoPedidoGeradoOutput from(NovoPedidoGerado novoPedidoGerado) {
        return new NovoPedidoGeradoOutput(novoPedidoGerado.getId(), novoPedidoGerado.getTotal(),
                novoPedidoGerado.getTipoNegociacaoID(), novoPedidoGerado.getEnderecoID(),
                NovoPedidoCarrinhoItemOutput.fromSet(novoPedidoGerado.getItems()),
                NovoPedidoResumoValorOutput.fromSet(novoPedidoGerado.getResumo()));
    }

    /**
     * The input must be non-null. Each order yields one output, and since equals is not overridden
     * here, entries are kept even when their values match. Result order is unspecified.
     */
    public static Set<NovoPedidoGeradoOutput> fromSet(Set<NovoPedidoGerado> novoPedidoGerados) {
        Set<NovoPedidoGeradoOutput> novoPedidoGeradoOutputs = new HashSet<>();
        for (NovoPedidoGerado novoPedidoGerado : novoPedidoGerados) {
            novoPedidoGeradoOutputs.add(from(novoPedidoGerado));
        }
        return novoPedidoGeradoOutputs;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getTipoNegociacaoID() {
        return tipoNegociacaoID;
    }

    public String getEnderecoID() {
        return enderecoID;
    }

    public Set<NovoPedidoCarrinhoItemOutput> getItems() {
        return items;
    }

    public Set<NovoPedidoResumoValorOutput> getResumo() {
        return resumo;
    }

}
