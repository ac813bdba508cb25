/*
 * Loads the fields configured for one portal table and adds data that each field's own columns do
 * not hold. findAllByTabelaID queries by portal and table code. postLoad then handles each loaded
 * entity: it attaches the field's options through the option repository. It also reads the name,
 * expression, calculated flag and type from the Campo dictionary row named by NUCAMPO, inside a
 * JapeSession that it opens and closes itself.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types.TabelaCampoSkwType;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.util.List;

public class TabelaCampoObsanoRepository extends CodeRepository<TabelaCampoSkwEntity, TabelaCampoSkwID> {
    private TabelaCampoOpcaoCodeRepository opcaoCampoTabelaRepository;

    public TabelaCampoObsanoRepository(TabelaCampoOpcaoCodeRepository opcaoCampoTabelaRepository) {
        this.opcaoCampoTabelaRepository = opcaoCampoTabelaRepository;
    }


    public List<TabelaCampoSkwEntity> findAllByTabelaID(TabelaSkwID tabelaSkwID) {
        postLoad(true);
        // The placeholders bind in order, the portal code to CODCGP and the table code to CODCTL,
        // so the result is every field row of that one table.
        List<TabelaCampoSkwEntity> campoTabelaEntities = super.findByCriteria("CODCGP = ? AND CODCTL = ? ",
                new Object[]{ tabelaSkwID.getCodPortal(), tabelaSkwID.getCodTabela() });
        return  campoTabelaEntities;
    }

    @Override
    protected void postLoad(TabelaCampoSkwEntity skwEntity) {
        // Each field costs an option lookup here plus a dictionary lookup below, so a table with
        // 20 fields issues 20 of each.
        final List<TabelaCampoOpcaoSkwEntity> opcoes = opcaoCampoTabelaRepository.findAllByCampoID(skwEntity.getId());
        skwEntity.setOpcoes(SkwEntitySet.from(opcoes));

        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();

            JapeWrapper campoDAO = JapeFactory.dao("Campo");
            // Any exception from here on is rethrown, so no entity is returned with only part of
            // its dictionary data.
            DynamicVO dynamicVO = campoDAO.findByPK(new Object[]{ skwEntity.getNuCampo() });

            String nomeCampo = dynamicVO.asString("NOMECAMPO");
            dynamicVO.asString("DESCRCAMPO");
            String expressao = dynamicVO.asString("EXPRESSAO");
            String calculado = dynamicVO.asString("CALCULADO");

            String tipoCampo = dynamicVO.asString("TIPCAMPO");

            skwEntity.setNomeCampo(nomeCampo);
            skwEntity.setExpressao(expressao);
            // Only the exact value "S" marks the field as calculated; null, "N" or a lowercase "s"
            // all give false.
            skwEntity.setCalculado("S".equals(calculado));
            // Replaces the type loaded from this table's own TIPO column with the type from the
            // dictionary's TIPCAMPO.
            skwEntity.setTipo(TabelaCampoSkwType.of(tipoCampo));

        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            // Runs on success and on failure alike, so the session opened above is released even
            // when the lookup throws.
            JapeSession.close(hnd);
        }
    }
}
