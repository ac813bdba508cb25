/*
 * Holds one value of a product project: an id, a description, a value of any type, and the
 * NovoPedidoProjetoCampoFixoReferenciaType it is tagged with (QUANTIDADE, LARGURA, ALTURA or
 * COMPRIMENTO). Outside code builds it only through with, because the constructor is private.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.projeto;

import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.types.NovoPedidoProjetoCampoFixoReferenciaType;

public class NovoPedidoProdutoProjetoValor {

    private String id;
    private String descricao;
    /**
     * Typed as Object, so readers must check and cast the runtime type themselves; the class
     * imposes no type.
     */
    private Object valor;
    private NovoPedidoProjetoCampoFixoReferenciaType referencia;

    private NovoPedidoProdutoProjetoValor(
            final String id,
            final String descricao,
            final Object valor,
            final NovoPedidoProjetoCampoFixoReferenciaType referencia) {

        this.id = id;
        this.descricao = descricao;
        this.valor = valor;
        this.referencia = referencia;
    }

    /**
     * Accepts any arguments, nulls included, and passes them to the private constructor unchanged.
     */
    public static NovoPedidoProdutoProjetoValor with(
            final String id,
            final String descricao,
            final Object valor,
            final NovoPedidoProjetoCampoFixoReferenciaType referencia) {

        return new NovoPedidoProdutoProjetoValor(id, descricao, valor, referencia);
    }

    public String getId() {

        return this.id;
    }

    public String getDescricao() {

        return this.descricao;
    }

    public Object getValor() {

        return this.valor;
    }

    public NovoPedidoProjetoCampoFixoReferenciaType getReferencia() {

        return this.referencia;
    }
}
