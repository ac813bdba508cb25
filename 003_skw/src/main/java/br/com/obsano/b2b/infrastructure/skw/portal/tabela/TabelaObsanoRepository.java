/*
 * Completes a loaded TabelaSkwEntity with everything linked to it, through the postLoad override
 * of CodeRepository. It first resolves the instancia, then fetches eight child lists by table ID
 * from their own repositories and wraps each in an SkwEntitySet. Last, it builds the primary-key
 * indices. For a view these come from data-dictionary rows that carry a 'PKOrder' property, and
 * for a table from JDBC DatabaseMetaData.getPrimaryKeys. Both index paths open a JDBC session from
 * the DWF facade and close it in finally. They wrap any failure in a RuntimeException that names
 * the table.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.metadata.DataDictionaryUtils;
import br.com.sankhya.modelcore.metadata.FieldMetadata;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.tabela.indice.Indice;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador.TabelaAgrupamentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.agrupador.TabelaAgrupamentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.argumento.TabelaArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.TabelaRelatorioZydoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.TabelaVariavelSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.TabelaVariavelObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaSkwID;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabelaObsanoRepository extends CodeRepository<TabelaSkwEntity, TabelaSkwID> {

    private final InstanciaCodeRepository mapeamentoInstanciaRepository;
    private final TabelaCampoObsanoRepository tabelaCampoRepository;
    private final TabelaStatusObsanoRepository tabelaStatusRepository;
    private final TabelaAcaoObsanoRepository tabelaAcaoRepository;
    private final TabelaOrdenacaoObsanoRepository tabelaOrdenacaoRepository;
    private final TabelaArgumentoObsanoRepository tabelaArgumentoObsanoRepository;
    private final TabelaAgrupamentoObsanoRepository tabelaAgrupamentoObsanoRepository;
    private final TabelaRelatorioZydoRepository tabelaRelatorioZydoRepository;
    private final TabelaVariavelObsanoRepository tabelaVariavelObsanoRepository;

    public TabelaObsanoRepository(final InstanciaCodeRepository mapeamentoInstanciaRepository,
                                 final TabelaCampoObsanoRepository tabelaCampoRepository,
                                 final TabelaStatusObsanoRepository tabelaStatusRepository,
                                 final TabelaAcaoObsanoRepository tabelaAcaoRepository,
                                 final TabelaOrdenacaoObsanoRepository tabelaOrdenacaoRepository,
                                 final TabelaArgumentoObsanoRepository tabelaArgumentoObsanoRepository,
                                 final TabelaAgrupamentoObsanoRepository tabelaAgrupamentoObsanoRepository,
                                 final TabelaRelatorioZydoRepository tabelaRelatorioZydoRepository,
                                 final TabelaVariavelObsanoRepository tabelaVariavelObsanoRepository){

        this.mapeamentoInstanciaRepository = mapeamentoInstanciaRepository;
        this.tabelaCampoRepository = tabelaCampoRepository;
        this.tabelaStatusRepository = tabelaStatusRepository;
        this.tabelaAcaoRepository = tabelaAcaoRepository;
        this.tabelaOrdenacaoRepository = tabelaOrdenacaoRepository;
        this.tabelaArgumentoObsanoRepository = tabelaArgumentoObsanoRepository;
        this.tabelaAgrupamentoObsanoRepository = tabelaAgrupamentoObsanoRepository;
        this.tabelaRelatorioZydoRepository = tabelaRelatorioZydoRepository;
        this.tabelaVariavelObsanoRepository = tabelaVariavelObsanoRepository;
    }

    @Override
    public void postLoad(final TabelaSkwEntity skwEntity) {
        // Read once and reused as the filter for all eight child lookups below.
        final TabelaSkwID tabelaSkwID = skwEntity.getId();

        // The instancia must be set before buildIndices runs, because the index code reads the
        // table name through skwEntity.getInstancia() and the instance name through
        // instanciaEntity.
        final InstanciaSkwID instanciaID = InstanciaSkwID.with(skwEntity.getInstanciaID());
        final InstanciaSkwEntity instanciaEntity = this.mapeamentoInstanciaRepository.findById(instanciaID);
        skwEntity.setInstancia(instanciaEntity);

        // Only the campo, status and acao repositories get postLoad(true) before their lookup. The
        // other five child repositories are queried without it.
        this.tabelaCampoRepository.postLoad(true);
        final List<TabelaCampoSkwEntity> camposTabelaSkw = this.tabelaCampoRepository.findAllByTabelaID(tabelaSkwID);
        // Each child list is wrapped with SkwEntitySet.from before being set, so every child
        // collection on the entity has the same type.
        skwEntity.setCampos(SkwEntitySet.from(camposTabelaSkw));

        this.tabelaStatusRepository.postLoad(true);
        final List<TabelaStatusSkwEntity> statusTabelaSkw = this.tabelaStatusRepository.findAllByTabelaID(tabelaSkwID);
        skwEntity.setStatus(SkwEntitySet.from(statusTabelaSkw));

        this.tabelaAcaoRepository.postLoad(true);
        final List<TabelaAcaoSkwEntity> acoesTabelaSkw = this.tabelaAcaoRepository.findAllByTabelaID(tabelaSkwID);
        skwEntity.setAcoes(SkwEntitySet.from(acoesTabelaSkw));

        final List<TabelaOrdenacaoSkwEntity> ordenacaoSkwEntities = this.tabelaOrdenacaoRepository.findAllByTabelaID(tabelaSkwID);
        skwEntity.setOrdenacoes(SkwEntitySet.from(ordenacaoSkwEntities));

        final List<TabelaArgumentoSkwEntity> argumentoSkwEntities = this.tabelaArgumentoObsanoRepository.findAllByTabelaID(tabelaSkwID);
        skwEntity.setArgumentos(SkwEntitySet.from(argumentoSkwEntities));

        final List<TabelaAgrupamentoSkwEntity> agrupamentoSkwEntities = this.tabelaAgrupamentoObsanoRepository.findAllByTabelaID(tabelaSkwID);
        skwEntity.setAgrupamentos(SkwEntitySet.from(agrupamentoSkwEntities));

        final List<TabelaRelatorioSkwEntity> relatorioSkwEntities = this.tabelaRelatorioZydoRepository.findAllByTabelaID(tabelaSkwID);
        skwEntity.setRelatorios(SkwEntitySet.from(relatorioSkwEntities));

        final List<TabelaVariavelSkwEntity> variavelSkwEntities = this.tabelaVariavelObsanoRepository.findAllByTabelaID(tabelaSkwID);
        skwEntity.setVariaveis(SkwEntitySet.from(variavelSkwEntities));

        // Runs last so that the instancia is already attached to the entity. A failure here
        // propagates out of postLoad as a RuntimeException, after the child sets have already been
        // assigned.
        buildIndices(skwEntity, instanciaEntity);
    }

    /**
     * Chooses the index source from the kind of database object. Both paths fill the same Indice
     * set and the same pkFiltroData field.
     */
    private void buildIndices(final TabelaSkwEntity skwEntity, final InstanciaSkwEntity instanciaEntity) {
        boolean ehView;
        try {
            // Views take their key order from the data dictionary instead of the database metadata
            ehView = DataDictionaryUtils.tabelaEhView(skwEntity.getInstancia().getNomeTabela());
        }
        catch (final Exception e){
            // Any failure of the check, including a NullPointerException from a missing instancia
            // or table name, makes the object count as a plain table. The code then falls through
            // to the JDBC metadata path.
            ehView = false;
        }
        if (ehView) {
            this.buildIndicesView(skwEntity, instanciaEntity);
        }
        else {
            this.buildIndicesTabela(skwEntity, instanciaEntity);
        }
    }

    private void buildIndicesView(final TabelaSkwEntity skwEntity, final InstanciaSkwEntity instanciaEntity) {
        // A HashSet keeps no order. The key position travels inside each Indice as the KEY_SEQ
        // value, so callers must sort by that value and not by insertion order.
        final Set<Indice> pkFields = new HashSet<>();
        JdbcWrapper jdbc = null;
        NativeSql sqlCampos = null;
        try {
            final EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfFacade.getJdbcWrapper();
            // The session opened here is closed in finally whether the query succeeds or fails.
            jdbc.openSession();
            sqlCampos = new NativeSql(jdbc);
            // Joins each dictionary field of the table to its property rows and keeps only the
            // 'PKOrder' property, whose VALOR is read as the column's key position. Fields without
            // that property are not returned, so they are not part of the key.
            sqlCampos.appendSql(""
                    + "SELECT CAM.NUCAMPO, CAM.NOMECAMPO AS COLUMN_NAME , PCO.VALOR AS KEY_SEQ\r\n"
                    + "FROM TDDCAM CAM INNER JOIN  TDDPCO PCO  ON PCO.NUCAMPO = CAM.NUCAMPO\r\n"
                    + "WHERE CAM.NOMETAB = :TABNAME  AND PCO.NOME = 'PKOrder'");
            // The table name is bound as a named parameter rather than concatenated into the SQL
            // text.
            sqlCampos.setNamedParameter("TABNAME", skwEntity.getInstancia().getNomeTabela());
            final ResultSet pkRs = sqlCampos.executeQuery();
            while (pkRs.next()) {
                final String columnName = pkRs.getString("COLUMN_NAME");
                final String keySeq = pkRs.getString("KEY_SEQ");
                // Field metadata is looked up by instance name and column name, while the query
                // above filtered by table name.
                final FieldMetadata fieldMetadata = DataDictionaryUtils.getFieldMetadata(instanciaEntity.getNomeInstancia(), columnName);
                final int type = fieldMetadata.getSqlType();
                // When several key columns are DATE or TIMESTAMP, each overwrites pkFiltroData,
                // and the last row read wins. The query has no ORDER BY, so that row is not fixed.
                if (Types.DATE == type || Types.TIMESTAMP == type) {
                    skwEntity.setPkFiltroData(columnName);
                }
                // KEY_SEQ comes back as text. A value of "2" gives Indice.from(column, 2), while a
                // null or non-numeric value throws NumberFormatException, which is wrapped below.
                pkFields.add(Indice.from(columnName, Integer.valueOf(keySeq)));
            }
            // Only reached when every row was processed. Any exception is rethrown below.
            skwEntity.setIndices(pkFields);
        }
        catch (final Exception e) {
            // On failure setIndices is never called, so the entity keeps whatever indices it had
            // before this call.
            throw new RuntimeException("Erro ao montar indices da view " + skwEntity.getInstancia().getNomeTabela(), e);
        }
        finally {
            // Either variable may still be null here if the facade, the session or the statement
            // failed before it was assigned.
            NativeSql.releaseResources(sqlCampos);
            JdbcWrapper.closeSession(jdbc);
        }
    }

    private void buildIndicesTabela(final TabelaSkwEntity skwEntity, final InstanciaSkwEntity instanciaEntity) {
        final Set<Indice> pkFields = new HashSet<>();
        JdbcWrapper jdbc = null;
        try {
            // Same session handling as the view path; the session is closed in finally.
            jdbc = EntityFacadeFactory.getDWFFacade().getJdbcWrapper();
            jdbc.openSession();
            final Connection connection = jdbc.getConnection();
            final DatabaseMetaData metaData = connection.getMetaData();
            // The catalog is left null, so it does not narrow the search. The schema is the
            // connection's user name, so only a table with this name in the connected user's
            // schema is found. Per JDBC, each row gives the COLUMN_NAME and its 1-based KEY_SEQ
            // position in the key.
            ResultSet pkRs = metaData.getPrimaryKeys(null, metaData.getUserName(), skwEntity.getInstancia().getNomeTabela());
            while (pkRs.next()) {
                // Metadata for each key column comes from the data dictionary and not from JDBC,
                // using the instance name. A column the dictionary does not know makes the call
                // below fail, and that failure is wrapped in the catch.
                final FieldMetadata fieldMetadata = DataDictionaryUtils.getFieldMetadata(instanciaEntity.getNomeInstancia(), pkRs.getString("COLUMN_NAME"));
                final int type = fieldMetadata.getSqlType();
                // As in the view path, the last DATE or TIMESTAMP key column read becomes
                // pkFiltroData.
                if (Types.DATE == type || Types.TIMESTAMP == type){
                    skwEntity.setPkFiltroData(pkRs.getString("COLUMN_NAME"));
                }
                // For a two-column key (A, B), this adds Indice(A, 1) and Indice(B, 2).
                pkFields.add(Indice.from(pkRs.getString("COLUMN_NAME"), pkRs.getInt("KEY_SEQ")));
            }
            // An empty set is stored when the table has no primary key or the schema lookup finds
            // nothing.
            skwEntity.setIndices(pkFields);
        }
        catch (final Exception e) {
            // The message names the table, which tells this failure apart from the view path's
            // message.
            throw new RuntimeException("Erro ao montar indices da tabela " + skwEntity.getInstancia().getNomeTabela(), e);
        }
        finally {
            JdbcWrapper.closeSession(jdbc);
        }
    }
}
