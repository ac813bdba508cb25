/*
 * Builds the selectable options for a form field whose choices come from a portal table. getOpcoes
 * checks the field type and derives the table ID. buildOpcoes then gets the rows from callTabela
 * and turns each row into an option, keyed by the key column and labelled by the description
 * column. The field, the filter arguments and the row gateway are fixed at construction, so each
 * instance serves one field.
 */
package br.com.obsano.b2b.application.formulario.campo.retrieve.helper;

import br.com.obsano.b2b.application.formulario.campo.retrieve.list.FormularioCampoOpcaoListOutput;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.opcao.FormularioCampoOpcao;
import br.com.obsano.b2b.domain.portal.formulario.campo.opcao.FormularioCampoOpcaoID;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoOpcaoType;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class GetFormularioCampoOpcoesUseCaseHelper {

    private final FormularioCampo formularioCampo;
    private final Set<TabelaArgumentoContexto> argumentos;
    private final TabelaRegistroGateway registroTabelaGateway;

    public GetFormularioCampoOpcoesUseCaseHelper(
            final FormularioCampo formularioCampo,
            final Set<TabelaArgumentoContexto> argumentos,
            final TabelaRegistroGateway registroTabelaGateway) {
        this.formularioCampo = formularioCampo;
        this.argumentos = argumentos;
        this.registroTabelaGateway = registroTabelaGateway;
    }

    /**
     * Both checks run before any table access: the field must be a list-of-options type and its
     * option source must be TABELA. Otherwise a RuntimeException is thrown and nothing is queried.
     */
    public FormularioCampoOpcaoListOutput getOpcoes() {
        if (!this.isTipoLista()) throw new RuntimeException("Campo n\ufffdo \ufffd do tipo lista de op\ufffd\ufffdes.");
        if (!this.isTipoTabela()) throw new RuntimeException("Tipo de op\ufffd\ufffdo para esse campo n\ufffdo \ufffd do tipo TABELA.");

        final String campoChave = this.formularioCampo.getCampoChave();
        final String campoDescricao = this.formularioCampo.getCampoDescricao();

        // The table ID pairs the portal taken from the field's form ID with the field's own table
        // id.
        final var tabelaID = TabelaID.from(
                this.formularioCampo.getId().getFormularioID().getPortalID(),
                this.formularioCampo.getTabelaID().getId()
        );

        return buildOpcoes(campoChave, campoDescricao, tabelaID);
    }

    private boolean isTipoLista() {
        return this.formularioCampo.getTipo().isListaOpcoes();
    }

    private boolean isTipoTabela() {
        return FormularioCampoOpcaoType.TABELA.equals(this.formularioCampo.getTipoOpcoes());
    }

    private FormularioCampoOpcaoListOutput buildOpcoes(final String campoChave, final String campoDescricao, final TabelaID tabelaID) {
        Set<FormularioCampoOpcao> opcoes = new HashSet<>();

        final var registros = callTabela(campoChave, campoDescricao, tabelaID);
        for (final var registro : registros) {
            // Empty strings are the defaults, so a row without a matching column still yields an
            // option, with an empty key or description.
            String valorChave = "";
            String valorDescricao = "";
            for (var campo : registro.getValores()) {
                // When the key and description columns are the same, the value fills both.
                if (campo.getMapeamentoCampo().equals(campoChave))
                    valorChave = campo.getValor().toString();
                if (campo.getMapeamentoCampo().equals(campoDescricao))
                    valorDescricao = Objects.toString(campo.getValor(), null);
            }
            // Options go into a HashSet, so the row order returned by the table is not kept.
            opcoes.add(
                    FormularioCampoOpcao.with(
                            FormularioCampoOpcaoID.from(this.formularioCampo.getId(), valorChave),
                            valorDescricao
                    )
            );
        }

        return FormularioCampoOpcaoListOutput.with(opcoes);
    }

    private List<TabelaRegistro> callTabela(final String campoChave, final String campoDescricao, final TabelaID tabelaID) {
        // A set is used so that when key and description name the same column, that column is
        // requested only once.
        Set<String> campos = new HashSet<>();
        campos.add(campoChave);
        campos.add(campoDescricao);

        // Paging is turned off so that every matching row comes back in one call. The rows are
        // filtered by the constructor's arguments and restricted to the key and description
        // columns.
        final var tabelaContexto = TabelaContexto.with(tabelaID)
                .setOnlyCamposIDs(campos)
                .setArgumentos(argumentos)
                .setPaginado(false);

        final var dados = this.registroTabelaGateway.findAll(tabelaContexto);

        return dados.getItems();
    }
}
