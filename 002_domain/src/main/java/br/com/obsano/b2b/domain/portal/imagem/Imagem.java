/*
 * Wraps the single string that ImagemGateway.getImagem returns; it is set once through with.
 */
package br.com.obsano.b2b.domain.portal.imagem;

public class Imagem {
    private String imagem;

    private Imagem(String imagem) {
        this.imagem = imagem;
    }

    public static Imagem with(final String imagem) {
        return new Imagem(imagem);
    }

    public String getImagem() {
        return imagem;
    }
}
