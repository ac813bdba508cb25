/*
 * Holds a product code and an adicionar flag, both as strings; the class declares no constructor
 * or setters, so only its getters are exposed.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.models;

import java.io.Serializable;

/**
 * Objeto para adicionar/remover produto dos favoritos
 *
 */
public class UsuarioAdicionarRemoverProdutoFavoritoRequest implements Serializable{

  private static final long serialVersionUID = 1L;
  
  private String codProd;
  private String adicionar;
  
  public String getCodProd() {
    return codProd;
  }
  public String getAdicionar() {
    return adicionar;
  } 
}
