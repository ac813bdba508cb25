/*
 * Holds the image String taken from a domain Imagem. The static from method also accepts a missing
 * Imagem.
 */
package br.com.obsano.b2b.application.imagem.retrive.get;

import br.com.obsano.b2b.domain.portal.imagem.Imagem;

public class ImagemOutput {

    private String imagem;

    private ImagemOutput(String imagem) {
        this.imagem = imagem;
    }

    public static ImagemOutput from(Imagem imagem) {
        // A null Imagem gives an output whose getImagem returns null, so callers must check that
        // value rather than catch an exception.
        if (imagem == null) return new ImagemOutput(null);
        return new ImagemOutput(imagem.getImagem());
    }

    public String getImagem() {
        return imagem;
    }

}
