/*
 * Packs a VitrineProduto into the output for a showcase product, reusing the new-order product
 * outputs for units, items, fixed reference fields and flexible fields. from builds one output by
 * converting each domain list through the matching fromList. Indices and values come straight from
 * the wrapped product's table record sets without conversion. fromList applies from to each
 * product in turn.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoFlexOutput;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoItemOutput;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoReferenciaOutput;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.NovoPedidoProdutoUnidadeOutput;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineProduto;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All fields are final and assigned once in the private constructor, so an instance's references
 * never change after from returns.
 */
public class VitrineProdutoOutput {

    /**
     * Holds the domain TabelaRegistroIndice set itself, unlike the list fields, which hold output
     * types.
     */
    private final Set<TabelaRegistroIndice> indices;
    private final String unidadePadrao;
    private final List<NovoPedidoProdutoUnidadeOutput> unidades;
    private final Set<TabelaRegistroCampo> valores;
    private final List<NovoPedidoProdutoItemOutput> items;
    /**
     * Filled from the product's referencias, so the name differs from the domain getter it comes
     * from; camposFlexiveis likewise comes from getFlexiveis.
     */
    private final List<NovoPedidoProdutoReferenciaOutput> camposFixos;
    private final List<NovoPedidoProdutoFlexOutput> camposFlexiveis;

    private VitrineProdutoOutput(Set<TabelaRegistroIndice> indices,
                                 String unidadePadrao,
                                 List<NovoPedidoProdutoUnidadeOutput> unidades,
                                 Set<TabelaRegistroCampo> valores,
                                 List<NovoPedidoProdutoItemOutput> items,
                                 List<NovoPedidoProdutoReferenciaOutput> camposFixos,
                                 List<NovoPedidoProdutoFlexOutput> camposFlexiveis) {
        this.indices = indices;
        this.unidadePadrao = unidadePadrao;
        this.unidades = unidades;
        this.valores = valores;
        this.items = items;
        this.camposFixos = camposFixos;
        this.camposFlexiveis = camposFlexiveis;
    }

    /**
     * getProduto is read twice, first for indices and then for valores. A null product throws
     * NullPointerException before any list is converted.
     */
    public static VitrineProdutoOutput from(VitrineProduto vitrineProduto) {
        return new VitrineProdutoOutput(
                vitrineProduto.getProduto().getIndices(),
                vitrineProduto.getUnidadePadrao(),
                NovoPedidoProdutoUnidadeOutput.fromList(vitrineProduto.getUnidades()),
                vitrineProduto.getProduto().getValores(),
                NovoPedidoProdutoItemOutput.fromList(vitrineProduto.getItems()),
                NovoPedidoProdutoReferenciaOutput.fromList(vitrineProduto.getReferencias()),
                NovoPedidoProdutoFlexOutput.fromList(vitrineProduto.getFlexiveis()));
    }

    /**
     * Preserves input order and returns a new ArrayList. An empty list gives an empty result, and
     * a null list throws NullPointerException in the loop.
     */
    public static List<VitrineProdutoOutput> fromList(List<VitrineProduto> vitrineProdutos) {
        List<VitrineProdutoOutput> vitrineProdutoOutputs = new ArrayList<>();
        for (VitrineProduto vitrineProduto : vitrineProdutos) {
            vitrineProdutoOutputs.add(from(vitrineProduto));
        }
        return vitrineProdutoOutputs;
    }

    public Set<TabelaRegistroIndice> getIndices() {
        return indices;
    }

    public String getUnidadePadrao() {
        return unidadePadrao;
    }

    public List<NovoPedidoProdutoUnidadeOutput> getUnidades() {
        return unidades;
    }

    public Set<TabelaRegistroCampo> getValores() {
        return valores;
    }

    public List<NovoPedidoProdutoItemOutput> getItems() {
        return items;
    }

    public List<NovoPedidoProdutoReferenciaOutput> getCamposFixos() {
        return camposFixos;
    }

    public List<NovoPedidoProdutoFlexOutput> getCamposFlexiveis() {
        return camposFlexiveis;
    }
}
