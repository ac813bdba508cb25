/*
 * Bundles everything a print request needs into one object: the report ID, the loaded report, a
 * set of table record indices and a set of form parameters. It is built with the static with
 * factory and exposes only getters, so its contents stay as they were when it was built. It is the
 * input of TabelaRelatorioGateway.imprimirRelatorio, which turns it into the bytes of the printed
 * report.
 */
package br.com.obsano.b2b.domain.portal.tabela.relatorio.impressao;

import br.com.obsano.b2b.domain.portal.formulario.parametro.FormularioParametro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorio;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.TabelaRelatorioID;

import java.util.Set;

public class TabelaRelatorioContexto {

    private TabelaRelatorioID id;
    private TabelaRelatorio relatorio;
    private Set<TabelaRegistroIndice> indices;
    private Set<FormularioParametro> parametros;

    private TabelaRelatorioContexto(
            final TabelaRelatorioID id,
            final TabelaRelatorio relatorio,
            final Set<TabelaRegistroIndice> indices,
            final Set<FormularioParametro> parametros) {
        this.id = id;
        this.relatorio = relatorio;
        this.indices = indices;
        this.parametros = parametros;
    }

    /**
     * Stores all four arguments as given, without checks. Nothing here compares id with the
     * report's own ID.
     */
    public static TabelaRelatorioContexto with(
            final TabelaRelatorioID id,
            final TabelaRelatorio relatorio,
            final Set<TabelaRegistroIndice> indices,
            final Set<FormularioParametro> parametros) {
        return new TabelaRelatorioContexto(id, relatorio, indices, parametros);
    }

    public TabelaRelatorioID getId() { return id; }

    public Set<TabelaRegistroIndice> getIndices() { return indices; }

    public Set<FormularioParametro> getParametros() { return parametros; }

    public TabelaRelatorio getRelatorio() { return relatorio; }

}
