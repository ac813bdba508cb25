/*
 * Binds the access-permission entity to its four-part key, inheriting all behaviour from
 * CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao;

import io.codetec.persistence.CodeRepository;

public class UsuarioAcessoPermissaoCodeRepository extends CodeRepository<UsuarioAcessoPermissaoSkwEntity, UsuarioAcessoPermissaoSkwID> {

}
