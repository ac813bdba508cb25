/*
 * Product aggregate root keyed by a ProdutoID, with a private constructor and a description that
 * callers can only read.
 */
package br.com.obsano.b2b.domain.sankhya.produto;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Produto extends AggregateRoot<ProdutoID> {

    private String descricao;

    private Produto(ProdutoID produtoID) {
        super(produtoID);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getDescricao() {
        return descricao;
    }
}
