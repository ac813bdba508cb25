/*
 * Read-only view of a record's detail: indices, status, grouped values, native actions and
 * reports. The from factory copies four of these references straight from a TabelaRegistroDetalhe
 * and takes status as a separate argument. This lets the caller pass a transformed list, such as
 * the sorted one built by the detail use case.
 */
package br.com.obsano.b2b.application.tabela.registro.detalhe.retrive.get;

import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheAgrupamento;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaDetalheStatus;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;

import java.util.List;
import java.util.Set;

public class TabelaDetalheDadoOutput {

  /**
   * All fields are final and set once in the constructor. The collections are kept by reference,
   * so later changes to the source detail's collections show through here.
   */
  private final Set<TabelaRegistroIndice> indices;
  private final List<TabelaDetalheStatus> status;
  private final List<TabelaDetalheAgrupamento> valores;

  private final Set<TabelaAcaoContextoType> acoesNativas;

  private final List<TabelaRegistroRelatorio> relatorios;

  private TabelaDetalheDadoOutput(Set<TabelaRegistroIndice> indices,
      List<TabelaDetalheStatus> status,
      List<TabelaDetalheAgrupamento> valores,
      Set<TabelaAcaoContextoType> acoesNativas,
      List<TabelaRegistroRelatorio> relatorios) {
    this.indices = indices;
    this.status = status;
    this.valores = valores;
    this.acoesNativas = acoesNativas;
    this.relatorios = relatorios;
  }

  public static TabelaDetalheDadoOutput from(TabelaRegistroDetalhe registro,
      List<TabelaDetalheStatus> status) {
    // registro must not be null, since its getters are called directly. Its own status is ignored
    // in favour of the status argument.
    return new TabelaDetalheDadoOutput(registro.getIndices(), status,
        registro.getValores(), registro.getAcoesNativas(),
        registro.getRelatorios());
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
