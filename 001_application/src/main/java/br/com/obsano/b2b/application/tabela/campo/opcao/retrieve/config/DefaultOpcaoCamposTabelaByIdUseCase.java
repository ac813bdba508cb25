/*
 * Looks up the options of one table field through the gateway and converts them to output objects.
 * It throws NotFoundException, naming TabelaCampoOpcao and the field id, when the gateway returns
 * null.
 */
package br.com.obsano.b2b.application.tabela.campo.opcao.retrieve.config;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoID;
import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcao;
import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcaoGateway;

import java.util.List;

public class DefaultOpcaoCamposTabelaByIdUseCase extends GetOpcaoCampoTabelaByIdUseCase {

    private final TabelaCampoOpcaoGateway gateway;

    public DefaultOpcaoCamposTabelaByIdUseCase(TabelaCampoOpcaoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public List<OpcaoCampoTabelaOutput> execute(TabelaCampoID campoID) {
        List<TabelaCampoOpcao> opcaoCampos = this.gateway.findByCampoId(campoID);
        // Only null counts as not found: an empty list passes this check and comes back as an
        // empty output list.
        if (opcaoCampos != null) {
            return OpcaoCampoTabelaOutput.fromList(opcaoCampos);
        }
        
        throw NotFoundException.with(TabelaCampoOpcao.class, campoID);
    }
}
