/*
 * Persistence port for group access permissions; it declares no methods.
 */
package br.com.obsano.b2b.domain.portal.grupousuario.acessopermissao;

public interface GrupoUsuarioAcessoPermissaoGateway {
}
