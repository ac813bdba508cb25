/*
 * Copies the key and value of each table context argument into a read-only output object. fromSet
 * converts a whole set and treats a null input as empty. Since equals and hashCode are not
 * overridden here, outputs compare by identity, so the returned set holds one entry per input
 * element.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;

import java.util.HashSet;
import java.util.Set;

public class ArgumentoContextoOutput {
  private String chave;
  private Object valor;

  private ArgumentoContextoOutput(String chave, Object valor) {
    this.chave = chave;
    this.valor = valor;
  }

  public static ArgumentoContextoOutput from(TabelaArgumentoContexto argumentoContexto) {
    return new ArgumentoContextoOutput(argumentoContexto.getChave(), argumentoContexto.getValor());
  }

  /**
   * Returns a new, mutable HashSet. A null set gives an empty result, but a null element inside
   * the set would throw in from when getChave is called on it.
   */
  public static Set<ArgumentoContextoOutput> fromSet(Set<TabelaArgumentoContexto> argumentoContextos) {
    var argumentoContextoOutputs = new HashSet<ArgumentoContextoOutput>();
    if (argumentoContextos == null) return argumentoContextoOutputs;
    argumentoContextos.stream()
      .forEach(argumentoContexto -> argumentoContextoOutputs.add(from(argumentoContexto)));
    return argumentoContextoOutputs;
  }

  public String getChave() {
    return chave;
  }

  public Object getValor() {
    return valor;
  }
}
