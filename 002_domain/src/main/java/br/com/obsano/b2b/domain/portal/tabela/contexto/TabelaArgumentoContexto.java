/*
 * Pairs a string key with a value of any type, forming one named argument carried inside a table
 * query context.
 */
package br.com.obsano.b2b.domain.portal.tabela.contexto;

public class TabelaArgumentoContexto {
    
    private String chave; 
    private Object valor;

    private TabelaArgumentoContexto(final String chave,
                                    final Object valor) {
        this.chave = chave;
        this.valor = valor;
    }

    /**
     * The id parameter becomes the key that getChave returns; neither the key nor the value is
     * checked for null.
     */
    public static TabelaArgumentoContexto from(final String id,
                                               final Object valor) {
        return new TabelaArgumentoContexto(id, valor);
    }

    public String getChave() {
        return chave;
    }

    public Object getValor() {
        return valor;
    }
}
