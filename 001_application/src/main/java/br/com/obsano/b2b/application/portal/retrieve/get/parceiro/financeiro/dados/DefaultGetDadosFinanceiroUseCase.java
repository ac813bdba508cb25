/*
 * Lists one page of financial records. The command's id, search, filters, arguments, selected
 * field IDs, ordering and paging flag are packed into a TabelaContexto. That context goes with
 * page and size to FinanceiroGateway.findAllPaginado, and the TabelaDados it returns is wrapped in
 * a TabelaDadosPageOutput.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.dados;

import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetTabelaRegistroCommand;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.TabelaDadosPageOutput;
import br.com.obsano.b2b.domain.exceptions.DomainException;
import br.com.obsano.b2b.domain.portal.parceiro.financeiro.FinanceiroGateway;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.validation.Error;

public class DefaultGetDadosFinanceiroUseCase extends GetDadosFinanceiroUseCase {

    private final FinanceiroGateway gateway;

    public DefaultGetDadosFinanceiroUseCase(final FinanceiroGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public TabelaDadosPageOutput execute(final GetTabelaRegistroCommand command, final int page, final int size) {
        // page and size are forwarded unchanged; no range check happens here, so any limits on
        // them are left to the gateway.
        final TabelaDados<TabelaRegistro> financeiroDados = this.gateway.findAllPaginado(
                TabelaContexto.from(
                        command.getId(),
                        command.getBusca(),
                        command.getFiltros(),
                        command.getArgumentos(),
                        command.getOnlyCamposIDs(),
                        command.getOrdenacao(),
                        command.isPaginado()
                ),
                page,
                size
        );
        // A null result is reported as a DomainException, so callers never receive a null page.
        if (financeiroDados != null) {
            return TabelaDadosPageOutput.from(financeiroDados);
        }
        throw DomainException.with(new Error("Erro ao listar financeiro"));
    }
}
