/*
 * Turns a field option into an output with its value, description and color. from converts one
 * option, and fromList and fromSet apply it to each element. fromList keeps the list's order.
 */
package br.com.obsano.b2b.application.tabela.campo.opcao.retrieve.config;

import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OpcaoCampoTabelaOutput {

    private String valor;
    private String descricao;
    private String cor;

    private OpcaoCampoTabelaOutput(String valor, String descricao, String cor) {
        this.valor = valor;
        this.descricao = descricao;
        this.cor = cor;
    }

    public static OpcaoCampoTabelaOutput from(TabelaCampoOpcao opcaoCampo) {
        // The value is read from the option's id through getValor, not from the option itself.
        return new OpcaoCampoTabelaOutput(opcaoCampo.getId().getValor(), opcaoCampo.getDescricao(), opcaoCampo.getCor());
    }

    public static List<OpcaoCampoTabelaOutput> fromList(List<TabelaCampoOpcao> opcaoCampos) {
        List<OpcaoCampoTabelaOutput> opcaoCampoTabelaOutputs = new ArrayList<>();

        for (TabelaCampoOpcao opcaoCampo: opcaoCampos) {
            opcaoCampoTabelaOutputs.add(from(opcaoCampo));
        }

        return opcaoCampoTabelaOutputs;
    }

    public static Set<OpcaoCampoTabelaOutput> fromSet(Set<TabelaCampoOpcao> opcaoCampos) {
        // The HashSet compares entries by identity because equals and hashCode are not overridden,
        // so each input element gets its own entry.
        Set<OpcaoCampoTabelaOutput> opcaoCampoTabelaOutputs = new HashSet<>();

        for (TabelaCampoOpcao opcaoCampo: opcaoCampos) {
            opcaoCampoTabelaOutputs.add(from(opcaoCampo));
        }

        return opcaoCampoTabelaOutputs;
    }

    public String getValor() { return valor; }

    public String getDescricao() { return descricao; }

    public String getCor() { return cor; }
}
