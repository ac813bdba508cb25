/*
 * An empty class that declares no fields or methods.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.types;

public class GrupoUsuarioAcessoPermissaoSkwType {
}
