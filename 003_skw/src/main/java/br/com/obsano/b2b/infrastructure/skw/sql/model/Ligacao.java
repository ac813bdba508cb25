/*
 * Describes a join from a column of the main table to another table instance, with the column to
 * display. The set of column pairs linking the two sides is set separately through setCampos and
 * stays null until then. Instances come only from the static with factory.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.model;

import java.util.Set;

public class Ligacao {

  private String campoTabela;
  private String instanciaTo;
  private String tabelaTo;
  private String campoApresentacao;
  private Set<LigacaoCampo> campos;

  private Ligacao(String campoTabela, String instanciaTo, String tabelaTo,
      String campoApresentacao) {
    this.campoTabela = campoTabela;
    this.instanciaTo = instanciaTo;
    this.tabelaTo = tabelaTo;
    this.campoApresentacao = campoApresentacao;
  }

  public static Ligacao with(String campoTabela, String instanciaTo, String tabelaTo,
      String campoApresentacao) {
    return new Ligacao(campoTabela, instanciaTo, tabelaTo, campoApresentacao);
  }

  public String getCampoTabela() {
    return this.campoTabela;
  }

  public String getInstanciaTo() {
    return instanciaTo;
  }

  public String getTabelaTo() {
    return tabelaTo;
  }

  public String getCampoApresentacao() {
    return campoApresentacao;
  }

  public Set<LigacaoCampo> getCampos() {
    return campos;
  }

  public void setCampos(Set<LigacaoCampo> campos) {
    this.campos = campos;
  }

}
