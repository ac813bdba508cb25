/*
 * Input for creating a form record: the form identifier plus a set of field values. Each field
 * value can carry a string control map and indexed SubFormularioCommand groups, which in turn hold
 * further field values, so nesting can be as deep as needed. Both with overloads leave the command
 * holding the same state, the form id and the dados set.
 */
package br.com.obsano.b2b.application.formulario.registro.create;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

import java.util.Map;
import java.util.Set;

public class CreateFormularioRegistroCommand {

    private FormularioID formularioID;
    /**
     * FormularioCampoValorCommand does not override equals, so this set removes only the very same
     * instance twice; two separate entries for the same campoID both remain.
     */
    private Set<FormularioCampoValorCommand> dados;

    private CreateFormularioRegistroCommand(FormularioID formularioID, Set<FormularioCampoValorCommand> dados, Set<SubFormularioCommand> valores) {
        this.formularioID = formularioID;
        this.dados = dados;
    }

    public static CreateFormularioRegistroCommand with(
            FormularioID formularioID,
            Set<FormularioCampoValorCommand> dados,
            Set<SubFormularioCommand> valores
    ) {
        return new CreateFormularioRegistroCommand(formularioID, dados, valores);
    }

    public static CreateFormularioRegistroCommand with(
            FormularioID formularioID,
            Set<FormularioCampoValorCommand> dados
    ) {
        return new CreateFormularioRegistroCommand(formularioID, dados, null);
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }

    public Set<FormularioCampoValorCommand> getDados() {
        return dados;
    }

    /**
     * One submitted field value. valor is an untyped Object, so its interpretation falls to the
     * consumer; controle is a string map attached to the field, and valores holds the indexed
     * sub-form groups nested under it.
     */
    public static class FormularioCampoValorCommand {
        private FormularioCampoID campoID;
        private Object valor;
        private Map<String, String> controle;
        private Set<SubFormularioCommand> valores;

        private FormularioCampoValorCommand(FormularioCampoID campoID, Object valor, Map<String, String> controle, Set<SubFormularioCommand> valores) {
            this.campoID = campoID;
            this.valor = valor;
            this.controle = controle;
            this.valores = valores;
        }

        /**
         * The argument order differs from the constructor: valores comes before controle here, and
         * the factory swaps them when delegating, so callers must follow this order, not the field
         * order.
         */
        public static FormularioCampoValorCommand with(FormularioCampoID campoID, Object valor, Set<SubFormularioCommand> valores, Map<String, String> controle) {
            return new FormularioCampoValorCommand(campoID, valor, controle, valores);
        }

        public FormularioCampoID getCampoID() {
            return campoID;
        }

        public Object getValor() {
            return valor;
        }

        public Set<SubFormularioCommand> getValores() {
            return valores;
        }

        public Map<String, String> getControle() {
            return controle;
        }
    }

    /**
     * Indexed group of nested field values. Unlike the other command types it is mutable, with a
     * public constructor and setters for both fields, so a shared instance can change after it is
     * placed in a set.
     */
    public static class SubFormularioCommand {
        /**
         * Position of this group among its siblings; no range or uniqueness check is made on it.
         */
        private int indice;
        private Set<FormularioCampoValorCommand> dados;
        
        public SubFormularioCommand(int indice, Set<FormularioCampoValorCommand> dados) {
            this.indice = indice;
            this.dados = dados;
        }

        public static SubFormularioCommand with(int indice, Set<FormularioCampoValorCommand> dados) {
            return new SubFormularioCommand(indice, dados);
        }

        public int getIndice() {
            return indice;
        }
    
        public void setIndice(int indice) {
            this.indice = indice;
        }
    
        public Set<FormularioCampoValorCommand> getDados() {
            return dados;
        }
    
        public void setDados(Set<FormularioCampoValorCommand> dados) {
            this.dados = dados;
        }
    }
}
