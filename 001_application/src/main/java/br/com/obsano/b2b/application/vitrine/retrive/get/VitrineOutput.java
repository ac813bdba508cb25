/*
 * Assembles the full showcase response: the new-order id as text, two enable flags, and four
 * footer column outputs, each built by its own from(Vitrine). The two from overloads differ only
 * in the last two fields. The single-argument version leaves company name and CNPJ null, while the
 * Portal version fills them from the portal. Every column output reads from the same Vitrine
 * passed to from.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;

/**
 * Responsável por realizar o processo de saída da vitrine.
 *
 */
public class VitrineOutput {

    private String novoPedidoId;
    private boolean habilitaComoUsarPortal;
    private boolean habilitaRodape;
    private VitrineColuna1Output coluna1;
    private VitrineColuna2Output coluna2;
    private VitrineColuna3Output coluna3;
    private VitrineColuna4Output coluna4;
    /**
     * Null when built with from(Vitrine) and set only by the from(Vitrine, Portal) overload; the
     * same holds for cnpj below.
     */
    private String razaoSocial;
    private String cnpj;

    private VitrineOutput(String novoPedidoId,
                          boolean habilitaComoUsarPortal,
                          boolean habilitaRodape,
                          VitrineColuna1Output coluna1,
                          VitrineColuna2Output coluna2,
                          VitrineColuna3Output coluna3,
                          VitrineColuna4Output coluna4,
                          String razaoSocial,
                          String cnpj) {
        this.novoPedidoId = novoPedidoId;
        this.habilitaComoUsarPortal = habilitaComoUsarPortal;
        this.habilitaRodape = habilitaRodape;
        this.coluna1 = coluna1;
        this.coluna2 = coluna2;
        this.coluna3 = coluna3;
        this.coluna4 = coluna4;
        this.razaoSocial = razaoSocial;
        this.cnpj = cnpj;
    }

    /**
     * Use this overload when no Portal is available; callers then get null razaoSocial and cnpj.
     * String.valueOf turns the order id into text, so an object-typed null id becomes the text
     * "null" rather than a null field.
     */
    public static VitrineOutput from(Vitrine vitrine) {
        return new VitrineOutput(
                String.valueOf(vitrine.getNovoPedidoID()),
                vitrine.getHabilitaComoUsarPortal(),
                vitrine.getHabilitaRodape(),
                VitrineColuna1Output.from(vitrine),
                VitrineColuna2Output.from(vitrine),
                VitrineColuna3Output.from(vitrine),
                VitrineColuna4Output.from(vitrine),
                null,
                null);
    }

    /**
     * Same mapping as the single-argument overload, plus the portal's company name and CNPJ.
     * Arguments are evaluated left to right, so a null portal throws NullPointerException only
     * after all four column outputs have been built.
     */
    public static VitrineOutput from(Vitrine vitrine, Portal portal) {
        return new VitrineOutput(
                String.valueOf(vitrine.getNovoPedidoID()),
                vitrine.getHabilitaComoUsarPortal(),
                vitrine.getHabilitaRodape(),
                VitrineColuna1Output.from(vitrine),
                VitrineColuna2Output.from(vitrine),
                VitrineColuna3Output.from(vitrine),
                VitrineColuna4Output.from(vitrine),
                portal.getRazaoSocial(),
                portal.getCnpj());
    }

    public VitrineColuna1Output getColuna1() {
        return coluna1;
    }

    public VitrineColuna2Output getColuna2() {
        return coluna2;
    }

    public VitrineColuna3Output getColuna3() {
        return coluna3;
    }

    public VitrineColuna4Output getColuna4() {
        return coluna4;
    }

    public String getNovoPedidoId() {
        return novoPedidoId;
    }

    public boolean isHabilitaComoUsarPortal() {
        return habilitaComoUsarPortal;
    }

    public boolean isHabilitaRodape() {
        return habilitaRodape;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public String getCnpj() {
        return cnpj;
    }
}
