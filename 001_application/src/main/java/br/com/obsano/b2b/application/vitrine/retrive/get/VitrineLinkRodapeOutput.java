/*
 * Turns footer link domain objects into output objects holding id, order, title and link. from
 * converts one link and unwraps the nested id to a String. fromList maps a list element by element
 * into a new ArrayList, keeping input order.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodape;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Responsável por realizar o processo de saída dos links entre as colunas do
 * rodapé.
 *
 */
public class VitrineLinkRodapeOutput {

    private String id;
    /**
     * Passed through unchanged; nothing here sorts links by this value.
     */
    private BigDecimal ordem;
    private String titulo;
    private String link;

    private VitrineLinkRodapeOutput(String id, BigDecimal ordem, String titulo, String link) {
        this.id = id;
        this.ordem = ordem;
        this.titulo = titulo;
        this.link = link;
    }

    public static VitrineLinkRodapeOutput from(VitrineLinkRodape linkRodape) {
        return new VitrineLinkRodapeOutput(
                linkRodape.getId().getId(),
                linkRodape.getOrdem(),
                linkRodape.getTitulo(),
                linkRodape.getLink());
    }

    /**
     * Empty input yields an empty list. Null input throws NullPointerException at the loop, and a
     * null element fails in from when its id is read.
     */
    public static List<VitrineLinkRodapeOutput> fromList(List<VitrineLinkRodape> linksRodape) {
        List<VitrineLinkRodapeOutput> vitrineLinksRodapeOutput = new ArrayList<>();

        for (VitrineLinkRodape linkRodape : linksRodape) {
            vitrineLinksRodapeOutput.add(from(linkRodape));
        }
        return vitrineLinksRodapeOutput;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getLink() {
        return link;
    }
}
