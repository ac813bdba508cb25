/*
 * Presents one summary line of a saved order: ID, description, mask, value, group and ordering
 * key. fromSet turns a set of summaries into outputs sorted by their ordering key. A null input
 * gives an empty set.
 */
package br.com.obsano.b2b.application.pedido.retrive.save;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResumo;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

public class SalvarPedidoResumoOutput {

  private String id;

  private String descricao;

  private TabelaCampoMascaraType mascara;

  private Object valor;

  private String grupo;

  private BigDecimal ordem;

  private SalvarPedidoResumoOutput(
    String id,
    String descricao,
    TabelaCampoMascaraType mascara,
    Object valor,
    String grupo,
    BigDecimal ordem
  ) {
    this.id = id;
    this.descricao = descricao;
    this.mascara = mascara;
    this.valor = valor;
    this.grupo = grupo;
    this.ordem = ordem;
  }

  /**
   * The output ID is the summary ID's field mapping, not the summary ID object itself.
   */
  public static SalvarPedidoResumoOutput from(SalvarPedidoResumo resumo) {
    return new SalvarPedidoResumoOutput(
      resumo.getId().getMapeamentoCampo(),
      resumo.getDescricao(),
      resumo.getMascara(),
      resumo.getValor(),
      resumo.getGrupo(),
      resumo.getOrdem()
    );
  }

  public static Set<SalvarPedidoResumoOutput> fromSet(
    Set<SalvarPedidoResumo> resumos
  ) {
    // A LinkedHashSet keeps the sorted order when callers iterate the result.
    Set<SalvarPedidoResumoOutput> resumoOutputs = new LinkedHashSet<>();
    if (resumos == null) {
      return resumoOutputs;
    }
    // Sorts by the ordering key converted to int; for example, keys 3, 1 and 2 produce outputs in
    // the order 1, 2, 3.
    resumos
      .stream()
      .sorted(
        Comparator.comparingInt(i -> BigDecimalUtils.parseInt(i.getOrdem()))
      )
      .forEach(resumo -> resumoOutputs.add(from(resumo)));
    return resumoOutputs;
  }

  public String getId() {
    return id;
  }

  public String getDescricao() {
    return descricao;
  }

  public TabelaCampoMascaraType getMascara() {
    return mascara;
  }

  public Object getValor() {
    return valor;
  }

  public String getGrupo() {
    return grupo;
  }

  public BigDecimal getOrdem() {
    return ordem;
  }
}
