/*
 * Describes an image field for output as a field name, a set of table-record indices and an
 * instance string, created through the with factory and read through getters. The nested Indice
 * type holds an order, a field name and a numeric value in the same way. The outer class stores
 * TabelaRegistroIndice values, not Indice, so the two are not linked by the shown code.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;

import java.util.Set;

public class CampoImagemOutput {

  private String campo;

  /**
   * Stored as passed, with no copy and no null check.
   */
  private Set<TabelaRegistroIndice> indices;

  private String instancia;

  private CampoImagemOutput(
      final String campo,
      final Set<TabelaRegistroIndice> indices,
      final String instancia) {

    this.campo = campo;
    this.indices = indices;
    this.instancia = instancia;
  }

  public static CampoImagemOutput with(
      String campo, Set<TabelaRegistroIndice> indices, String instancia) {

    return new CampoImagemOutput(campo, indices, instancia);
  }

  /**
   * Fixed once built: its fields are private with getters only, and the private constructor forces
   * creation through with.
   */
  public static class Indice {

    private int ordem;

    private String nomeCampo;

    private long valor;

    private Indice(final int ordem, final String nomeCampo, final long valor) {

      this.ordem = ordem;
      this.nomeCampo = nomeCampo;
      this.valor = valor;
    }

    public static Indice with(final int ordem, final String nomeCampo, final long valor) {
      return new Indice(ordem, nomeCampo, valor);
    }

    public int getOrdem() {
      return ordem;
    }

    public String getNomeCampo() {
      return nomeCampo;
    }

    public long getValor() {
      return valor;
    }
  }

  public String getCampo() {
    return campo;
  }

  public Set<TabelaRegistroIndice> getIndices() {
    return indices;
  }

  public String getInstancia() {
    return instancia;
  }
}
