/*
 * Describes one action offered on a table as an output object: id, name, type, parameter-form id
 * and icon. Instances are built either from plain values with with, or from a domain TabelaAcao
 * via from. fromSet converts a whole set by calling from for each element.
 */
package br.com.obsano.b2b.application.tabela.acoes.retrive.get;

import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;

import java.util.HashSet;
import java.util.Set;

public class AcaoTabelaOutput {
    private String id;
    private String nome;
    private TabelaAcaoType tipo;
    private String formularioParametroID;
    private IconeType icone;

    private AcaoTabelaOutput(String acaoID, String nome, TabelaAcaoType tipo, String formularioParametroID, IconeType icone) {
        this.id = acaoID;
        this.nome = nome;
        this.tipo = tipo;
        this.formularioParametroID = formularioParametroID;
        this.icone = icone;
    }

    public static AcaoTabelaOutput with(String acaoID, String nome, TabelaAcaoType tipo, String formularioParametroID, IconeType icone) {
        return new AcaoTabelaOutput(acaoID, nome, tipo, formularioParametroID, icone);
    }

    public static AcaoTabelaOutput from(TabelaAcao acao) {
        // The id is taken from the action's id object through getAcaoID, so only that value
        // reaches the output.
        return new AcaoTabelaOutput(acao.getId().getAcaoID(), acao.getNome(), acao.getTipo(), acao.getFormularioParametroID(), acao.getIcone());
    }

    public static Set<AcaoTabelaOutput> fromSet(Set<TabelaAcao> listaAcao) {
        // Results go into a HashSet, and because this class does not override equals or hashCode,
        // each converted action is a separate entry. The input order is not kept.
        Set<AcaoTabelaOutput> acaoTabelaOutputs = new HashSet<>();

        for (TabelaAcao acao : listaAcao) {
            acaoTabelaOutputs.add(AcaoTabelaOutput.from(acao));
        }

        return acaoTabelaOutputs;
    }

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public TabelaAcaoType getTipo() {
        return tipo;
    }

    public String getFormularioParametroID() {
        return formularioParametroID;
    }

    public IconeType getIcone() {
        return icone;
    }


}
