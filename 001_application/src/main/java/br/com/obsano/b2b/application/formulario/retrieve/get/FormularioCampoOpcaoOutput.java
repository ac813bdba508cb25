/*
 * Maps form field options to output pairs of value and description; fromList and fromSet run the
 * same loop and both return a new HashSet.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.opcao.FormularioCampoOpcao;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormularioCampoOpcaoOutput {

    private String valor;

    private String descricao;

    private FormularioCampoOpcaoOutput(String valor, String descricao){
        this.valor = valor;
        this.descricao = descricao;
    }

    public static FormularioCampoOpcaoOutput from(FormularioCampoOpcao formularioCampoOpcao){
        // The value comes from the option's identifier, the description from the option itself.
        return new FormularioCampoOpcaoOutput(formularioCampoOpcao.getId().getValor(), formularioCampoOpcao.getDescricao());
    }

    public static Set<FormularioCampoOpcaoOutput> fromList(List<FormularioCampoOpcao> opcoes){

        // The output class keeps Object identity equality, so no options merge: a list of three
        // options, repeats included, gives three elements.
        Set<FormularioCampoOpcaoOutput> opcoesCampoOutput = new HashSet<>();

        // Unlike the argument mapper, this does not guard against a null collection, which throws
        // a NullPointerException here.
        for (FormularioCampoOpcao opcaoCampo: opcoes) {
            opcoesCampoOutput.add(from(opcaoCampo));
        }
        return opcoesCampoOutput;
    }

    public static Set<FormularioCampoOpcaoOutput> fromSet(Set<FormularioCampoOpcao> opcoes){

        Set<FormularioCampoOpcaoOutput> opcoesCampoOutput = new HashSet<>();

        // Same mapping as fromList, applied to a set.
        for (FormularioCampoOpcao opcaoCampo: opcoes) {
            opcoesCampoOutput.add(from(opcaoCampo));
        }
        return opcoesCampoOutput;
    }


    public String getValor() {
        return valor;
    }

    public String getDescricao() {
        return descricao;
    }
}
