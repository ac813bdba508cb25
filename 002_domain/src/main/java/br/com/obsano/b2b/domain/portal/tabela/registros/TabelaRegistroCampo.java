/*
 * Holds one field value of a row: the mapping key of the field, its display name, the raw value as
 * an untyped Object, a grouping label and an icon. Built only through from, it offers getters and
 * no setters, so the values stay as passed.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros;

import br.com.obsano.b2b.domain.portal.types.IconeType;

public class TabelaRegistroCampo {

    private String mapeamentoCampo;
    private String nomeCampo;
    private Object valor;
    /**
     * Receives the constructor argument named grupo, so callers pass the grouping label in the
     * fourth position.
     */
    private String agrupamento;
    private IconeType icone;

    private TabelaRegistroCampo(final String mapeamentoCampo, final String nomeCampo,
                                final Object valor, final String grupo, final IconeType icone) {
        this.mapeamentoCampo = mapeamentoCampo;
        this.nomeCampo = nomeCampo;
        this.valor = valor;
        this.agrupamento = grupo;
        this.icone = icone;
    }

    public static TabelaRegistroCampo from(final String mapeamentoCampo, final String nomeCampo,
                                           final Object valor, final String grupo,
                                           final IconeType icone) {
        return new TabelaRegistroCampo(mapeamentoCampo, nomeCampo, valor, grupo, icone);
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    public Object getValor() {
        return valor;
    }

    public String getAgrupamento() {
        return agrupamento;
    }

    public IconeType getIcone() {
        return icone;
    }
}
