/*
 * Defines, updates, removes and synchronises configured databases on the Sankhya platform.
 * Synchronisation runs four worker threads one after another. It starts and joins each thread
 * before creating the next: hash load, obsolescence marking, record fetch to the given URL, and
 * obsolete report. The obsolete report overlaps with the hash unload done on the calling thread.
 * Create and update save the definition entity, build field and key rows from query metadata or
 * from the table's field catalogue, save observed instances, and register a native job as
 * AWAITING. Update and remove first unregister the job and clear stored records, and every
 * exception comes out wrapped in RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.database;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.util.RowSet;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.database.DatabaseGateway;
import br.com.obsano.b2b.domain.database.DatabaseID;
import br.com.obsano.b2b.infrastructure.skw.database.campo.DatabaseCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.chave.DatabaseChaveObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.helper.DatabaseSincronizacaoHelper;
import br.com.obsano.b2b.infrastructure.skw.database.thread.DatabaseHashRegistrosGetterThread;
import br.com.obsano.b2b.infrastructure.skw.database.thread.DatabaseHashRegistrosRemoveObsoletedThread;
import br.com.obsano.b2b.infrastructure.skw.database.thread.DatabaseHashRegistrosSetObsoletedThread;
import br.com.obsano.b2b.infrastructure.skw.database.thread.DatabaseRegistrosGetterThread;
import br.com.obsano.b2b.infrastructure.skw.database.types.DatabaseTipoSkwType;
import br.com.obsano.b2b.infrastructure.skw.job.JobControl;
import br.com.obsano.b2b.infrastructure.skw.job.JobStatus;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.thread.B2BThread;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import java.math.BigDecimal;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseObsanoGateway implements DatabaseGateway {
    /**
     * databaseObsanoRepository is also used directly for the definition entity; the other three
     * repositories are only handed to the record-fetching thread in sincronizarDatabase.
     */
    private final DatabaseObsanoRepository databaseObsanoRepository;
    private final InstanciaCodeRepository instanciaCodeRepository;
    private final DatabaseCampoObsanoRepository databaseCampoObsanoRepository;
    private final DatabaseChaveObsanoRepository databaseChaveObsanoRepository;

    public static final Integer MAX_ROWS_BY_QUERY = 500;
    public static final Integer MAX_HASHES_TO_COMMIT = 200;
    public static final Integer MAX_THREADS_TO_COMMIT = 8;

    public DatabaseObsanoGateway(DatabaseObsanoRepository databaseObsanoRepository,
                                InstanciaCodeRepository instanciaCodeRepository,
                                DatabaseCampoObsanoRepository databaseCampoObsanoRepository,
                                DatabaseChaveObsanoRepository databaseChaveObsanoRepository) {
        this.databaseObsanoRepository = databaseObsanoRepository;
        this.instanciaCodeRepository = instanciaCodeRepository;
        this.databaseCampoObsanoRepository = databaseCampoObsanoRepository;
        this.databaseChaveObsanoRepository = databaseChaveObsanoRepository;
    }

    /**
     * Each stage starts only after the previous thread has been joined, so the stages never
     * overlap. The exception is the obsolete report, which overlaps with the hash unload. Each log
     * line prints the time elapsed since incrementalStartTime was last reset, which is the
     * duration of the stage just finished.
     */
    @Override
    public void sincronizarDatabase(DatabaseID databaseID, String urlSincronizacao) {
        try {
            // Tempo de sincronização inteiro
            long startTime = System.currentTimeMillis();


            // Realização de uma carga primária de todos os hashes de registros do database
            long incrementalStartTime = startTime;
            System.out.println("[B2B][EXEC] Iniciando sincronizacao de database...");
            // The same converted ID is given to every stage thread and to the unload helper, so
            // all stages work on one database.
            DatabaseSkwID databaseSkwID = DatabaseSkwID.from(databaseID);
            B2BThread threadCarga = new DatabaseHashRegistrosGetterThread(databaseSkwID);
            B2BThread threadSettingObsoleted = new DatabaseHashRegistrosSetObsoletedThread(databaseSkwID);


            // Printed before the load starts, so the value here covers only thread construction
            // since startTime.
            System.out.println("[B2B][EXEC] Iniciando carga de hashes... Ate aqui: " + (System.currentTimeMillis() - incrementalStartTime)  + " ms");

            incrementalStartTime = System.currentTimeMillis();
            threadCarga.start();
            // joinThread blocks until loading ends; without it the obsolescence thread below would
            // run at the same time as the load over the same hashes.
            threadCarga.joinThread();

            // incrementalStartTime was reset just before the load started, so this value is the
            // hash-load duration.
            System.out.println("[B2B][EXEC] Iniciando obsolescencia de hashes... Ate aqui: " + (System.currentTimeMillis() - incrementalStartTime)  + " ms");

            incrementalStartTime = System.currentTimeMillis();
            threadSettingObsoleted.start();
            threadSettingObsoleted.joinThread();

            System.out.println("[B2B][EXEC] Cargas e obsolescencia finalizadas. Iniciando busca..." + "Ate aqui: " + (System.currentTimeMillis() - incrementalStartTime) + " ms");

            incrementalStartTime = System.currentTimeMillis();

            // Realização de queueing para obtenção dos registros.
            B2BThread threadBusca = new DatabaseRegistrosGetterThread(databaseSkwID, urlSincronizacao, databaseObsanoRepository, instanciaCodeRepository, databaseCampoObsanoRepository, databaseChaveObsanoRepository);
            threadBusca.start();
            threadBusca.joinThread();

            System.out.println("[B2B][EXEC] Busca finalizada. Iniciando report de obsoletos..." + "Ate aqui: " + (System.currentTimeMillis() - incrementalStartTime) + " ms");

            incrementalStartTime = System.currentTimeMillis();

            // Report dos registros obsoletos, em paralelo à descarga dos hashes do database.
            B2BThread threadRemovingObsoleted = new DatabaseHashRegistrosRemoveObsoletedThread(databaseSkwID, urlSincronizacao);
            // The report runs on its own thread while the calling thread unloads the hashes.
            // Joining after the unload makes the method return only once both have finished.
            threadRemovingObsoleted.start();

            DatabaseSincronizacaoHelper.descarregarHashesDatabase(databaseSkwID);
            threadRemovingObsoleted.joinThread();

            System.out.println("[B2B][EXEC] Report de obsoletos finalizada..." + "Ate aqui: " + (System.currentTimeMillis() - incrementalStartTime) + " ms");


            // Measured from startTime, so this is the total time of the whole synchronisation.
            System.out.println("[B2B][EXEC] Sincronizacao de database finalizada..." + "Ate aqui: " + (System.currentTimeMillis() - startTime) + " ms");

            return;
        } catch (Exception e) {
            // A failure in any stage, including a join, skips all later stages and reaches the
            // caller unchecked, with the original exception as cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Realiza a limpeza de todos registros de um database, inclusive suas informações de vigência e hash.
     */
    @Override
    public Integer limparCacheDatabase(DatabaseID databaseID) {
        DatabaseSkwID databaseSkwID = DatabaseSkwID.from(databaseID);

        // Returns the size of the collection the helper returns; this method writes nothing
        // itself.
        return DatabaseSincronizacaoHelper.limparRegistrosDatabase(databaseSkwID).size();
    }

    /**
     * Key rows read CODZBC back from the field VO after createEntity, because CODZBC is never set
     * here, so each field row must be created before its key row. A "Q" type with a null query
     * saves the definition but writes no field or key rows.
     */
    @Override
    public void criarDatabase(DatabaseID databaseID, String titulo, String tipo, String instancia, String query, String cron, String sincroniaAtiva, String[] campos, String[] chaves, String[] instanciasObservadas) {
        try {
            EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
            DatabaseSkwEntity databaseSkwEntity = DatabaseSkwEntity.with(DatabaseSkwID.from(databaseID), titulo, DatabaseTipoSkwType.of(tipo), cron, query);
            // Resolves the instance name to its NUINSTANCIA in TDDINS. Single quotes are doubled
            // so the name stays inside the SQL string literal, for example d'agua becomes
            // 'd''agua'. A null name becomes the text null.
            databaseSkwEntity.setInstancia(NativeSql.getBigDecimal("NUINSTANCIA", "TDDINS", "NOMEINSTANCIA = '" + String.valueOf(instancia).replace("'", "''") + "'"));
            databaseSkwEntity.setSincroniaAtiva(CheckboxSkwType.of(sincroniaAtiva));

            databaseObsanoRepository.save(databaseSkwEntity);

            // Only "Q" selects the query path; any other tipo, including null, takes the table
            // path.
            if ("Q".equals(tipo)) {
                // query
                if (query != null) {
                    // A null chaves becomes an empty list, so every column is stored but no key
                    // rows are written.
                    List<String> chavesRequest = Arrays.asList(null == chaves ? new String[0] : chaves);

                    // Query columns never carry nuCampo, so NUCAMPO is stored as null on this
                    // path.
                    ArrayList<CampoDB> camposDB = getQueryColumns(query);
                    // Key ORDEM follows the query's column order, not the order of chaves. For
                    // columns A, B, C and chaves [C, A], A gets ORDEM 1 and C gets ORDEM 2.
                    int order = 1;
                    for (CampoDB campo : camposDB) {
                        DynamicVO campoDBVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseCampo");
                        campoDBVO.setProperty("CODZBA", databaseID.getId());
                        campoDBVO.setProperty("NUCAMPO", campo.nuCampo);
                        campoDBVO.setProperty("NOMECAMPO", campo.columnName);
                        campoDBVO.setProperty("DESCRCAMPO", campo.columnDescription);
                        campoDBVO.setProperty("TIPO", campo.type);

                        dwf.createEntity("ZdnZDatabaseCampo", (EntityVO) campoDBVO);

                        // Matching uses String equality against the metadata column name, so it is
                        // case-sensitive.
                        if (chavesRequest.contains(campo.columnName)) {
                            DynamicVO campoChaveVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseChave");
                            campoChaveVO.setProperty("CODZBA", campoDBVO.asString("CODZBA"));
                            campoChaveVO.setProperty("CODZBC", campoDBVO.asBigDecimal("CODZBC"));
                            campoChaveVO.setProperty("ORDEM", BigDecimal.valueOf(order++));
                            dwf.createEntity("ZdnZDatabaseChave", (EntityVO)campoChaveVO);
                        }
                    }
                }
            } else {
                // table
                DynamicVO instanciaVO = (DynamicVO) dwf.findEntityByPrimaryKeyAsVO("Instancia", databaseSkwEntity.getInstanciaID());
                // The table name is the NOMETAB of the Instancia entity whose ID was resolved from
                // the instance name above.
                ArrayList<CampoDB> camposDB = getTableColumns(instanciaVO.asString("NOMETAB"));
                List<String> camposRequest = Arrays.asList(campos);

                for (CampoDB campo : camposDB) {
                    // Only columns listed in campos are stored. A requested name that is not in
                    // the Campo catalogue for that table is silently skipped.
                    if (camposRequest.contains(campo.columnName)) {
                        DynamicVO campoDBVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseCampo");
                        campoDBVO.setProperty("CODZBA", databaseID.getId());
                        campoDBVO.setProperty("NUCAMPO", campo.nuCampo);
                        campoDBVO.setProperty("NOMECAMPO", campo.columnName);
                        campoDBVO.setProperty("DESCRCAMPO", campo.columnDescription);
                        campoDBVO.setProperty("TIPO", campo.type);

                        dwf.createEntity("ZdnZDatabaseCampo", (EntityVO) campoDBVO);

                        // On the table path chaves is ignored. Every stored column that belongs to
                        // the primary key gets a key row with ORDEM equal to its KEY_SEQ, so a key
                        // column left out of campos gets no key row.
                        if (campo.orderPK != null) {
                            DynamicVO campoChaveVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseChave");
                            campoChaveVO.setProperty("CODZBA", campoDBVO.asString("CODZBA"));
                            campoChaveVO.setProperty("CODZBC", campoDBVO.asBigDecimal("CODZBC"));
                            campoChaveVO.setProperty("ORDEM", BigDecimal.valueOf(campo.orderPK));
                            dwf.createEntity("ZdnZDatabaseChave", (EntityVO)campoChaveVO);
                        }
                    }
                }
            }

            // Observed instances are saved after the field rows on creation; the update path saves
            // them before.
            salvarInstanciasObservadas(dwf, databaseID, instanciasObservadas);

            // The job is registered as AWAITING only after all rows are written, so an exception
            // earlier leaves no job registered.
            JobControl.registerNativeJob(databaseID.getId(), JobStatus.AWAITING);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tears everything down before rebuilding. The job is unregistered and stored records are
     * cleared even when no definition exists for the ID; in that case nothing else happens and no
     * job is registered again.
     */
    @Override
    public void atualizarDatabase(DatabaseID databaseID, String titulo, String tipo, String instancia, String query, String cron, String sincroniaAtiva, String[] campos, String[] chaves, String[] instanciasObservadas) {
        try {
            // Remover job
            JobControl.unregisterJobById(databaseID.getId());

            // Excluir registros, hashes e vigencias
            DatabaseSincronizacaoHelper.limparRegistrosDatabase(DatabaseSkwID.from(databaseID));

            // Atualizar entidades
            DatabaseSkwEntity databaseSkwEntity = databaseObsanoRepository.findById(DatabaseSkwID.from(databaseID));
            if (databaseSkwEntity != null) {
                // The loaded entity only serves as an existence check; a new one is built entirely
                // from the arguments and passed to update.
                databaseSkwEntity = DatabaseSkwEntity.with(DatabaseSkwID.from(databaseID), titulo, DatabaseTipoSkwType.of(tipo), cron, query);
                databaseSkwEntity.setInstancia(NativeSql.getBigDecimal("NUINSTANCIA", "TDDINS", "NOMEINSTANCIA = '" + String.valueOf(instancia).replace("'", "''") + "'"));
                databaseSkwEntity.setSincroniaAtiva(CheckboxSkwType.of(sincroniaAtiva));

                databaseObsanoRepository.update(databaseSkwEntity);

                EntityFacade dwf = EntityFacadeFactory.getDWFFacade();

                // Key rows, which hold field CODZBC values, are removed first, then field rows and
                // observed instances, all by CODZBA.
                dwf.removeByCriteria(new FinderWrapper("ZdnZDatabaseChave", "this.CODZBA = ? ", new Object[]{databaseID.getId()}));
                dwf.removeByCriteria(new FinderWrapper("ZdnZDatabaseCampo", "this.CODZBA = ? ", new Object[]{databaseID.getId()}));
                dwf.removeByCriteria(new FinderWrapper("ZdnZDatabaseInstancia", "this.CODZBA = ? ", new Object[]{databaseID.getId()}));

                salvarInstanciasObservadas(dwf, databaseID, instanciasObservadas);

                if ("Q".equals(tipo)) {
                    // query
                    if (query != null) {
                        List<String> chavesRequest = Arrays.asList(null == chaves ? new String[0] : chaves);

                        // An empty or null chaves aborts the update here. At that point the job is
                        // already unregistered and the old field, key and instance rows are
                        // already removed.
                        if (chavesRequest.isEmpty())
                            throw new Exception("Para Databases do tipo query, a chave deve ser definida!");

                        ArrayList<CampoDB> camposDB = getQueryColumns(query);

                        // As in creation, ORDEM counts in query column order among the matched
                        // columns, starting at 1.
                        int order = 1;
                        for (CampoDB campo : camposDB) {
                            DynamicVO campoDBVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseCampo");
                            campoDBVO.setProperty("CODZBA", databaseID.getId());
                            campoDBVO.setProperty("NUCAMPO", campo.nuCampo);
                            campoDBVO.setProperty("NOMECAMPO", campo.columnName);
                            campoDBVO.setProperty("DESCRCAMPO", campo.columnDescription);
                            campoDBVO.setProperty("TIPO", campo.type);

                            dwf.createEntity("ZdnZDatabaseCampo", (EntityVO) campoDBVO);

                            if (chavesRequest.contains(campo.columnName)) {
                                DynamicVO campoChaveVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseChave");
                                campoChaveVO.setProperty("CODZBA", campoDBVO.asString("CODZBA"));
                                campoChaveVO.setProperty("CODZBC", campoDBVO.asBigDecimal("CODZBC"));
                                campoChaveVO.setProperty("ORDEM", BigDecimal.valueOf(order++));
                                dwf.createEntity("ZdnZDatabaseChave", (EntityVO)campoChaveVO);
                            }
                        }
                    }
                } else {
                    // table
                    DynamicVO instanciaVO = (DynamicVO) dwf.findEntityByPrimaryKeyAsVO("Instancia", databaseSkwEntity.getInstanciaID());
                    ArrayList<CampoDB> camposDB = getTableColumns(instanciaVO.asString("NOMETAB"));
                    List<String> camposRequest = Arrays.asList(campos);

                    for (CampoDB campo : camposDB) {
                        if (camposRequest.contains(campo.columnName)) {
                            DynamicVO campoDBVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseCampo");
                            campoDBVO.setProperty("CODZBA", databaseID.getId());
                            campoDBVO.setProperty("NUCAMPO", campo.nuCampo);
                            campoDBVO.setProperty("NOMECAMPO", campo.columnName);
                            campoDBVO.setProperty("DESCRCAMPO", campo.columnDescription);
                            campoDBVO.setProperty("TIPO", campo.type);

                            dwf.createEntity("ZdnZDatabaseCampo", (EntityVO) campoDBVO);

                            // Key rows again come from the table's primary key with ORDEM =
                            // KEY_SEQ, independent of chaves.
                            if (campo.orderPK != null) {
                                DynamicVO campoChaveVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseChave");
                                campoChaveVO.setProperty("CODZBA", campoDBVO.asString("CODZBA"));
                                campoChaveVO.setProperty("CODZBC", campoDBVO.asBigDecimal("CODZBC"));
                                campoChaveVO.setProperty("ORDEM", BigDecimal.valueOf(campo.orderPK));
                                dwf.createEntity("ZdnZDatabaseChave", (EntityVO)campoChaveVO);
                            }
                        }
                    }
                }

                // Adicionar para execução
                JobControl.registerNativeJob(databaseID.getId(), JobStatus.AWAITING);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void removerDatabase(DatabaseID databaseID) {
        try {
            // Remover job
            JobControl.unregisterJobById(databaseID.getId());

            // Excluir registros, hashes e vigencias
            DatabaseSincronizacaoHelper.limparRegistrosDatabase(DatabaseSkwID.from(databaseID));

            // Remover entidades
            databaseObsanoRepository.deleteByCriteria("CODZBA = '" + String.valueOf(databaseID.getId()).replace("'", "''") + "'", new Object[0]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // One ZDBZBI row for each observed instance, named as in TDDINS.
    private void salvarInstanciasObservadas(EntityFacade dwf, DatabaseID databaseID, String[] instanciasObservadas) throws Exception {
        // A null array is treated as empty, so nothing is saved. Each name is bound as a query
        // parameter instead of being concatenated into the SQL.
        for (String instanciaObservada : null == instanciasObservadas ? new String[0] : instanciasObservadas) {
            DynamicVO instanciaObservadaVO = (DynamicVO) dwf.getDefaultValueObjectInstance("ZdnZDatabaseInstancia");
            instanciaObservadaVO.setProperty("CODZBA", databaseID.getId());
            instanciaObservadaVO.setProperty("NUINSTANCIA", NativeSql.getBigDecimal("NUINSTANCIA", "TDDINS", "NOMEINSTANCIA = ? ", new Object[]{instanciaObservada}));
            dwf.createEntity("ZdnZDatabaseInstancia", (EntityVO) instanciaObservadaVO);
        }
    }

    /**
     * Runs the query only to read its result-set metadata, not its data. Each column's name is
     * used as both its name and its description, and its type is mapped from its JDBC type.
     */
    private ArrayList<CampoDB> getQueryColumns(String query) throws Exception {
        ArrayList<CampoDB> campos = new ArrayList<>();
        EntityFacade dwf = EntityFacadeFactory.getDWFFacade();

        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        try {
            jdbc = dwf.getJdbcWrapper();
            jdbc.openSession();

            sql = new NativeSql(jdbc);
            sql.appendSql(query);
            // Named parameters are filled with null, so a query containing parameters can still
            // execute and expose its columns.
            sql.setFillNamedParametersWithNull(true);

            // One row is enough because only the column metadata is read.
            sql.setMaxRows(1);
            RowSet rowSet = RowSet.buildFromResultSet(sql.executeQuery());

            Collection<RowSet.ColumnMetadata> columnsMetadata = rowSet.getColumnsMetadata();

            for (RowSet.ColumnMetadata columnMetadata : columnsMetadata) {
                String type;
                if (columnMetadata.getSqlType() == Types.DECIMAL || columnMetadata.getSqlType() == Types.NUMERIC) {
                    if (columnMetadata.getScale() == 0) {
                        type = "I";
                    } else {
                        type = "F";
                    }
                } else if (columnMetadata.getSqlType() == Types.DATE || columnMetadata.getSqlType() == Types.TIMESTAMP) {
                    type = "D";
                } else {
                    type = "S";
                }

                CampoDB campoDB = new CampoDB();
                campoDB.columnName = columnMetadata.getName();
                campoDB.columnDescription = columnMetadata.getName();
                campoDB.type = type;

                campos.add(campoDB);
            }
        } finally {
            // sql is still null if obtaining or opening the session failed, so only a created
            // NativeSql is released. The session is closed in every case.
            if (sql != null) {
                NativeSql.releaseResources(sql);
            }
            JdbcWrapper.closeSession(jdbc);
        }

        return campos;
    }

    /**
     * Joins JDBC primary-key metadata with the Campo catalogue rows for the table. Catalogue rows
     * supply name, description, type and NUCAMPO, and orderPK is the column's KEY_SEQ, or null
     * when the column is not in the key.
     */
    private ArrayList<CampoDB> getTableColumns(String table) throws Exception {
        ArrayList<CampoDB> campos = new ArrayList<>();
        EntityFacade dwf = EntityFacadeFactory.getDWFFacade();

        JdbcWrapper jdbc = null;
        try {
            jdbc = dwf.getJdbcWrapper();
            jdbc.openSession();

            DatabaseMetaData metaData = jdbc.getConnection().getMetaData();
            // Primary keys are looked up in the schema named after the connected user, using the
            // table name exactly as given.
            ResultSet pkRs = metaData.getPrimaryKeys(null, metaData.getUserName(), table);

            Map<String, Integer> colsPkIndex = new HashMap<>();
            try {
                while (pkRs.next()) {
                    // Maps each key column to its position in the key; for a key on (CODEMP,
                    // NUNOTA) this yields CODEMP→1 and NUNOTA→2.
                    colsPkIndex.put(pkRs.getString("COLUMN_NAME"), pkRs.getInt("KEY_SEQ"));
                }
            } finally {
                // Closes the key result set even if reading it fails, before the catalogue query
                // runs.
                pkRs.close();
            }

            FinderWrapper finderNovosCampos = new FinderWrapper("Campo", "NOMETAB = ? ");
            finderNovosCampos.setFinderArguments(new Object[]{table});
            Collection<DynamicVO> camposColl = dwf.findByDynamicFinderAsVO(finderNovosCampos);

            for (DynamicVO campoVO : camposColl) {
                CampoDB campoDB = new CampoDB();
                campoDB.columnName = campoVO.asString("NOMECAMPO");
                campoDB.columnDescription = campoVO.asString("DESCRCAMPO");
                // The lookup uses the exact NOMECAMPO text, so a name differing only in case from
                // the JDBC metadata leaves orderPK null.
                campoDB.orderPK = colsPkIndex.get(campoVO.asString("NOMECAMPO"));
                // The type comes from the catalogue's TIPCAMPO, not from JDBC, unlike the query
                // path.
                campoDB.type = campoVO.asString("TIPCAMPO");
                campoDB.nuCampo = campoVO.asBigDecimal("NUCAMPO");

                campos.add(campoDB);
            }

        } finally {
            JdbcWrapper.closeSession(jdbc);
        }

        return campos;
    }

    /**
     * Mutable per-column holder; nuCampo and orderPK are filled only on the table path.
     */
    private static class CampoDB {
        String columnName;
        String columnDescription;
        Integer orderPK; // indica ordem caso seja chave
        String type;
        BigDecimal nuCampo;
    }
}
