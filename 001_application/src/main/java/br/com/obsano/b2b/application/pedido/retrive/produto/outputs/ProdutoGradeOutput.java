/*
 * Carries a product grade's two descriptions and its set of columns to the output layer. from maps
 * null to null, so ProdutoOutput can pass an absent grade straight through.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.outputs;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGrade;

import java.util.Set;

public class ProdutoGradeOutput {
  private String descricaoV1;
  private String descricaoV2;
  private Set<ProdutoGrade.ProdutoGradeColuna> variacoes;

  public ProdutoGradeOutput(String descricaoV1, String descricaoV2, Set<ProdutoGrade.ProdutoGradeColuna> variacoes) {
    this.descricaoV1 = descricaoV1;
    this.descricaoV2 = descricaoV2;
    this.variacoes = variacoes;
  }

  public static ProdutoGradeOutput from(ProdutoGrade grade) {
    if (grade == null) return null;
    // The set from getVariacoes is stored as it is, and its ProdutoGradeColuna elements stay
    // domain objects rather than output types.
    return new ProdutoGradeOutput(grade.getDescricaoV1(), grade.getDescricaoV2(), grade.getVariacoes());
  }

  public String getDescricaoV1() {
    return descricaoV1;
  }

  public String getDescricaoV2() {
    return descricaoV2;
  }

  public Set<ProdutoGrade.ProdutoGradeColuna> getVariacoes() {
    return variacoes;
  }
}
