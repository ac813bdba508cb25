/*
 * Carries one favourite product request: the user, the product code as text, and whether to add or
 * remove it.
 */
package br.com.obsano.b2b.application.usuario.retrieve.produtofavorito;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class AdicionarRemoverProdutoFavoritoCommand {

    private PortalUsuarioID usuarioID;
    /**
     * Kept as a String here; the use case converts it to a number before calling the gateway.
     */
    private String codProd;
    /**
     * true means add the product to favourites, false means remove it.
     */
    private boolean adicionar;

    private AdicionarRemoverProdutoFavoritoCommand(PortalUsuarioID usuarioID, String codProd, boolean adicionar) {
        this.usuarioID = usuarioID;
        this.codProd = codProd;
        this.adicionar = adicionar;
    }

    /**
     * The only way to build the command, since the constructor is private; the values are stored
     * as given, without checks.
     */
    public static AdicionarRemoverProdutoFavoritoCommand with(PortalUsuarioID usuarioID, String codProd, boolean adicionar){
        return new AdicionarRemoverProdutoFavoritoCommand(usuarioID, codProd, adicionar);
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }

    public String getCodProd() {
        return codProd;
    }

    public boolean isAdicionar() {
        return adicionar;
    }
}
