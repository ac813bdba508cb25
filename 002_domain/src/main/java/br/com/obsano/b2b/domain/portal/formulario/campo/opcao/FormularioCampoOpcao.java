/*
 * Aggregate for a selectable option. Its composite ID holds the option value and descricao holds
 * the text, and both are fixed at creation through with. validate adds nothing to the handler, and
 * no setter exists, so a null or empty descricao is kept as given.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.opcao;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class FormularioCampoOpcao extends AggregateRoot<FormularioCampoOpcaoID> {

    private String descricao;

    private FormularioCampoOpcao(FormularioCampoOpcaoID formularioCampoOpcaoID, String descricao) {
        super(formularioCampoOpcaoID);
        this.descricao = descricao;
    }

    public static FormularioCampoOpcao with(final FormularioCampoOpcaoID id, final String descricao) {
        return new FormularioCampoOpcao(id, descricao);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getDescricao() {
        return descricao;
    }
}
