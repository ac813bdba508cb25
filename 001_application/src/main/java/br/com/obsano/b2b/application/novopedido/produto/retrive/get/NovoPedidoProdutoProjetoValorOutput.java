/*
 * Converts a project's value entries into output form, each holding an id, a description, an
 * untyped valor and a reference type from the project fixed-field enum. fromSet is the entry point
 * used by NovoPedidoProdutoProjetoOutput, and it delegates each element to from.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;
import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.types.NovoPedidoProjetoCampoFixoReferenciaType;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProdutoProjetoValorOutput {
    private String id;
    private String descricao;
    /**
     * Held as Object, so whatever value kind the domain entry carries passes through without
     * conversion.
     */
    private Object valor;
    private NovoPedidoProjetoCampoFixoReferenciaType referencia;

    private NovoPedidoProdutoProjetoValorOutput(
            String id,
            String descricao,
            Object valor,
            NovoPedidoProjetoCampoFixoReferenciaType referencia
    ) {
        this.id = id;
        this.descricao = descricao;
        this.valor = valor;
        this.referencia = referencia;
    }

    public static NovoPedidoProdutoProjetoValorOutput from(final NovoPedidoProdutoProjetoValor novoPedidoProdutoProjetoValor) {
        return new NovoPedidoProdutoProjetoValorOutput(
                novoPedidoProdutoProjetoValor.getId(),
                novoPedidoProdutoProjetoValor.getDescricao(),
                novoPedidoProdutoProjetoValor.getValor(),
                novoPedidoProdutoProjetoValor.getReferencia()
        );
    }

    /**
     * Always returns a new HashSet, which is empty when the input is null or empty. This class
     * does not override equals or hashCode, so elements compare by identity and each input yields
     * its own entry; three inputs give three outputs. HashSet gives no defined iteration order.
     */
    public static Set<NovoPedidoProdutoProjetoValorOutput> fromSet(
            final Set<NovoPedidoProdutoProjetoValor> novoPedidoProdutoProjetoValors
    ) {
        final Set<NovoPedidoProdutoProjetoValorOutput> novoPedidoProdutoProjetoValorOutputs = new HashSet<>();

        if (novoPedidoProdutoProjetoValors == null) {
            return novoPedidoProdutoProjetoValorOutputs;
        }

        for (final NovoPedidoProdutoProjetoValor novoPedidoProdutoProjetoValor : novoPedidoProdutoProjetoValors) {
            novoPedidoProdutoProjetoValorOutputs.add(from(novoPedidoProdutoProjetoValor));
        }

        return novoPedidoProdutoProjetoValorOutputs;
    }

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public Object getValor() {
        return valor;
    }

    public NovoPedidoProjetoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }
}
