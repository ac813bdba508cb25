/*
 * Typed repository for access-permission rows, keyed by the four-part composite identifier; it
 * adds nothing to the generic base.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao;

import io.codetec.persistence.CodeRepository;

public class GrupoUsuarioAcessoPermissaoCodeRepository
        extends CodeRepository<GrupoUsuarioAcessoPermissaoSkwEntity, GrupoUsuarioAcessoPermissaoSkwID> {
}
