/*
 * Abstract use case that maps a GetTabelaRegistroCommand to the record detail output
 * TabelaDetalheDadoOutput.
 */
package br.com.obsano.b2b.application.tabela.registro.detalhe.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.tabela.registro.retrive.get.GetTabelaRegistroCommand;

public abstract class GetDadosDetalheTabelaByIdUseCase extends
    UseCase<GetTabelaRegistroCommand, TabelaDetalheDadoOutput> {

}
