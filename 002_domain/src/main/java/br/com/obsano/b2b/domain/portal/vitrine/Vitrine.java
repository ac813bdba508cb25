/*
 * An aggregate identified by a VitrineID that carries a code, three on/off flags and the text for
 * four numbered columns. Columns one, three and four are filled entirely at construction through
 * with. Column two's list of VitrineLinkRodape entries is left unset and must be attached
 * afterwards with setCol2_linksRodape, for example from what VitrineGateway.findLinksRodape
 * returns for this aggregate's ID. Every other field can only be read after construction, as the
 * class offers only getters for them.
 */
package br.com.obsano.b2b.domain.portal.vitrine;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.vitrine.linkrodape.VitrineLinkRodape;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;
import java.util.List;

public class Vitrine extends AggregateRoot<VitrineID> {

    /**
     * Read through getNovoPedidoID rather than a getter of the same name.
     */
    private BigDecimal codNpd;

    /**
     * Read through getAtivo. Like the two flags below it, it is a primitive that cannot be null.
     */
    private boolean ativo;
    private boolean habilitaComoUsarPortal;
    private boolean habilitaRodape;

    /**
     * Column fields are grouped by the number in their prefix: column 1 holds a title and content
     * text, column 2 a title and a link list, column 3 a title and five more named strings, and
     * column 4 a title and two more named strings.
     */
    private String col1_titulo;
    private String col1_conteudo;

    private String col2_titulo;
    /**
     * Not a constructor parameter, so it stays null from construction until setCol2_linksRodape is
     * called; readers of getCol2_linksRodape must handle null.
     */
    private List<VitrineLinkRodape> col2_linksRodape;

    private String col3_titulo;
    private String col3_instagram;
    private String col3_linkedin;
    private String col3_youtube;
    private String col3_facebook;
    private String col3_twitter;

    private String col4_titulo;
    private String col4_playStore;
    private String col4_appStore;

    /**
     * Seventeen parameters, twelve of them String, so the compiler cannot catch two swapped text
     * arguments. with passes every argument through in this same order.
     */
    private Vitrine(final VitrineID vitrineID,
                    final BigDecimal codNpd,
                    final boolean ativo,
                    final boolean habilitaComoUsarPortal,
                    final boolean habilitaRodape,
                    final String col1_titulo,
                    final String col1_conteudo,
                    final String col2_titulo,
                    final String col3_titulo,
                    final String col3_instagram,
                    final String col3_linkedin,
                    final String col3_youtube,
                    final String col3_facebook,
                    final String col3_twitter,
                    final String col4_titulo,
                    final String col4_playStore,
                    final String col4_appStore) {
        // The identity is kept by AggregateRoot; this class stores no separate copy of the
        // VitrineID.
        super(vitrineID);
        this.codNpd = codNpd;
        this.ativo = ativo;
        this.habilitaComoUsarPortal = habilitaComoUsarPortal;
        this.habilitaRodape = habilitaRodape;
        this.col1_titulo = col1_titulo;
        this.col1_conteudo = col1_conteudo;
        this.col2_titulo = col2_titulo;
        this.col3_titulo = col3_titulo;
        this.col3_instagram = col3_instagram;
        this.col3_linkedin = col3_linkedin;
        this.col3_youtube = col3_youtube;
        this.col3_facebook = col3_facebook;
        this.col3_twitter = col3_twitter;
        this.col4_titulo = col4_titulo;
        this.col4_playStore = col4_playStore;
        this.col4_appStore = col4_appStore;
    }

    /**
     * Adds nothing to the handler, so any combination of values, including null strings, passes
     * validation.
     */
    @Override
    public void validate(ValidationHandler validationHandler) {

    }

    /**
     * Mirrors the constructor. No overload accepts the column 2 links, so a Vitrine returned here
     * always has them null.
     */
    public static Vitrine with(final VitrineID vitrineID,
                               final BigDecimal codNpd,
                               final boolean ativo,
                               final boolean habilitaComoUsarPortal,
                               final boolean habilitaRodape,
                               final String col1_titulo,
                               final String col1_conteudo,
                               final String col2_titulo,
                               final String col3_titulo,
                               final String col3_instagram,
                               final String col3_linkedin,
                               final String col3_youtube,
                               final String col3_facebook,
                               final String col3_twitter,
                               final String col4_titulo,
                               final String col4_playStore,
                               final String col4_appStore) {
        return new Vitrine(vitrineID,
                           codNpd,
                           ativo,
                           habilitaComoUsarPortal,
                           habilitaRodape,
                           col1_titulo,
                           col1_conteudo,
                           col2_titulo,
                           col3_titulo,
                           col3_instagram,
                           col3_linkedin,
                           col3_youtube,
                           col3_facebook,
                           col3_twitter,
                           col4_titulo,
                           col4_playStore,
                           col4_appStore);
    }

    /**
     * Returns codNpd; the method name differs from the field, but the value is the same
     * BigDecimal.
     */
    public BigDecimal getNovoPedidoID() {
        return codNpd;
    }

    public boolean getHabilitaComoUsarPortal() {
        return habilitaComoUsarPortal;
    }

    public boolean getHabilitaRodape() {
        return habilitaRodape;
    }

    public String getCol1_titulo() {
        return col1_titulo;
    }

    public String getCol1_conteudo() {
        return col1_conteudo;
    }

    public String getCol2_titulo() {
        return col2_titulo;
    }

    public String getCol3_titulo() {
        return col3_titulo;
    }

    public String getCol3_instagram() {
        return col3_instagram;
    }

    public String getCol3_linkedin() {
        return col3_linkedin;
    }

    public String getCol3_youtube() {
        return col3_youtube;
    }

    public String getCol3_facebook() {
        return col3_facebook;
    }

    public String getCol3_twitter() {
        return col3_twitter;
    }

    public String getCol4_titulo() {
        return col4_titulo;
    }

    public String getCol4_playStore() {
        return col4_playStore;
    }

    public String getCol4_appStore() {
        return col4_appStore;
    }

    public boolean getAtivo() {
        return ativo;
    }

    public List<VitrineLinkRodape> getCol2_linksRodape() {
        return col2_linksRodape;
    }

    /**
     * Replaces the whole list reference and stores the given list as is, so later changes the
     * caller makes to that list show through getCol2_linksRodape.
     */
    public void setCol2_linksRodape(List<VitrineLinkRodape> col2_linksRodape) {
        this.col2_linksRodape = col2_linksRodape;
    }
}
