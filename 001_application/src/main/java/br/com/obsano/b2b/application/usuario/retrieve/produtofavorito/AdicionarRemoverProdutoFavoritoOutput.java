/*
 * Carries the gateway's answer for adding or removing a favourite as one message, built only
 * through from(). Gson writes it as {"message": ...}.
 */
package br.com.obsano.b2b.application.usuario.retrieve.produtofavorito;

/**
 * The message that the service answers with.
 */
public class AdicionarRemoverProdutoFavoritoOutput {

    private final String message;

    private AdicionarRemoverProdutoFavoritoOutput(final String message) {
        this.message = message;
    }

    public static AdicionarRemoverProdutoFavoritoOutput from(final String message) {
        return new AdicionarRemoverProdutoFavoritoOutput(message);
    }
}
