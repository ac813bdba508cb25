/*
 * Converts stored field values into flat campo/valor string pairs for an output table, using the
 * field's key as the column name.
 */
package br.com.obsano.b2b.domain.portal.formulario.registro.campo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/* TABELA DE SAIDA */
public class FormularioRegistroCampoOutput {

    String campo;
    String valor;

    private FormularioRegistroCampoOutput(
            final String campo,
            final String valor) {
        this.campo = campo;
        this.valor = valor;
    }

    public static FormularioRegistroCampoOutput with(
            final String campo,
            final String valor) {
        return new FormularioRegistroCampoOutput(campo, valor);
    }

    public static List<FormularioRegistroCampoOutput> fromList(
            final List<FormularioRegistroCampo> formularioRegistroCampoList) {
        final List<FormularioRegistroCampoOutput> formularioRegistroCampoOutputList = new ArrayList<>();
        // A null or empty input yields an empty list rather than null, so callers can iterate the
        // result directly.
        if (formularioRegistroCampoList != null && !formularioRegistroCampoList.isEmpty()) {
            for (FormularioRegistroCampo registroCampo : formularioRegistroCampoList) {
                // Each entry takes the field part of the composite ID as its name and the value's
                // toString as its value, with a null value kept as null. For example, a value of
                // Integer 42 becomes "42".
                final FormularioRegistroCampoOutput registroCampoOutput =
                        with(registroCampo.getId().getCampoFormularioID().getId(),
                                Objects.toString(registroCampo.getValor(), null));
                formularioRegistroCampoOutputList.add(registroCampoOutput);
            }
        }
        return formularioRegistroCampoOutputList;
    }

    public String getCampo() {
        return campo;
    }

    public String getValor() {
        return valor;
    }
}
