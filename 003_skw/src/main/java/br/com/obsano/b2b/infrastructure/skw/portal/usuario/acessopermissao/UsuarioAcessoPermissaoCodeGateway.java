/*
 * Implements the domain UsuarioAcessoPermissaoGateway. Its only state is the
 * UsuarioAcessoPermissaoCodeRepository it receives through the constructor.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao;

import br.com.obsano.b2b.domain.portal.usuario.acessopermissao.UsuarioAcessoPermissaoGateway;

public class UsuarioAcessoPermissaoCodeGateway implements UsuarioAcessoPermissaoGateway {

    private UsuarioAcessoPermissaoCodeRepository usuarioAcessoPermissaoRepository;

    public UsuarioAcessoPermissaoCodeGateway(UsuarioAcessoPermissaoCodeRepository usuarioAcessoPermissaoRepository) {
        this.usuarioAcessoPermissaoRepository = usuarioAcessoPermissaoRepository;
    }


}
