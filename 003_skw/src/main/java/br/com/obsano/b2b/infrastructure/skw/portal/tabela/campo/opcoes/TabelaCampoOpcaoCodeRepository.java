/*
 * Reads the option rows of ZDBOCT for one field through the inherited findByCriteria; VALOR is
 * left unfiltered, so every option of that field comes back.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class TabelaCampoOpcaoCodeRepository extends CodeRepository<TabelaCampoOpcaoSkwEntity, TabelaCampoOpcaoSkwID> {

    public List<TabelaCampoOpcaoSkwEntity> findAllByCampoID(final TabelaCampoSkwID campoTabelaSkwID) {
        // Values bind by position, so the array must stay in the order portal, table, field to
        // match the three placeholders.
        return this.findByCriteria(
            "CODCGP = ? AND CODCTL = ? AND CODCTB = ?",
            new Object[]{
                campoTabelaSkwID.getCodPortal(),
                campoTabelaSkwID.getCodTabela(),
                campoTabelaSkwID.getCodCampo()
            }
        );
    }
}
