/*
 * Holds the link String returned by the gateway, unchanged; it may be null if the gateway returns
 * null.
 */
package br.com.obsano.b2b.application.imagem.retrive.get;

public class ImagemLinkPublicoOutput {

    private String imagem;

    private ImagemLinkPublicoOutput(String imagem) {
        this.imagem = imagem;
    }

    public static ImagemLinkPublicoOutput from(String imagem) {
        return new ImagemLinkPublicoOutput(imagem);
    }

    public String getImagem() {
        return imagem;
    }

}
