/*
 * Runs the paginated table data query: the command becomes a TabelaContexto, the gateway fetches
 * one page of it, and the result is mapped to a TabelaDadosPageOutput that also carries page
 * metadata.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

public class DefaultDadosTabelaPaginadoByIdUseCase extends GetDadosTabelaPaginadoByIdUseCase {

    private final TabelaRegistroGateway gateway;

    public DefaultDadosTabelaPaginadoByIdUseCase(final TabelaRegistroGateway aGateway) {
        this.gateway = aGateway;
    }

    @Override
    public TabelaDadosPageOutput execute(final GetTabelaRegistroCommand aCommand, final int page, final int size) {
        try {

            final var tabelaContexto =
                    TabelaContexto.from(
                            aCommand.getId(),
                            aCommand.getBusca(),
                            aCommand.getFiltros(),
                            aCommand.getArgumentos(),
                            aCommand.getOnlyCamposIDs(),
                            aCommand.getOrdenacao(),
                            aCommand.isPaginado()
                    );

            // page and size reach the gateway without any check here; the current page and
            // per-page values in the output come from the returned TabelaDados, not from these
            // arguments.
            final var dados = this.gateway.findAllPaginado(tabelaContexto, page, size);
            return TabelaDadosPageOutput.from(dados);

        } catch (RuntimeException error) {
            // Unchecked exceptions propagate as they are instead of falling into the Exception
            // branch below.
            throw error;
        } catch (Exception error) {
            // A checked Exception from building the context, the gateway call or the mapping
            // surfaces as a NotFoundException for Tabela with a null id.
            throw NotFoundException.with(Tabela.class, null);
        }

    }
}
