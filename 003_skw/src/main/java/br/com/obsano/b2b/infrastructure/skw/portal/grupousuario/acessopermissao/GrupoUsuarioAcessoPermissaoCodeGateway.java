/*
 * Connects the domain gateway interface for user-group access permissions to the persistence
 * layer. Its only state is the repository passed to its constructor, which is kept for the life of
 * the gateway.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao;

import br.com.obsano.b2b.domain.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoGateway;

public class GrupoUsuarioAcessoPermissaoCodeGateway
        implements GrupoUsuarioAcessoPermissaoGateway {

    private GrupoUsuarioAcessoPermissaoCodeRepository grupoUsuarioAcessoPermissaoCodeRepository;

    public GrupoUsuarioAcessoPermissaoCodeGateway(final GrupoUsuarioAcessoPermissaoCodeRepository grupoUsuarioAcessoPermissaoCodeRepository) {
        this.grupoUsuarioAcessoPermissaoCodeRepository = grupoUsuarioAcessoPermissaoCodeRepository;
    }
}
