/*
 * Gateway for user groups that keeps the repository it is given at construction; the shown class
 * declares no other members.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario;

import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuarioGateway;

public class GrupoUsuarioCodeGateway implements GrupoUsuarioGateway {

    private GrupoUsuarioCodeRepository grupoUsuarioCodeRepository;

    public GrupoUsuarioCodeGateway(final GrupoUsuarioCodeRepository grupoUsuarioCodeRepository) {
        this.grupoUsuarioCodeRepository = grupoUsuarioCodeRepository;
    }
}
