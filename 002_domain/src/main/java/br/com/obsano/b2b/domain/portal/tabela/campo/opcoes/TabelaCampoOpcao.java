/*
 * Models one selectable option of a table field as an aggregate root holding a description and a
 * colour, keyed by a TabelaCampoOpcaoID. Instances come only from the two static factories:
 * newCampo builds one without an identifier, while with attaches an identifier already known to
 * the caller.
 */
package br.com.obsano.b2b.domain.portal.tabela.campo.opcoes;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class TabelaCampoOpcao extends AggregateRoot<TabelaCampoOpcaoID> {

    private String descricao;
    private String cor;

    private TabelaCampoOpcao(final TabelaCampoOpcaoID opcaoCampoID,
                             final String descricao,
                             final String cor) {
        super(opcaoCampoID);
        this.descricao = descricao;
        this.cor = cor;
    }

    public static TabelaCampoOpcao newCampo(final String descricao,
                                            final String cor) {
        // The superclass receives a null identifier here, so an option built this way has no ID
        // until one is given through with; code reading its identifier must allow for null.
        return new TabelaCampoOpcao(null, descricao, cor);
    }

    public static TabelaCampoOpcao with(final TabelaCampoOpcaoID opcaoCampoID,
                                        final String descricao,
                                        final String cor) {
        return new TabelaCampoOpcao(opcaoCampoID, descricao, cor);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getDescricao() {
        return descricao;
    }

    public String getCor() {
        return cor;
    }
}
