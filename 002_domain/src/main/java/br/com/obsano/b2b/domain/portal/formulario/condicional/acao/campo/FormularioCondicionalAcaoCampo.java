/*
 * Represents one field entry attached to an action, carrying only its composite ID and a titulo.
 * It is built once through with() and has no setters, so the title cannot change after creation.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class FormularioCondicionalAcaoCampo extends AggregateRoot<FormularioCondicionalAcaoCampoID> {

    private String titulo;

    /**
     * Private, so with() is the only way to build one; titulo is not checked and may be null.
     */
    private FormularioCondicionalAcaoCampo(final FormularioCondicionalAcaoCampoID formularioCondicionalAcaoCampoID,
                                           final String titulo) {
        super(formularioCondicionalAcaoCampoID);
        this.titulo = titulo;
    }

    public static FormularioCondicionalAcaoCampo with(final FormularioCondicionalAcaoCampoID formularioCondicionalAcaoCampoID,
                                                      final String titulo) {
        return new FormularioCondicionalAcaoCampo(formularioCondicionalAcaoCampoID, titulo);
    }

    @Override
    public void validate(final ValidationHandler handler) {
    }

    public String getTitulo() {
        return titulo;
    }
}
