/*
 * Holds the carousel image outputs returned by the carousel image use case. The list reference is
 * kept as given.
 */
package br.com.obsano.b2b.application.carrossel;

import java.util.List;

public class GetCarrosselImagensOutput {
    private List<CarrosselImagemOutput> imagens;

    public GetCarrosselImagensOutput(List<CarrosselImagemOutput> imagens) {
        this.imagens = imagens;
    }

    public static GetCarrosselImagensOutput from(List<CarrosselImagemOutput> imagens) {
        return new GetCarrosselImagensOutput(imagens);
    }

    public List<CarrosselImagemOutput> getImagens() {
        return imagens;
    }
}
