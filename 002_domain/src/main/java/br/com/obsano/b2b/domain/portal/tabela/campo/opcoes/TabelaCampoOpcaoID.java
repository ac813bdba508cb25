/*
 * Identifies a field option by a composite key: the ID of the field that owns it plus the option's
 * value string.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo.opcoes;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoID;

import java.util.Objects;

public class TabelaCampoOpcaoID extends Identifier {

    private TabelaCampoID campoID;
    private String valor;

    private TabelaCampoOpcaoID(final TabelaCampoID campoID,
                              final String valor) {
        // Both parts are required: a null field ID or a null value throws NullPointerException at
        // construction, so every instance built through from carries both.
        Objects.requireNonNull(campoID);
        Objects.requireNonNull(valor);

        this.campoID = campoID;
        this.valor = valor;
    }

    public static TabelaCampoOpcaoID from(final TabelaCampoID campoID,
                                          final String valor) {
        return new TabelaCampoOpcaoID(campoID, valor);
    }

    public TabelaCampoID getCampoID() {
        return campoID;
    }

    public String getValor() {
        return valor;
    }
}
