/*
 * Shapes one order detail record for output: from takes indices, grouped values, native actions
 * and reports straight from TabelaRegistroDetalhe, while status comes in as a separate list so the
 * caller can supply it already sorted.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheAgrupamento;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheStatus;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;

import java.util.List;
import java.util.Set;

public class PedidoDetalheDadosOutput {

  private final Set<TabelaRegistroIndice> indices;

  /**
   * The detail use case supplies this sorted by ordem ascending, or null when the record had no
   * status.
   */
  private final List<TabelaDetalheStatus> status;

  /**
   * Grouped values (TabelaDetalheAgrupamento) rather than the flat field set that
   * NovoPedidoDadoOutput carries.
   */
  private final List<TabelaDetalheAgrupamento> valores;

  private final Set<TabelaAcaoContextoType> acoesNativas;

  private final List<TabelaRegistroRelatorio> relatorios;

  private PedidoDetalheDadosOutput(
      final Set<TabelaRegistroIndice> indices,
      final List<TabelaDetalheStatus> status,
      final List<TabelaDetalheAgrupamento> valores,
      final Set<TabelaAcaoContextoType> acoesNativas,
      final List<TabelaRegistroRelatorio> relatorios) {
    this.indices = indices;
    this.status = status;
    this.valores = valores;
    this.acoesNativas = acoesNativas;
    this.relatorios = relatorios;
  }

  /**
   * Ignores registro.getStatus(); a null registro throws NullPointerException.
   */
  public static PedidoDetalheDadosOutput from(
      final TabelaRegistroDetalhe registro,
      final List<TabelaDetalheStatus> status) {
    return new PedidoDetalheDadosOutput(
        registro.getIndices(),
        status,
        registro.getValores(),
        registro.getAcoesNativas(),
        registro.getRelatorios()
    );
  }

  public Set<TabelaRegistroIndice> getIndices() {
    return indices;
  }

  public List<TabelaDetalheStatus> getStatus() {
    return status;
  }

  public List<TabelaDetalheAgrupamento> getValores() {
    return valores;
  }

  public Set<TabelaAcaoContextoType> getAcoesNativas() {
    return acoesNativas;
  }

  public List<TabelaRegistroRelatorio> getRelatorios() {
    return relatorios;
  }

}
