/*
 * A status defined for a table, keyed by TabelaStatusID and holding a name, a BigDecimal sort
 * order, a rule string and a colour string. Instances come from one of two static factories that
 * produce identical objects.
 */
package br.com.obsano.b2b.domain.portal.tabela.status;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class TabelaStatus
        extends AggregateRoot<TabelaStatusID> {

    private String nome;
    /**
     * Because this is a BigDecimal, it accepts fractional orders such as 1.5 as well as whole
     * numbers.
     */
    private BigDecimal ordem;
    private String regra;
    private String cor;

    private TabelaStatus(
            final TabelaStatusID statusID, final String nome, final BigDecimal ordem,
            final String regra,
            final String cor) {
        super(statusID);
        this.nome = nome;
        this.ordem = ordem;
        this.regra = regra;
        this.cor = cor;
    }

    /**
     * Builds exactly the same object as with. Both factories only forward their arguments to the
     * private constructor, without checks.
     */
    public static TabelaStatus newCampo(
            final TabelaStatusID statusID, final String nome, final BigDecimal ordem,
            final String regra,
            final String cor) {
        return new TabelaStatus(statusID, nome, ordem, regra, cor);
    }

    public static TabelaStatus with(
            final TabelaStatusID statusID, final String nome, final BigDecimal ordem,
            final String regra,
            final String cor) {
        return new TabelaStatus(statusID, nome, ordem, regra, cor);
    }

    @Override
    public void validate(final ValidationHandler handler) {
    }

    public String getNome() { return nome; }

    public BigDecimal getOrdem() { return ordem; }

    public String getRegra() { return regra; }

    public String getCor() { return cor; }

}
