/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.exceptions;

public class InformacaoFinderNativeSQLException extends Exception {

  private static final long serialVersionUID = 1L;

  public InformacaoFinderNativeSQLException(String mensagem) {
    super(mensagem);
  }
}
