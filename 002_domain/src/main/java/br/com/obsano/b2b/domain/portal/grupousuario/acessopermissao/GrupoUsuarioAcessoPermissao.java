/*
 * An aggregate keyed only by its GrupoUsuarioAcessoPermissaoID; it carries no other state and is
 * created through its public constructor.
 */
package br.com.obsano.b2b.domain.portal.grupousuario.acessopermissao;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class GrupoUsuarioAcessoPermissao extends AggregateRoot<GrupoUsuarioAcessoPermissaoID> {
    public GrupoUsuarioAcessoPermissao(GrupoUsuarioAcessoPermissaoID acessoPermissaoID) {
        super(acessoPermissaoID);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }
}
