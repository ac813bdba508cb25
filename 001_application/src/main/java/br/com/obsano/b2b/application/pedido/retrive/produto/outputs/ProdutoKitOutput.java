/*
 * Wraps the components of a product kit, each turned into a ProdutoItemKitOutput. from returns
 * null for a null kit. Otherwise it always yields a component set, which is empty when the kit's
 * components are null.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoKit;

import java.util.Set;

public class ProdutoKitOutput {
  private Set<ProdutoItemKitOutput> componentes;

  private ProdutoKitOutput(Set<ProdutoItemKitOutput> componentes) {
    this.componentes = componentes;
  }

  public static ProdutoKitOutput from(ProdutoKit kit) {
    if (kit == null) return null;
    return with(ProdutoItemKitOutput.from(kit.getComponentes()));
  }

  public static ProdutoKitOutput with(Set<ProdutoItemKitOutput> componentes) {
    return new ProdutoKitOutput(componentes);
  }

  public Set<ProdutoItemKitOutput> getComponentes() {
    return componentes;
  }
}
