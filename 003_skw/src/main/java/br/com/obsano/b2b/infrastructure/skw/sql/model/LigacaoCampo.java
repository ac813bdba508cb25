/*
 * Immutable pair naming a source column and a target column of a join, built only through the
 * static with factory.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.model;

public class LigacaoCampo {

  private String campoFrom;
  private String campoTo;

  private LigacaoCampo(String campoFrom, String campoTo) {
    this.campoFrom = campoFrom;
    this.campoTo = campoTo;
  }

  public static LigacaoCampo with(String campoFrom, String campoTo) {
    return new LigacaoCampo(campoFrom, campoTo);
  }

  public String getCampoFrom() {
    return campoFrom;
  }

  public String getCampoTo() {
    return campoTo;
  }

}
