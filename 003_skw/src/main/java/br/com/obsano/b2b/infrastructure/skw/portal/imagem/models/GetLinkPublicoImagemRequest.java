/*
 * Carries the image origin code for a public link request.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.imagem.models;

public class GetLinkPublicoImagemRequest {

    private String origem;

    public String getOrigem() {
        return origem;
    }

}
