/*
 * Maps the first footer column of a Vitrine, its title and content, into an output object that can
 * only be made through the static from factory.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

/**
 * Responsável por realizar o processo de saída do primeiro bloco do rodapé.
 *
 */
public class VitrineColuna1Output {

    private String titulo;
    private String conteudo;

    private VitrineColuna1Output(String titulo, String conteudo) {
        this.titulo = titulo;
        this.conteudo = conteudo;
    }

    /**
     * Both values pass through unchanged, so a null title or content stays null; a null vitrine
     * throws NullPointerException.
     */
    public static VitrineColuna1Output from(Vitrine vitrine) {
        return new VitrineColuna1Output(vitrine.getCol1_titulo(), vitrine.getCol1_conteudo());
    }

    public String getTitulo() {
        return titulo;
    }

    public String getConteudo() {
        return conteudo;
    }
}
