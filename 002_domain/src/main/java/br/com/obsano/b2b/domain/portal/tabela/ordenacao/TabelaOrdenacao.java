/*
 * Describes one sort option of a table as an aggregate identified by TabelaOrdenacaoID, which
 * pairs the table with the option's own key. Each option carries a display title, the field
 * mapping it sorts by, a rule string and a type that tells whether it sorts by a field or is
 * custom. Instances come only from the two factories and expose only getters, so their state is
 * fixed once built.
 */
package br.com.obsano.b2b.domain.portal.tabela.ordenacao;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.types.TabelaOrdenacaoType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class TabelaOrdenacao extends AggregateRoot<TabelaOrdenacaoID> {

    private String titulo;
    private String mapeamentoCampo;
    private String regra;
    private TabelaOrdenacaoType tipo;

    private TabelaOrdenacao(final TabelaOrdenacaoID ordenacaoID, final String titulo,
                            final String mapeamentoCampo, final String regra,
                            final TabelaOrdenacaoType tipo) {
        super(ordenacaoID);
        this.titulo = titulo;
        this.mapeamentoCampo = mapeamentoCampo;
        this.regra = regra;
        this.tipo = tipo;
    }

    public static TabelaOrdenacao newOrdenacao(final String titulo, final String mapeamentoCampo,
                                               final String regra, final TabelaOrdenacaoType tipo) {
        // Builds an option with a null identifier, so it has no table or key yet; use with when
        // both are known.
        return new TabelaOrdenacao(null, titulo, mapeamentoCampo, regra, tipo);
    }

    public static TabelaOrdenacao with(final TabelaOrdenacaoID ordenacaoID, final String titulo,
                                       final String mapeamentoCampo, final String regra,
                                       final TabelaOrdenacaoType tipo) {
        return new TabelaOrdenacao(ordenacaoID, titulo, mapeamentoCampo, regra, tipo);
    }

    @Override
    public void validate(final ValidationHandler handler) {
    }

    public String getTitulo() {
        return titulo;
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }

    public String getRegra() {
        return regra;
    }

    public TabelaOrdenacaoType getTipo() {
        return tipo;
    }
}
