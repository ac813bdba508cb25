/*
 * Converts TabelaStatus domain objects into read models with a string id, a name and a colour. The
 * from method converts one status, and fromList and fromSet convert each element of a collection.
 */
package br.com.obsano.b2b.application.tabela.retrieve.config;

import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatus;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatusID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabelaStatusOutput {
    private String id;
    private String nome;
    private String cor;

    /**
     * Takes the typed TabelaStatusID and stores only its getStatusID() string, so getId never
     * exposes the wrapper type.
     */
    private TabelaStatusOutput(final TabelaStatusID id, final String nome, final String cor) {
        this.id = id.getStatusID();
        this.nome = nome;
        this.cor = cor;
    }

    public static TabelaStatusOutput from(final TabelaStatus status) {
        return new TabelaStatusOutput(status.getId(), status.getNome(), status.getCor());
    }

    public static List<TabelaStatusOutput> fromList(final List<TabelaStatus> listaStatus) {
        final List<TabelaStatusOutput> statusTabelaOutputs = new ArrayList<>();

        for (final TabelaStatus status : listaStatus) {
            statusTabelaOutputs.add(from(status));
        }

        return statusTabelaOutputs;
    }

    /**
     * Iterates the set directly, so it expects a non-null set. Equality is by identity, so each
     * element gives its own entry.
     */
    public static Set<TabelaStatusOutput> fromSet(final Set<TabelaStatus> listaStatus) {
        final Set<TabelaStatusOutput> tabelaStatusOutputs = new HashSet<>();

        for (final TabelaStatus status : listaStatus) {
            tabelaStatusOutputs.add(from(status));
        }

        return tabelaStatusOutputs;
    }

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getCor() {
        return cor;
    }
}
