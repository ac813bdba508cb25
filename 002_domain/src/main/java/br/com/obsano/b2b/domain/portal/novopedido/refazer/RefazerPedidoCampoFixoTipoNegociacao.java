/*
 * Carries one entry of a RefazerPedidoCampoValor set: a mapping key, a field name and an untyped
 * value.
 */
package br.com.obsano.b2b.domain.portal.novopedido.refazer;

public class RefazerPedidoCampoFixoTipoNegociacao {

    /**
     * These fields have no access modifier, so any class in this package can read or change them
     * directly, without going through from.
     */
    String mapeamentoCampo;
    String nomeCampo;
    Object valor;

    private RefazerPedidoCampoFixoTipoNegociacao(final String mapeamentoCampo, final String nomeCampo, final Object valor) {

        this.mapeamentoCampo = mapeamentoCampo;
        this.nomeCampo = nomeCampo;
        this.valor = valor;
    }

    public static RefazerPedidoCampoFixoTipoNegociacao from(final String mapeamentoCampo, final String nomeCampo, final Object valor) {

        return new RefazerPedidoCampoFixoTipoNegociacao(mapeamentoCampo, nomeCampo, valor);
    }

    public String getMapeamentoCampo() {
        return mapeamentoCampo;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    public Object getValor() {

        return this.valor;
    }
}
