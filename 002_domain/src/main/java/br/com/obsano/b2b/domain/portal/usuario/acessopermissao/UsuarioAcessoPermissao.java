/*
 * Aggregate root that holds only its identifier. Its validate leaves the handler untouched, so no
 * state of this aggregate can fail validation.
 */
package br.com.obsano.b2b.domain.portal.usuario.acessopermissao;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class UsuarioAcessoPermissao extends AggregateRoot<UsuarioAcessoPermissaoID> {

    public UsuarioAcessoPermissao(UsuarioAcessoPermissaoID acessoPermissaoID) {
        super(acessoPermissaoID);
    }

    @Override
    public void validate(ValidationHandler handler) {}
}
