/*
 * Holds one index entry of a row: its position, the field name and that field's value for the row.
 * Like Indice it carries a field name and a position, and it adds the row's value as an untyped
 * Object.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros;

public class TabelaRegistroIndice {

    private int ordem;
    private String nomeCampo;
    private Object valor;

    private TabelaRegistroIndice(final int ordem, final String nomeCampo, final Object valor) {
        this.ordem = ordem;
        this.nomeCampo = nomeCampo;
        this.valor = valor;
    }

    public static TabelaRegistroIndice from(final int ordem, final String nomeCampo,
                                            final Object valor) {
        return new TabelaRegistroIndice(ordem, nomeCampo, valor);
    }

    public int getOrdem() {
        return ordem;
    }

    public Object getValor() {
        return valor;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }
}
