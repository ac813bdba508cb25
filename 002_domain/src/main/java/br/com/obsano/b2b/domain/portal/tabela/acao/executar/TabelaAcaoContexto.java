/*
 * Carries the input of a table action run: the action identifier, a context kind from
 * TabelaAcaoContextoType, the selected table records and the form parameters. Instances come only
 * from the static with factory, which hands all four values straight to the private constructor.
 * No field is checked, and the two sets are kept as the given references, so a caller that later
 * changes a set also changes what getRegistros or getParametros return.
 */
package br.com.obsano.b2b.domain.portal.tabela.acao.executar;

import br.com.obsano.b2b.domain.portal.formulario.parametro.FormularioParametro;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.util.Set;

public class TabelaAcaoContexto {

    private TabelaAcaoID id;

    private TabelaAcaoContextoType contexto;

    private Set<TabelaRegistro> registros;

    private Set<FormularioParametro> parametros;

    private TabelaAcaoContexto(
            final TabelaAcaoID id,
            final TabelaAcaoContextoType contexto,
            final Set<TabelaRegistro> registros,
            final Set<FormularioParametro> parametros) {
        this.id = id;
        this.contexto = contexto;
        this.registros = registros;
        this.parametros = parametros;
    }

    public static TabelaAcaoContexto with(
            final TabelaAcaoID id,
            final TabelaAcaoContextoType contexto,
            final Set<TabelaRegistro> registros,
            final Set<FormularioParametro> parametros) {
        // No null check runs, so any argument, including either set, may be null and comes back
        // unchanged from its getter.
        return new TabelaAcaoContexto(id, contexto, registros, parametros);
    }

    public TabelaAcaoID getId() {
        return id;
    }

    public Set<TabelaRegistro> getRegistros() {
        return registros;
    }

    public Set<FormularioParametro> getParametros() {
        return parametros;
    }

    public TabelaAcaoContextoType getContexto() {
        return contexto;
    }

}
