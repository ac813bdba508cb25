/*
 * Declares an empty class with no fields or methods.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.types;

public class UsuarioAcessoPermissaoSkwType {
}
