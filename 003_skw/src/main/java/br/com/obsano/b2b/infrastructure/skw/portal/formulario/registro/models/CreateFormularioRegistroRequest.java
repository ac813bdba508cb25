/*
 * Request body for creating a form record: a form reference plus a set of field entries, where an
 * entry can hold a single value, a string control map, or a set of linked sub-form rows. Each
 * sub-form row carries its own set of entries, so the structure can nest to any depth; the classes
 * expose only getters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models;

import br.com.obsano.b2b.application.utils.CustomSet;

import java.util.Map;

public class CreateFormularioRegistroRequest {

    private String formulario;

    private CustomSet<FormularioCampoValorRequest> dados;

    public String getFormulario() {
        return this.formulario;
    }

    public CustomSet<FormularioCampoValorRequest> getDados() {
        return this.dados;
    }

    public static class FormularioCampoValorRequest {

        private String campo;

        private Object valor;

        private Map<String, String> controle;

        /**
         * Filled for fields that hold sub-form data; each element is one linked row, told apart by
         * its indice, with its own entries.
         */
        private CustomSet<SubFormularioVinculado> valores;

        public String getCampo() {
            return this.campo;
        }

        public Object getValor() {
            return this.valor;
        }

        public CustomSet<SubFormularioVinculado> getValores() {
            return this.valores;
        }

        public Map<String, String> getControle() {
            return this.controle;
        }
    }

    /**
     * One row of a sub-form, pairing its position with the field entries for that row, which may
     * in turn contain further sub-forms.
     */
    public static class SubFormularioVinculado {
        private int indice;

        private CustomSet<FormularioCampoValorRequest> dados;

        public int getIndice() {
            return this.indice;
        }

        public CustomSet<FormularioCampoValorRequest> getDados() {
            return this.dados;
        }
    }
}
