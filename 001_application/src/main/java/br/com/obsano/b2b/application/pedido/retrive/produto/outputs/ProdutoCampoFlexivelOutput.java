/*
 * Turns the flexible product fields of a new order into output pairs of field mapping and value,
 * keeping the input order. fromList runs each element through from, and a null list yields an
 * empty list instead of failing.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlexivel;

import java.util.ArrayList;
import java.util.List;

public class ProdutoCampoFlexivelOutput {
  private String mapeamentoCampo;
  private Object valor;

  private ProdutoCampoFlexivelOutput(String mapeamentoCampo, Object valor) {
    this.mapeamentoCampo = mapeamentoCampo;
    this.valor = valor;
  }

  public static ProdutoCampoFlexivelOutput from(String mapeamentoCampo, Object valor) {
    return new ProdutoCampoFlexivelOutput(mapeamentoCampo, valor);
  }

  /**
   * Builds a fresh ArrayList and reads getMapeamentoCampo and getValor from each element in turn,
   * so output positions match input positions: three fields give three outputs at the same
   * indexes.
   */
  public static List<ProdutoCampoFlexivelOutput> fromList(List<NovoPedidoProdutoFlexivel> flexiveis) {
    var produtoCampoFlexivelOutputs = new ArrayList<ProdutoCampoFlexivelOutput>();
    if (flexiveis == null) return produtoCampoFlexivelOutputs;
    for (NovoPedidoProdutoFlexivel novoPedidoProdutoFlexivel : flexiveis) {
      produtoCampoFlexivelOutputs.add(from(
        novoPedidoProdutoFlexivel.getMapeamentoCampo(),
        novoPedidoProdutoFlexivel.getValor()));
    }
    return produtoCampoFlexivelOutputs;
  }

  public String getMapeamentoCampo() {
    return mapeamentoCampo;
  }

  public Object getValor() {
    return valor;
  }
}
