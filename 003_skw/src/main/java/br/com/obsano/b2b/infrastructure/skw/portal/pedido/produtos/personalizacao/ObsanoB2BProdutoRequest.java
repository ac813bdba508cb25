/*
 * Wraps a ProdutoContexto in the custom-request type so it can be set as the request of an
 * ObsanoB2BCustomContext and passed to a custom pricing action.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.personalizacao;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomRequest;

public class ObsanoB2BProdutoRequest extends ObsanoB2BCustomRequest {
    private ProdutoContexto contexto;

    private ObsanoB2BProdutoRequest(ProdutoContexto contexto) {
        this.contexto = contexto;
    }

    /**
     * The constructor is private, so this is the only way to build an instance; the context is
     * stored exactly as given.
     */
    public static ObsanoB2BProdutoRequest with(ProdutoContexto contexto) {
        return new ObsanoB2BProdutoRequest(contexto);
    }

    public ProdutoContexto getContexto() {
        return contexto;
    }
}
