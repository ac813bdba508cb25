/*
 * Turns a product's fixed-field references into pairs of a reference type and an untyped value,
 * which NovoPedidoProdutoOutput exposes as camposFixos.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixoReferenciaType;

import java.util.ArrayList;
import java.util.List;

public class NovoPedidoProdutoReferenciaOutput {
    /**
     * Uses the product-level NovoPedidoProdutoCampoFixoReferenciaType, which is a different type
     * from the project-level one used in NovoPedidoProdutoProjetoValorOutput.
     */
    private NovoPedidoProdutoCampoFixoReferenciaType referencia;
    private Object valor;

    private NovoPedidoProdutoReferenciaOutput(NovoPedidoProdutoCampoFixoReferenciaType referencia, Object valor) {
        this.referencia = referencia;
        this.valor = valor;
    }

    public static NovoPedidoProdutoReferenciaOutput from(final NovoPedidoProdutoReferencia referencia) {
        return new NovoPedidoProdutoReferenciaOutput(
                referencia.getReferencia(),
                referencia.getValor()
        );
    }

    /**
     * A null list gives an empty ArrayList, so camposFixos is never null. Otherwise order and size
     * follow the input, one output per reference.
     */
    public static List<NovoPedidoProdutoReferenciaOutput> fromList(
            final List<NovoPedidoProdutoReferencia> referencias
    ) {
        final List<NovoPedidoProdutoReferenciaOutput> novoPedidoProdutoReferenciaOutputs = new ArrayList<>();

        if (referencias == null) {
            return novoPedidoProdutoReferenciaOutputs;
        }

        for (final NovoPedidoProdutoReferencia novoPedidoProdutoReferencia : referencias) {
            novoPedidoProdutoReferenciaOutputs.add(from(novoPedidoProdutoReferencia));
        }

        return novoPedidoProdutoReferenciaOutputs;
    }

    public NovoPedidoProdutoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }

    public Object getValor() {
        return valor;
    }
}
