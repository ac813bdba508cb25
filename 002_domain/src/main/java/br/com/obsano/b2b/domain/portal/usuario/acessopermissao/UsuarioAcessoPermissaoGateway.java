/*
 * Gateway interface for the permission aggregate, with no methods declared.
 */
package br.com.obsano.b2b.domain.portal.usuario.acessopermissao;

public interface UsuarioAcessoPermissaoGateway {
}
