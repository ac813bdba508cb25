/*
 * Binds UseCase to take a TabelaCampoID and return that field's options as a list of
 * OpcaoCampoTabelaOutput.
 */
package br.com.obsano.b2b.application.tabela.campo.opcao.retrieve.config;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoID;

import java.util.List;

public abstract class GetOpcaoCampoTabelaByIdUseCase
        extends UseCase<TabelaCampoID, List<OpcaoCampoTabelaOutput>> {
}
