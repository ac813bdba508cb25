/*
 * Domain aggregate for the value that one field holds within one form record. It is keyed by a
 * FormularioRegistroCampoID that combines the record, the field and a control string. The value is
 * stored as a plain Object, so it can be of any type. It is set only at creation through the
 * static factories, because the class has no setter.
 */
package br.com.obsano.b2b.domain.portal.formulario.registro.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.io.IOException;
import java.text.ParseException;

/*
 * VALORES DO CAMPO NO REGISTRO
 */
public class FormularioRegistroCampo extends AggregateRoot<FormularioRegistroCampoID> {

    private Object valor;

    private FormularioRegistroCampo(
            final FormularioRegistroCampoID formularioRegistroCampoID,
            final Object valor) {
        super(formularioRegistroCampoID);
        this.valor = valor;
    }

    public static FormularioRegistroCampo newFormularioRegistroCampo(
            final FormularioRegistroCampoID registroCampoID,
            final Object valor) {
        return new FormularioRegistroCampo(registroCampoID, valor);
    }

    /**
     * Builds an entry whose value is null; with no setter, that entry keeps a null value.
     */
    public static FormularioRegistroCampo with(final FormularioRegistroCampoID id) {
        return new FormularioRegistroCampo(id, null);
    }

    public static FormularioRegistroCampo with(final FormularioRegistroCampoID id, final Object valor) {
        return new FormularioRegistroCampo(id, valor);
    }

    public static FormularioRegistroCampo with(final FormularioRegistroCampoID id,
                                               final String fieldType,
                                               final byte[] attachment) throws IOException, ParseException {
        // Delegates to the four-argument overload, passing null as the field value so that only
        // the type and the attachment bytes are given.
        return with(id, fieldType, null, attachment);
    }

    public static FormularioRegistroCampo with(final FormularioRegistroCampoID id,
                                               final String fieldType,
                                               final Object fieldValue,
                                               final byte[] attachment) throws IOException, ParseException {
        return null;
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public Object getValor() {
        return valor;
    }

}
