/*
 * Runs the non-paginated table data query: the command's seven values are packed into a
 * TabelaContexto, the gateway returns the matching TabelaDados, and those are mapped to a
 * TabelaDadosListOutput. The gateway is fixed at construction and used by each call.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

public class DefaultDadosTabelaByIdUseCase extends GetDadosTabelaByIdUseCase {

    private final TabelaRegistroGateway gateway;

    public DefaultDadosTabelaByIdUseCase(final TabelaRegistroGateway aGateway) {
        this.gateway = aGateway;
    }

    @Override
    public TabelaDadosListOutput execute(final GetTabelaRegistroCommand aCommand) {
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

            final var dados = this.gateway.findAll(tabelaContexto);
            return TabelaDadosListOutput.from(dados);

        } catch (RuntimeException error) {
            // Unchecked exceptions, including those from the gateway or from
            // TabelaDadosListOutput.from, leave unchanged; without this branch the Exception
            // branch below would catch them and turn them into NotFoundException.
            throw error;
        } catch (Exception error) {
            // A checked Exception from building the context, the gateway call or the mapping
            // surfaces as a NotFoundException for Tabela with a null id.
            throw NotFoundException.with(Tabela.class, null);
        }

    }
}
