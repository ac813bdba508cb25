/*
 * Data access for table actions, built on CodeRepository: it lists the actions of one table and
 * passes rule checks to TabelaRegraExibicaoHelper.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.helper.TabelaRegraExibicaoHelper;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class TabelaAcaoObsanoRepository extends CodeRepository<TabelaAcaoSkwEntity, TabelaAcaoSkwID> {

    public TabelaAcaoObsanoRepository() {
    }


    public List<TabelaAcaoSkwEntity> findAllByTabelaID(final TabelaSkwID tabelaSkwID) {
        // The placeholders bind in array order, portal code first and then table code. The result
        // holds the action rows stored for that table in that portal.
        return super.findByCriteria(
                "CODCGP = ? AND CODCTL = ?  ",
                new Object[]{tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela()}
        );
    }


    public boolean permissaoExibir(String regra) {
        return TabelaRegraExibicaoHelper.permiteExibir(regra);
    }
}
