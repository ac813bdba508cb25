/*
 * Persistence port for user groups; it declares no methods.
 */
package br.com.obsano.b2b.domain.portal.grupousuario;

public interface GrupoUsuarioGateway {


}
