/*
 * Lists the records a search-type form field can pick from. It loads the field by ID and passes
 * it, with the table and table-record gateways, to CampoPesquisaHelper.buildRegistrosPesquisa.
 * That helper reads every record of the field's table and maps the configured key, description,
 * image and search columns. The resulting set is wrapped in a list output.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.list;

import br.com.obsano.b2b.application.formulario.helper.CampoPesquisaHelper;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioCampoPesquisaRegistroOutput;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

import java.util.Set;

public class DefaultListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase extends ListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase {

    private final FormularioGateway formularioGateway;
    private final FormularioCampoGateway formularioCampoGateway;
    private final TabelaGateway tabelaGateway;
    private final TabelaRegistroGateway tabelaRegistroGateway;

    public DefaultListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase(
            final FormularioGateway formularioGateway,
            final FormularioCampoGateway formularioCampoGateway,
            final TabelaGateway tabelaGateway,
            final TabelaRegistroGateway tabelaRegistroGateway) {
        this.formularioGateway = formularioGateway;
        this.formularioCampoGateway = formularioCampoGateway;
        this.tabelaGateway = tabelaGateway;
        this.tabelaRegistroGateway = tabelaRegistroGateway;
    }

    @Override
    public FormularioCampoPesquisaRegistroListOutput execute(FormularioCampoID formularioCampoID) {
        // The field holds the column mappings that drive the whole result, so it must be loaded
        // before the helper runs.
        FormularioCampo formularioCampo = formularioCampoGateway.findByID(formularioCampoID);

        // An empty set comes back when the table-record gateway returns no data. Records that map
        // to equal outputs collapse into one entry.
        Set<FormularioCampoPesquisaRegistroOutput> setFormularioCampoPesquisaRegistroOutput = CampoPesquisaHelper.buildRegistrosPesquisa(
                formularioCampo,
                tabelaGateway,
                tabelaRegistroGateway);

        // The set is wrapped as is, with no further conversion or ordering.
        return FormularioCampoPesquisaRegistroListOutput.with(setFormularioCampoPesquisaRegistroOutput);
    }

}
