/*
 * Turns a map from field id to value into a list of field/value pairs, one pair per entry, each
 * held by the nested FormularioCondicionalFormulaValorOutput, with each FormularioCampoID key
 * replaced by its string id.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FormularioCondicionalFormulaOutput {

    private List<FormularioCondicionalFormulaValorOutput> campos;

    private FormularioCondicionalFormulaOutput(List<FormularioCondicionalFormulaValorOutput> campos) {
        this.campos = campos;
    }

    public static FormularioCondicionalFormulaOutput from(Map<FormularioCampoID, String> campos) {
        final List<FormularioCondicionalFormulaValorOutput> camposOutput = new ArrayList<FormularioCondicionalFormulaValorOutput>();
        // Pairs follow the map's iteration order. A map holding one field whose id string is "x"
        // with value "5" gives a list with one pair, campo "x" and valor "5". A null value is
        // kept, an empty map gives an empty list, and a null key throws NullPointerException.
        for (final Map.Entry<FormularioCampoID, String> entryCampos : campos.entrySet()) {
            camposOutput.add(FormularioCondicionalFormulaValorOutput.with(entryCampos.getKey().getId(),
                    entryCampos.getValue()));
        }
        return new FormularioCondicionalFormulaOutput(camposOutput);
    }

    public List<FormularioCondicionalFormulaValorOutput> getCampos() {
        return campos;
    }

    /**
     * Static nested, so its instances need no enclosing FormularioCondicionalFormulaOutput; with()
     * is the only way to create one.
     */
    public static class FormularioCondicionalFormulaValorOutput {

        private String campo;
        private String valor;

        private FormularioCondicionalFormulaValorOutput(String campo, String valor) {
            this.campo = campo;
            this.valor = valor;
        }

        public static FormularioCondicionalFormulaValorOutput with(String campo, String valor) {
            return new FormularioCondicionalFormulaValorOutput(campo, valor);
        }

        public String getCampo() {
            return campo;
        }

        public String getValor() {
            return valor;
        }
    }
}
