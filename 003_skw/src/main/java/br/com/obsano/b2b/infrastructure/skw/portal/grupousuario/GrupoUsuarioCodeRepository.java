/*
 * Repository bound to GrupoUsuarioSkwEntity and its three-part key GrupoUsuarioSkwID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario;

import io.codetec.persistence.CodeRepository;

public class GrupoUsuarioCodeRepository extends CodeRepository<GrupoUsuarioSkwEntity, GrupoUsuarioSkwID> {
}
