/*
 * Persists card rows through the CodeRepository base and runs a card's finished query text.
 * postLoad fills each loaded card entity with its argument rows from
 * CardArgumentoObsanoRepository, keyed by the card's id, so the entity's toAggregate can use them.
 * executeConsulta opens its own JDBC session for each call and closes it before returning.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.portal.card.argumento.CardArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.card.argumento.CardArgumentoObsanoRepository;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.sql.ResultSet;
import java.util.List;

public class CardObsanoRepository extends CodeRepository<CardSkwEntity, CardSkwID>  {

    private final CardArgumentoObsanoRepository cardArgumentoObsanoRepository;

    public CardObsanoRepository(CardArgumentoObsanoRepository cardArgumentoObsanoRepository) {
        this.cardArgumentoObsanoRepository = cardArgumentoObsanoRepository;
    }

    /*
     * Executa a consulta e retorna a primeira coluna da primeira linha,
     * ou vazio se não houver resultado ou ocorrer erro.
     */
    public String executeConsulta(String consulta) {
        JdbcWrapper jdbc = null;
        NativeSql sql    = null;

        try {
            // Recupera a fachada do Dataware
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();

            // Instancia o JDBC Wrapper
            jdbc = dwfFacade.getJdbcWrapper();
            jdbc.openSession();
            sql = new NativeSql(jdbc);

            sql.appendSql(consulta);
            // Only the first column of the first row is read and any further rows or columns are
            // ignored; a SQL NULL in that cell comes back as null rather than "".
            ResultSet resultSet = sql.executeQuery();
            if (!resultSet.next()) {
                return "";
            }

            return  resultSet.getString(1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Libera os recursos e fecha a sessão
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

        return "";
    }

    @Override
    protected void postLoad(CardSkwEntity skwEntity){

        List<CardArgumentoSkwEntity> argumentoSkwEntities = cardArgumentoObsanoRepository.findAllByCardID(skwEntity.getId());

        skwEntity.setArgumentos(SkwEntitySet.from(argumentoSkwEntities));
    }
}
