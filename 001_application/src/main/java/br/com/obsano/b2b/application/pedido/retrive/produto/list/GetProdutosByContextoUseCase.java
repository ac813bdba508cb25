/*
 * Abstract entry point for the paged product list: a GetProdutoCommand plus page and size in, a
 * TabelaDadosProdutosOutput out.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.list;

import br.com.obsano.b2b.application.PageUseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.GetProdutoCommand;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.TabelaDadosProdutosOutput;

public abstract class GetProdutosByContextoUseCase extends PageUseCase<GetProdutoCommand, TabelaDadosProdutosOutput> {
}
