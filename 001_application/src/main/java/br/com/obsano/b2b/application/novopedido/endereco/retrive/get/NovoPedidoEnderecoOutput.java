/*
 * Flattens NovoPedidoEndereco domain objects into output objects. The indices and values come from
 * the wrapped endereco record, the fixed fields are converted through
 * NovoPedidoEnderecoReferenciaOutput.fromList, and fromList maps a whole list while keeping its
 * order.
 */
package br.com.obsano.b2b.application.novopedido.endereco.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.NovoPedidoEndereco;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NovoPedidoEnderecoOutput {

    private final Set<TabelaRegistroIndice> indices;
    private final Set<TabelaRegistroCampo> valores;
    private final List<NovoPedidoEnderecoReferenciaOutput> camposFixos;

    private NovoPedidoEnderecoOutput(Set<TabelaRegistroIndice> indices, Set<TabelaRegistroCampo> valores, List<NovoPedidoEnderecoReferenciaOutput> camposFixos) {
        // Both sets are stored exactly as returned by getEndereco(); no copy is made here.
        this.indices = indices;
        this.valores = valores;
        this.camposFixos = camposFixos;
    }

    public static NovoPedidoEnderecoOutput from(final NovoPedidoEndereco novoPedidoEndereco) {
        return new NovoPedidoEnderecoOutput(
            novoPedidoEndereco.getEndereco().getIndices(),
            novoPedidoEndereco.getEndereco().getValores(),
            NovoPedidoEnderecoReferenciaOutput.fromList(novoPedidoEndereco.getCamposFixos())
        );
    }

    /**
     * There is no null guard here, unlike NovoPedidoEnderecoCampoFixoOutput.fromSet, so a null
     * list throws NullPointerException at the loop. An empty list yields an empty ArrayList.
     */
    public static List<NovoPedidoEnderecoOutput> fromList(final List<NovoPedidoEndereco> novoPedidoEnderecos) {
        List<NovoPedidoEnderecoOutput> novoPedidoEnderecoOutputs = new ArrayList<>();

        for (final var novoPedidoEndereco : novoPedidoEnderecos) {
            novoPedidoEnderecoOutputs.add(NovoPedidoEnderecoOutput.from(novoPedidoEndereco));
        }

        return novoPedidoEnderecoOutputs;
    }

    public Set<TabelaRegistroIndice> getIndices() { return indices; }

    public Set<TabelaRegistroCampo> getValores() { return valores; }

    public List<NovoPedidoEnderecoReferenciaOutput> getCamposFixos() { return camposFixos; }
}
