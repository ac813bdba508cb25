/*
 * Holds a link entry with a numeric order, an active flag, a title and a link string, identified
 * by a VitrineLinkRodapeID that also carries the owning VitrineID. Instances come only from the
 * static with factory, which passes every value through unchanged, and the getters expose them
 * read-only since there are no setters.
 */
package br.com.obsano.b2b.domain.portal.vitrine.linkrodape;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class VitrineLinkRodape extends AggregateRoot<VitrineLinkRodapeID> {

    /**
     * Numeric position held as BigDecimal; compare with compareTo, because equals treats 1.0 and
     * 1.00 as different values.
     */
    private BigDecimal ordem;
    private boolean ativo;
    private String titulo;
    private String link;

    private VitrineLinkRodape(VitrineLinkRodapeID linkRodapeID, BigDecimal ordem, boolean ativo, String titulo, String link) {

        super(linkRodapeID);

        this.ordem = ordem;
        this.ativo = ativo;
        this.titulo = titulo;
        this.link = link;
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public static VitrineLinkRodape with(VitrineLinkRodapeID linkRodapeID, BigDecimal ordem, boolean ativo, String titulo, String link) {
        return new VitrineLinkRodape(linkRodapeID, ordem, ativo, titulo, link);
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public String getLink() {
        return link;
    }
}
