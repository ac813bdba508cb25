/*
 * Converts table records (TabelaRegistro) into per-row output objects for the order list: from
 * reads each getter of one record into a new instance, and fromList does this for every record in
 * order, which NovoPedidoDadosListOutput and NovoPedidoDadosPageOutput use to build their items.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido;

import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class NovoPedidoDadoOutput {

  /**
   * Indices identify the row; they are the record's own sets, with no copy made here.
   */
  private final Set<TabelaRegistroIndice> indices;

  private final TabelaRegistroStatus status;

  private final Set<TabelaRegistroCampo> valores;

  private final Set<TabelaAcaoContextoType> acoesNativas;

  private final List<TabelaRegistroRelatorio> relatorios;

  private List<String> acoes;

  private NovoPedidoDadoOutput(
      final Set<TabelaRegistroIndice> indices,
      final TabelaRegistroStatus status,
      final Set<TabelaRegistroCampo> valores,
      final Set<TabelaAcaoContextoType> acoesNativas,
      final List<TabelaRegistroRelatorio> relatorios,
      final List<String> acoes) {

    this.indices = indices;
    this.status = status;
    this.valores = valores;
    this.acoesNativas = acoesNativas;
    this.relatorios = relatorios;
    this.acoes = acoes;
  }

  /**
   * Stores whatever the record's getters return, nulls included; a null registro throws
   * NullPointerException.
   */
  public static NovoPedidoDadoOutput from(final TabelaRegistro registro) {
    return new NovoPedidoDadoOutput(
        registro.getIndices(),
        registro.getStatus(),
        registro.getValores(),
        registro.getAcoesNativas(),
        registro.getRelatorios(),
        registro.getAcoes()
    );
  }

  /**
   * Returns a new ArrayList with one output per record in the list's order; an empty list gives an
   * empty result and a null list throws NullPointerException at the for loop.
   */
  public static List<NovoPedidoDadoOutput> fromList(final List<TabelaRegistro> registros) {
    List<NovoPedidoDadoOutput> registroOutputs = new ArrayList<>();
    for (TabelaRegistro registro : registros) {
      registroOutputs.add(NovoPedidoDadoOutput.from(registro));
    }
    return registroOutputs;
  }

  public Set<TabelaRegistroIndice> getIndices() {
    return indices;
  }

  public TabelaRegistroStatus getStatus() {
    return status;
  }

  public Set<TabelaRegistroCampo> getValores() {
    return valores;
  }

  public Set<TabelaAcaoContextoType> getAcoesNativas() {
    return acoesNativas;
  }

  public List<TabelaRegistroRelatorio> getRelatorios() {
    return relatorios;
  }

  public List<String> getAcoes() { return acoes; }
}
