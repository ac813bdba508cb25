/*
 * Holds one index column of a table as an immutable value, the field name and its position, both
 * fixed at creation through from and read back through getters.
 */
package br.com.obsano.b2b.domain.portal.tabela.indice;

import br.com.obsano.b2b.domain.ValueObject;

public class Indice extends ValueObject {

    private final String nomeCampo;
    private final int ordem;

    private Indice(final String nomeCampo, final int ordem) {
        this.nomeCampo = nomeCampo;
        this.ordem = ordem;
    }

    public static Indice from(final String nomeCampo, final int ordem) {
        return new Indice(nomeCampo, ordem);
    }

    public int getOrdem() {
        return ordem;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }
}
