/*
 * Builds the primary key of a dynamically loaded entity from the database and the data dictionary,
 * and attaches a key generator when the table uses sequential numbering. defineEntityKey opens a
 * JDBC connection for the entity and reads its instance row through buildInstanceInfo. It loads
 * the table's field definitions with their TDDPCO attributes through getFieldsForTable. It then
 * resolves the key columns through getKeyMembersForTable: a fixed list for TGMMET, otherwise an
 * optional static cache, then JDBC metadata, then fields carrying a PKOrder property. When no key
 * column is found, the numbering field becomes the only key member.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.entityLoader;

import br.com.sankhya.jape.PersistenceError;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.metadata.EntityMetaData;
import br.com.sankhya.jape.sql.MacroTranslator;
import br.com.sankhya.jape.util.DataSourceWrapper;
import br.com.sankhya.modelcore.dwfdata.DynamicField;
import br.com.sankhya.modelcore.dwfdata.DynamicKey;
import br.com.sankhya.modelcore.dwfdata.DynamicKeyGeneratorElement;
import br.com.sankhya.modelcore.dwfdata.DynamicKeyMember;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.FieldType;
import br.com.sankhya.modelcore.util.I18nManager;
import br.com.sankhya.util.troubleshooting.SKError;
import br.com.sankhya.util.troubleshooting.TSLevel;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.sql.DataSource;

public class B2BAdditionalNumerationHelper {

    /**
     * Static cache from table name to a TreeMap of key position to column name. It is filled and
     * read only when the jape.enable.pre.load.pk system property is true, and every entity loaded
     * in the JVM shares it; nothing in this class removes entries.
     */
    private static Map<String, Map> pkMembersByTable = new HashMap();

    /**
     * Every failure, including the IllegalStateExceptions registered below, leaves this method
     * wrapped in a new IllegalStateException, so callers only ever see that unchecked type.
     */
    public static void defineEntityKey(EntityMetaData entity) {
        try {
            Connection connection = JapeSession.openJDBCConnection(entity.getDataSource(), getDataSource(entity));
            B2BAdditionalNumerationHelper.InstanceInfo instanceInfo = buildInstanceInfo(entity.getName(), connection);
            // An entity name with no matching TDDINS row comes back as null and stops here, so
            // that entity gets no key.
            if(instanceInfo == null) throw new IllegalStateException("Instancia não pode ser nula");
            // The field map is keyed by NUCAMPO, not by column name, so numbering-field lookups
            // below use nuCampoNumeracao directly.
            Map fields = getFieldsForTable(instanceInfo, connection);
            // The returned collection is always a new list, so adding a synthetic member below
            // never alters the cached key map.
            Collection keyMembers = getKeyMembersForTable(instanceInfo.tableName, connection);
            if(keyMembers.isEmpty()) {
                if(instanceInfo.nuCampoNumeracao == null) {
                    throw (IllegalStateException) SKError.registry(TSLevel.ERROR, "CORE_E02863", new IllegalStateException("Impossivel resolver Primary-key para '" + entity.getName() + "'."));
                }

                // A numbering field missing from the map, for example an additional field skipped
                // because its column is absent, raises CORE_E02865.
                DynamicField targetField = (DynamicField) fields.get(instanceInfo.nuCampoNumeracao);
                if(targetField == null) {
                    throw (IllegalStateException) SKError.registry(TSLevel.ERROR, "CORE_E02865", new IllegalStateException("Campo " + instanceInfo.nuCampoNumeracao + " usado como chave sintética não existe na entidade " + entity.getName()));
                }
                keyMembers.add(targetField.getName());
            }

            DynamicKey key = new DynamicKey();
            // Members are added in list order, which is key position order because every source
            // map is a TreeMap keyed by position.
            Iterator iterator = keyMembers.iterator();

            while(iterator.hasNext()) {
                key.addMember(new DynamicKeyMember((String) iterator.next()));
            }

            // Numbering types "A" (automatic) and "T" require a sequential field
            if("A-T".indexOf(instanceInfo.tipoNumeracao) > -1) {
                if(instanceInfo.nuCampoNumeracao == null) {
                    throw (IllegalStateException) SKError.registry(TSLevel.ERROR, "CORE_E02864", new IllegalStateException("Numeração automática exige campo sequencial: " + entity.getName()));
                }

                // The field is looked up again because this branch also runs when the table
                // already has a real primary key and the earlier lookup was skipped.
                DynamicField targetField = (DynamicField) fields.get(instanceInfo.nuCampoNumeracao);
                if(targetField == null) {
                    throw (IllegalStateException) SKError.registry(TSLevel.ERROR, "CORE_E02865", new IllegalStateException("Campo " + instanceInfo.nuCampoNumeracao + " usado como chave sintética não existe na entidade " + entity.getName()));
                }

                // For type T the generator stays null and setKeyGenerator receives null; only type
                // A gets a B2BSequenceKeyGen instance.
                DynamicKeyGeneratorElement keygen = null;
                if("A".equals(instanceInfo.tipoNumeracao)) {
                    // Example: a key of just [ID] on an entity with no data source for data gets a
                    // generator with no name. A key of [EMP, ID], or any entity with a data source
                    // for data, uses the jape:sequence generator.
                    if(keyMembers.size() == 1 && entity.getDatasourceForData() == null) {
                        keygen = new DynamicKeyGeneratorElement(null, targetField.getName());
                    } else {
                        keygen = new DynamicKeyGeneratorElement("jape:sequence", targetField.getName());
                    }

                    keygen.setGeneratorInstance(new B2BSequenceKeyGen());
                }

                key.setKeyGenerator(keygen);
            }

            entity.setEntityKey(key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns key column names in key order; the result is never null but may be empty.
     */
    private static Collection getKeyMembersForTable(String tableName, Connection connection) throws Exception {
        Collection pkMembers;
        // TGMMET skips every database lookup and gets a fixed list of 21 columns.
        if ("TGMMET".equals(tableName)) {
            pkMembers = new ArrayList();
            pkMembers.add("CODMETA");
            pkMembers.add("DTREF");
            pkMembers.add("CODEMP");
            pkMembers.add("CODPROD");
            pkMembers.add("CODGRUPOPROD");
            pkMembers.add("CODLOCAL");
            pkMembers.add("CODPROJ");
            pkMembers.add("CODCENCUS");
            pkMembers.add("CODNAT");
            pkMembers.add("CODREG");
            pkMembers.add("CODGER");
            pkMembers.add("CODVEND");
            pkMembers.add("CODPARC");
            pkMembers.add("CODUF");
            pkMembers.add("CODCID");
            pkMembers.add("CODPAIS");
            pkMembers.add("CODTIPPARC");
            pkMembers.add("CONTROLE");
            pkMembers.add("MARCA");
            pkMembers.add("DIA");
            pkMembers.add("CODGRUPONAT");
        } else {
            // Boolean.getBoolean is true only when the system property exists and equals "true",
            // ignoring case.
            boolean pkPreLoad = Boolean.getBoolean("jape.enable.pre.load.pk");
            // The bulk load runs only while the cache is empty; once any table is stored, later
            // calls read from it.
            if (pkPreLoad && pkMembersByTable.isEmpty()) {
                initializePrimaryKeysFromDatabase(connection);
            }

            // A table missing from the cache, or any table when preloading is off, falls through
            // to the per-table lookup.
            Map members = pkPreLoad ? pkMembersByTable.get(tableName) : null;
            if (members == null) {
                members = new TreeMap();
                DatabaseMetaData md = connection.getMetaData();
                ResultSet rset = null;
                // JDBC getPrimaryKeys gives COLUMN_NAME in column 4 and KEY_SEQ in column 5, and
                // the connection's user name is used as the schema. Keying the TreeMap by KEY_SEQ
                // orders names by key position whatever the row order.
                rset = md.getPrimaryKeys(null, md.getUserName(), tableName);

                while (rset.next()) {
                    members.put(new Integer(rset.getInt(5)), rset.getString(4));
                }

                rset.close();
                // Tables with no database primary key fall back to TDDCAM fields flagged with
                // PKOrder. If that is also empty, defineEntityKey falls back to the numbering
                // field.
                if (members.isEmpty()) {
                    members = getPrimaryKeysForTDDCAM(tableName, connection);
                }

                // The result is cached even when empty, so the next call for this table gets a
                // non-null map and skips both queries.
                if (pkPreLoad) {
                    pkMembersByTable.put(tableName, members);
                }
            }

            pkMembers = new ArrayList(members.values());
        }

        return pkMembers;
    }

    /**
     * Reads the primary-key columns of every table the connection can see in one query and fills
     * pkMembersByTable.
     */
    private static void initializePrimaryKeysFromDatabase(Connection connection) throws Exception {
        StringBuilder sql = new StringBuilder();
        // Dialect code 1 reads SQL Server's sys catalog views; any other dialect reads Oracle's
        // user_constraints and USER_CONS_COLUMNS.
        if (1 == EntityFacadeFactory.getDWFFacade().getDSDescriptor().getDialect()) {
            sql.append(" select t.name as TABLE_NAME, c.name as COLUMN_NAME, cast(ic.key_ordinal as int) as KEY_SEQ ");
            sql.append(" from sys.indexes as i ");
            sql.append(" inner join sys.index_columns as ic on ic.index_id = i.index_id and ic.object_id=i.object_id ");
            sql.append(" inner join sys.columns as c on c.column_id = ic.column_id and c.object_id = ic.object_id ");
            sql.append(" inner join sys.tables as t on t.object_id = c.object_id  ");
            sql.append(" where i.index_id <> 0  ");
            sql.append(" and i.is_primary_key=1 ");
            sql.append(" order by t.name, key_ordinal ");
        } else {
            sql.append(" SELECT P.TABLE_NAME, C.COLUMN_NAME, C.POSITION AS KEY_SEQ ");
            sql.append(" FROM user_constraints P ");
            sql.append("      INNER JOIN USER_CONS_COLUMNS C ON C.CONSTRAINT_NAME = P.CONSTRAINT_NAME ");
            sql.append(" WHERE CONSTRAINT_TYPE = 'P' ");
            sql.append(" ORDER BY P.TABLE_NAME, C.POSITION ");
        }

        Statement st = connection.createStatement();
        ResultSet rs = st.executeQuery(sql.toString());
        // KEY_SEQ is selected but not read; positions come from a running counter that relies on
        // the ORDER BY. Example: rows (A,X), (A,Y), (B,Z) give A → {1:X, 2:Y} and B → {1:Z}.
        int index = 0;
        String currentTable = "";
        String table = "";
        Map members = new TreeMap();

        while (rs.next()) {
            table = rs.getString("TABLE_NAME");
            if (!currentTable.equals(table)) {
                index = 0;
                currentTable = table;
                members = new TreeMap();
                // The map is cached on the table's first row, and later rows fill it through the
                // same reference.
                pkMembersByTable.put(table, members);
            }

            ++index;
            members.put(index, rs.getString("COLUMN_NAME"));
        }

        rs.close();
        st.close();
    }

    private static B2BAdditionalNumerationHelper.InstanceInfo buildInstanceInfo(String instanceName, Connection connection) throws Exception {
        B2BAdditionalNumerationHelper.InstanceInfo info = null;
        PreparedStatement pstm = null;
        ResultSet rset = null;

        try {
            // Joins the instance to its table definition to get the table name, numbering type and
            // numbering field number for one instance name.
            pstm = connection.prepareStatement("SELECT RTRIM(INS.NOMETAB),INS.EXPRESSAO ,RTRIM(TAB.TIPONUMERACAO) ,TAB.NUCAMPONUMERACAO, INS.NUINSTANCIA , RTRIM(INS.NOMESCRIPTCHAVE) , RTRIM(INS.NOMEINSTANCIA) , RTRIM(INS.DESCRINSTANCIA), INS.NUINSTANCIA FROM TDDINS INS INNER JOIN TDDTAB TAB ON (INS.NOMETAB = TAB.NOMETAB) WHERE INS.NOMEINSTANCIA = ?");
            pstm.setString(1, instanceName);
            rset = pstm.executeQuery();
            // Only the first matching row is read; with no row, info stays null.
            if (rset.next()) {
                String locale = I18nManager.getInstance().getLocaleAtual();
                // Columns 1 to 5 feed the constructor in order: table name, expression, numbering
                // type, numbering field number, instance number.
                info = new B2BAdditionalNumerationHelper.InstanceInfo(rset.getString(1), rset.getString(2), rset.getString(3), rset.getBigDecimal(4), rset.getBigDecimal(5));
                info.nomeScriptChave = rset.getString(6);
                info.nomeInstancia = rset.getString(7);
                // The description comes from I18nManager for the current locale, keyed by
                // NUINSTANCIA (column 9) and the instance name, with DESCRINSTANCIA passed as the
                // last argument.
                info.descricao = I18nManager.getInstance().getDescricaoInstancia(connection, rset.getBigDecimal(9), info.nomeInstancia, locale, rset.getString(8));
            }

        } finally {
             JdbcUtils.closeResultSet(rset);
             JdbcUtils.closeStatement(pstm);
        }

        return info;
    }

    private static DataSource getDataSource(EntityMetaData entity) {
        try {
            // Any failure building the wrapper becomes a PersistenceError naming the entity and
            // its data source, with the original exception as cause.
            return new DataSourceWrapper(entity.getDataSource());
        } catch (Exception e) {
            PersistenceError error = new PersistenceError("Erro ao inicializar datasource para a entidade " + entity.getName() + ": " + entity.getDataSource());
            error.initCause(e);
            throw error;
        }
    }

    /**
     * Returns DynamicField objects for the table's TDDCAM rows, keyed by NUCAMPO.
     */
    private static Map getFieldsForTable(B2BAdditionalNumerationHelper.InstanceInfo instanceInfo, Connection connection) throws Exception {
        Map fields = new HashMap();
        PreparedStatement pstm = null;
        ResultSet rset = null;

        try {
            I18nManager i18n = I18nManager.getInstance();
            StringBuffer buf = new StringBuffer();
            buf.append(" SELECT ");
            buf.append("     RTRIM(NOMECAMPO) AS NOMECAMPO, ");
            buf.append("     RTRIM(TIPCAMPO) AS TIPCAMPO, ");
            buf.append("     EXPRESSAO, ");
            buf.append("     NUCAMPO, ");
            buf.append("     RTRIM(DESCRCAMPO) AS DESCRCAMPO, ");
            buf.append("     RTRIM(CALCULADO) AS CALCULADO, ");
            buf.append("     ORDEM, ");
            buf.append("     UPPER(ADICIONAL) AS ADICIONAL, ");
            buf.append("     RTRIM(TIPOAPRESENTACAO) AS TIPOAPRESENTACAO, ");
            buf.append("     TAMANHO ");
            buf.append(" FROM ");
            buf.append("     TDDCAM ");
            buf.append(" WHERE ");
            buf.append("     NOMETAB = ?");
            pstm = connection.prepareStatement(buf.toString());
            pstm.setString(1, instanceInfo.tableName);
            // TDDPCO attributes for the whole table are loaded once, before the row loop, and
            // looked up per field by NUCAMPO.
            Map mPCO = getTDDPCO(instanceInfo.tableName, connection);

            rset = pstm.executeQuery();
            while (rset.next()) {
                String columnName = rset.getString("NOMECAMPO");
                String fieldType = rset.getString("TIPCAMPO");
                String expressao = rset.getString("EXPRESSAO");
                BigDecimal nuCampo = rset.getBigDecimal("NUCAMPO");
                String descricao = rset.getString("DESCRCAMPO");
                String calculado = rset.getString("CALCULADO");
                int ordem = rset.getInt("ORDEM");
                String adicional = rset.getString("ADICIONAL");
                int tamanho = rset.getInt("TAMANHO");
                String tipoApresentacao = rset.getString("TIPOAPRESENTACAO");
                // A TIPCAMPO value that FieldType does not recognise raises CORE_E02866 and aborts
                // loading of the whole entity.
                FieldType type = FieldType.getType(fieldType);
                if (type == null) {
                    throw (IllegalArgumentException) SKError.registry(TSLevel.ERROR, "CORE_E02866", new IllegalArgumentException("Tipo de campo n?o suportado na tabela '" + instanceInfo.tableName + "': " + fieldType));
                }

                // Additional, non-calculated fields are skipped when the column does not exist in the database
                boolean ignoreField = false;
                // Only a non-calculated additional field is checked against JDBC column metadata;
                // a calculated field or a non-additional field is always kept.
                if (!"S".equals(calculado) && "S".equals(adicional)) {
                    ResultSet rsetCol = connection.getMetaData().getColumns(null, connection.getMetaData().getUserName(), instanceInfo.tableName, columnName);
                    if (!rsetCol.next()) {
                        ignoreField = true;
                    }

                    rsetCol.close();
                }

                if (!ignoreField) {
                    descricao = i18n.getDescricaoCampo(connection, nuCampo, instanceInfo.tableName, columnName, descricao);
                    Map fieldInfo = new HashMap();
                    fieldInfo.put("tipo", fieldType);
                    fieldInfo.put("tipoApresentacao", tipoApresentacao);
                    fieldInfo.put("descricao", descricao);
                    fieldInfo.put("nuCampo", nuCampo);
                    fieldInfo.put("adicional", adicional);
                    fieldInfo.put("encodedTransport", getBooleanFieldAttribute(nuCampo, "encodedtransport", mPCO, false));
                    fieldInfo.put("keyOwner", getBooleanFieldAttribute(nuCampo, "keyowner", mPCO, false));
                    fieldInfo.put("rowMetadataProvider", getFieldAttribute(nuCampo, "rmp", mPCO));
                    fieldInfo.put("trimlongfield", getBooleanFieldAttribute(nuCampo, "trimlongfield", mPCO, true));
                    DynamicField field = new DynamicField(columnName, columnName, type.getRawType());
                    field.setUserObject(fieldInfo);
                    field.setExpression(expressao);
                    field.setDescription(descricao != null ? descricao : columnName);
                    field.setTransient("S".equals(calculado));
                    field.setSqlType(type.getSqlType());
                    int sqlType = type.getRawType();
                    // Fields whose raw type is 3 or 4 are loaded lazily.
                    field.setLazyLoad(sqlType == 3 || sqlType == 4);
                    // Example: a calculated field shown as T with TAMANHO 0 gets size 4000. The
                    // same field with TAMANHO 0 but not calculated gets the FieldType default
                    // size.
                    if ("S".equals(calculado) && "T".equals(tipoApresentacao)) {
                        field.setSize(tamanho > 0 ? tamanho : 4000);
                    } else {
                        field.setSize(tamanho > 0 ? tamanho : type.getSize());
                    }

                    // && binds tighter than ||, so a field is date-only when it is an additional D
                    // field, or when its dateonly attribute is true.
                    boolean isDateOnly = "S".equals(adicional) && "D".equals(fieldType) || getBooleanFieldAttribute(nuCampo, "dateonly", mPCO, false);
                    field.setUserType(fieldType);
                    field.setOrder(ordem);
                    // The defaults passed here are true for mostrarnaestruturaentidade, cantrim
                    // and trimlongfield, and false for every other boolean attribute.
                    field.setShowInStructure(getBooleanFieldAttribute(nuCampo, "mostrarnaestruturaentidade", mPCO, true));
                    field.setExternalKeyGen(getBooleanFieldAttribute(nuCampo, "extkeygen", mPCO, false));
                    field.setCanTrim(getBooleanFieldAttribute(nuCampo, "cantrim", mPCO, true));
                    field.setUnixTimestamp(getBooleanFieldAttribute(nuCampo, "isunixtimestamp", mPCO, false));
                    field.setDateOnly(isDateOnly);
                    field.setZeroRestricted(getBooleanFieldAttribute(nuCampo, "restringirzero", mPCO, false));
                    field.setNullWhenZero(getBooleanFieldAttribute(nuCampo, "nullwhenzero", mPCO, false));
                    fields.put(nuCampo, field);
                }
            }
            } finally {
                JdbcUtils.closeResultSet(rset);
                JdbcUtils.closeStatement(pstm);
        }

        return fields;
    }

    /**
     * Returns, in PKOrder order, the TDDCAM fields of the table that carry a PKOrder property in
     * TDDPCO.
     */
    private static Map<Integer, String> getPrimaryKeysForTDDCAM(String tableName, Connection connection) throws Exception {
        Map<Integer, String> members = new TreeMap();
        StringBuilder sql = new StringBuilder();
        sql.append(" SELECT ");
        sql.append("\tCAM.NOMECAMPO");
        sql.append(" FROM ");
        sql.append("\tTDDCAM CAM");
        sql.append("\tINNER JOIN TDDTAB TAB ON TAB.NOMETAB = CAM.NOMETAB ");
        sql.append("\tINNER JOIN TDDPCO PCO ON PCO.NUCAMPO = CAM.NUCAMPO ");
        sql.append(" WHERE ");
        sql.append(" \tPCO.NOME = 'PKOrder' AND");
        sql.append(" \tTAB.NOMETAB = ? ");
        sql.append(" ORDER BY ");
        // VALOR is converted to a number before sorting, so "10" sorts after "2". On dialect 1 it
        // is converted to VARCHAR first, then NUMERIC.
        if (1 == EntityFacadeFactory.getDWFFacade().getDSDescriptor().getDialect()) {
            sql.append(" CONVERT(NUMERIC,CONVERT(VARCHAR, PCO.VALOR)) ");
        } else {
            sql.append(" TO_NUMBER(PCO.VALOR) ");
        }

        PreparedStatement st = connection.prepareStatement(sql.toString());
        st.setString(1, tableName);
        ResultSet rs = st.executeQuery();

        // The counter is incremented in the body before the update step stores the row, so the
        // first column goes in under 1.
        for (int index = 0; rs.next(); members.put(index, rs.getString("NOMECAMPO"))) {
            ++index;
        }

        rs.close();
        st.close();
        return members;
    }

    private static String getFieldAttribute(BigDecimal nuCampo, String attName, Map<BigDecimal, Map<String, String>> tddpco) throws Exception {
        Map<String, String> mc = tddpco.get(nuCampo);
        String value = null;
        if (mc != null) {
            // Attribute names were trimmed and lower-cased in getTDDPCO, so callers must pass
            // lower-case names. An empty value is returned as null.
            value = StringUtils.getEmptyAsNull(mc.get(attName));
        }

        return value;
    }

    private static boolean getBooleanFieldAttribute(BigDecimal nuCampo, String attName, Map<BigDecimal, Map<String, String>> tddpco, boolean defValue) throws Exception {
        String strValue = getFieldAttribute(nuCampo, attName, tddpco);
        // Boolean.valueOf gives true only for "true" in any case; other text such as "S" gives
        // false. The default applies only when the attribute is missing or empty.
        return strValue == null ? defValue : Boolean.valueOf(strValue);
    }

    /**
     * Returns every TDDPCO property of the table's fields, grouped as field number → (lower-case
     * name → value).
     */
    private static Map<BigDecimal, Map<String, String>> getTDDPCO(String table, Connection connection) throws Exception {
        PreparedStatement pstm = null;
        Map<BigDecimal, Map<String, String>> tddpco = new HashMap();

        try {
            StringBuffer buf = new StringBuffer();
            buf.append("SELECT NUCAMPO,VALOR,TRIM(LOWER(NOME)) AS NOME FROM TDDPCO WHERE NUCAMPO IN(SELECT C.NUCAMPO FROM TDDCAM C WHERE C.NOMETAB = ?)");
            // MacroTranslator rewrites the SQL text in the buffer for the current dialect before
            // it is prepared.
            MacroTranslator.translate(EntityFacadeFactory.getCoreFacade().getDSDescriptor().getDialect(), buf);
            pstm = connection.prepareStatement(buf.toString());
            pstm.setString(1, table);

            ResultSet rset = pstm.executeQuery();
            while (rset.next()) {
                BigDecimal nucampo = rset.getBigDecimal("NUCAMPO");
                Map<String, String> mc = tddpco.get(nucampo);
                if (mc == null) {
                    tddpco.put(nucampo, mc = new HashMap());
                }
                // If one field has the same property name twice, the later row overwrites the
                // earlier value.
                mc.put(rset.getString("NOME"), rset.getString("VALOR"));
            }
        } finally {
             JdbcUtils.closeStatement(pstm);
        }

        return tddpco;
    }

    /**
     * Holds one instance row. The constructor takes the first five query columns; nomeScriptChave,
     * nomeInstancia and descricao are set afterwards by buildInstanceInfo.
     */
    private static class InstanceInfo implements Serializable {
        BigDecimal nuCampoNumeracao;
        BigDecimal nuInstancia;
        String descricao;
        String expression;
        String nomeInstancia;
        String nomeScriptChave;
        String tableName;
        String tipoNumeracao;

        private InstanceInfo(String tableName, String expression, String tipoNumeracao, BigDecimal nuCampoNumeracao, BigDecimal nuInstancia) {
            this.tableName = tableName;
            this.expression = expression;
            this.tipoNumeracao = tipoNumeracao;
            this.nuCampoNumeracao = nuCampoNumeracao;
            this.nuInstancia = nuInstancia;
        }
    }
}
