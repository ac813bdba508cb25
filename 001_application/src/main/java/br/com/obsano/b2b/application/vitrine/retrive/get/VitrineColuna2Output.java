/*
 * Builds the second footer column output from a Vitrine: the column title plus its footer links,
 * each link converted by VitrineLinkRodapeOutput.fromList.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

import java.util.List;

/**
 * Responsável por realizar o processo de saída da segundo bloco do rodapé (links
 * entre o site).
 *
 */
public class VitrineColuna2Output {

    private String titulo;
    private List<VitrineLinkRodapeOutput> links;

    private VitrineColuna2Output(String titulo, List<VitrineLinkRodapeOutput> links) {
        this.titulo = titulo;
        this.links = links;
    }

    /**
     * Link order follows the list returned by getCol2_linksRodape. An empty list gives empty
     * links, and a null list throws NullPointerException inside the fromList loop.
     */
    public static VitrineColuna2Output from(Vitrine vitrine) {
        return new VitrineColuna2Output(
                vitrine.getCol2_titulo(),
                VitrineLinkRodapeOutput.fromList(vitrine.getCol2_linksRodape()));
    }

    public String getTitulo() {
        return titulo;
    }

    public List<VitrineLinkRodapeOutput> getLinks() {
        return links;
    }
}
