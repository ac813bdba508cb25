/*
 * Builds the output for one negotiation type from the index and value sets of its underlying
 * record, plus its fixed-field references converted to output objects. fromList applies from to
 * each element in order. TabelaDadosTipoNegociacaoOutput calls fromList to fill its items.
 */
package br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NovoPedidoTipoNegociacaoOutput {

    private final Set<TabelaRegistroIndice> indices;
    private final Set<TabelaRegistroCampo> valores;
    private final List<NovoPedidoTipoNegociacaoReferenciaOutput> camposFixos;

    private NovoPedidoTipoNegociacaoOutput(Set<TabelaRegistroIndice> indices, Set<TabelaRegistroCampo> valores, List<NovoPedidoTipoNegociacaoReferenciaOutput> camposFixos) {
        this.indices = indices;
        this.valores = valores;
        this.camposFixos = camposFixos;
    }

    public static NovoPedidoTipoNegociacaoOutput from(NovoPedidoTipoNegociacao novoPedidoTipoNegociacao) {
        // The index and value sets are stored exactly as the domain getters return them. Only the
        // fixed-field list is converted, through
        // NovoPedidoTipoNegociacaoReferenciaOutput.fromList, so a null camposFixos list throws
        // NullPointerException inside that call.
        return new NovoPedidoTipoNegociacaoOutput(novoPedidoTipoNegociacao.getNegociacao().getIndices(), novoPedidoTipoNegociacao.getNegociacao().getValores(), NovoPedidoTipoNegociacaoReferenciaOutput.fromList(novoPedidoTipoNegociacao.getCamposFixos()));
    }

    public static List<NovoPedidoTipoNegociacaoOutput> fromList(List<NovoPedidoTipoNegociacao> novoPedidoTipoNegociacoes) {
        List<NovoPedidoTipoNegociacaoOutput> novoPedidoTipoNegociacaoOutputs = new ArrayList<>();

        // The result keeps the input order. A null list throws NullPointerException at this loop,
        // and an empty list yields an empty ArrayList.
        for (NovoPedidoTipoNegociacao novoPedidoTipoNegociacao : novoPedidoTipoNegociacoes) {
            novoPedidoTipoNegociacaoOutputs.add(NovoPedidoTipoNegociacaoOutput.from(novoPedidoTipoNegociacao));
        }

        return novoPedidoTipoNegociacaoOutputs;
    }

    public Set<TabelaRegistroIndice> getIndices() {
        return indices;
    }

    public Set<TabelaRegistroCampo> getValores() {
        return valores;
    }

    public List<NovoPedidoTipoNegociacaoReferenciaOutput> getCamposFixos() {
        return camposFixos;
    }
}
