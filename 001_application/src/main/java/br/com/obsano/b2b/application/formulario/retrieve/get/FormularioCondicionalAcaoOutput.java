/*
 * Converts a condition's action into output holding its id, the name of its fazer enum, the
 * optional target page id and its fields. The fields go through
 * FormularioCondicionalAcaoCampoOutput.fromSet, and FormularioCondicionalOutput calls fromSet here
 * for each condition's actions.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcao;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormularioCondicionalAcaoOutput {

    private String id;
    private String fazer;
    private String pagina;
    private Set<FormularioCondicionalAcaoCampoOutput> campos;

    private FormularioCondicionalAcaoOutput(String id, String fazer, String pagina, Set<FormularioCondicionalAcaoCampoOutput> campos) {
        this.id = id;
        this.fazer = fazer;
        this.pagina = pagina;
        this.campos = campos;
    }

    public static FormularioCondicionalAcaoOutput from(FormularioCondicionalAcao acao) {
        // The page is optional: an action without one gets a null pagina instead of failing.
        String paginaId = acao.getPagina() == null ? null : acao.getPagina().getId();
        // fazer has no null guard like pagina has, so an action without it throws
        // NullPointerException. getCampos() must also return a non-null set, because fromSet
        // iterates it directly.
        return new FormularioCondicionalAcaoOutput(acao.getId().getId(), acao.getFazer().name(), paginaId,
                FormularioCondicionalAcaoCampoOutput.fromSet(acao.getCampos()));
    }

    /**
     * Collects into a new HashSet compared by identity, since equals and hashCode are not
     * overridden, so each input action gives one entry and no order is kept.
     */
    public static Set<FormularioCondicionalAcaoOutput> fromList(List<FormularioCondicionalAcao> acoes) {
        final Set<FormularioCondicionalAcaoOutput> acoesOutput = new HashSet<FormularioCondicionalAcaoOutput>();
        for (final FormularioCondicionalAcao acao : acoes) {
            acoesOutput.add(FormularioCondicionalAcaoOutput.from(acao));
        }
        return acoesOutput;
    }

    /**
     * Same as fromList, for a Set input.
     */
    public static Set<FormularioCondicionalAcaoOutput> fromSet(Set<FormularioCondicionalAcao> acoes) {
        final Set<FormularioCondicionalAcaoOutput> acoesOutput = new HashSet<FormularioCondicionalAcaoOutput>();
        for (final FormularioCondicionalAcao acao : acoes) {
            acoesOutput.add(FormularioCondicionalAcaoOutput.from(acao));
        }
        return acoesOutput;
    }

    public String getId() {
        return id;
    }

    public String getFazer() {
        return fazer;
    }

    public String getPagina() {
        return pagina;
    }

    public Set<FormularioCondicionalAcaoCampoOutput> getCampos() {
        return campos;
    }
}
