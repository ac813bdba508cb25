// Stand-in for the ERP host: reads the data dictionary - fields (TDDCAM, else the table's columns),
// whether a table is a view, and an instance's table, presentation field and relations (the table's
// foreign keys).
package br.com.sankhya.modelcore.metadata;

import br.com.sankhya.standin.Database;
import br.com.sankhya.standin.Jape;

import java.math.BigDecimal;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DataDictionaryUtils {
    private DataDictionaryUtils() {
    }

    public static FieldMetadata getFieldMetadata(String entityName, String fieldName) throws Exception {
        String table = Jape.table(entityName);
        String column = fieldName.toUpperCase(Locale.ROOT);
        Integer sqlType = Database.columns(table).get(column);
        int type = sqlType == null ? Types.VARCHAR : sqlType;
        String userType = null;
        if (!Database.columns("TDDCAM").isEmpty()) {
            try (PreparedStatement ps = Database.connection().prepareStatement("SELECT TIPCAMPO FROM TDDCAM WHERE NOMETAB = ? AND NOMECAMPO = ?")) {
                ps.setString(1, table);
                ps.setString(2, column);
                try (ResultSet rs = ps.executeQuery()) {
                    userType = rs.next() ? rs.getString(1) : null;
                }
            }
        }
        if (userType == null) {
            switch (type) {
                case Types.NUMERIC: case Types.DECIMAL: case Types.DOUBLE: case Types.FLOAT: userType = "F"; break;
                case Types.INTEGER: case Types.BIGINT: case Types.SMALLINT: userType = "I"; break;
                case Types.DATE: userType = "D"; break;
                case Types.TIMESTAMP: userType = "H"; break;
                case Types.BLOB: case Types.VARBINARY: case Types.BINARY: userType = "B"; break;
                case Types.CLOB: case Types.NCLOB: userType = "C"; break;
                default: userType = "S";
            }
        }
        return new FieldMetadata(column, type, userType.trim());
    }

    public static boolean tabelaEhView(String table) throws Exception {
        DatabaseMetaData md = Database.connection().getMetaData();
        try (ResultSet rs = md.getTables(null, md.getUserName(), table.toUpperCase(Locale.ROOT), new String[]{"VIEW"})) {
            return rs.next();
        }
    }

    public static InstanceInformationMetadata getInstanceMetadata(String instanceName, String locale, Object context, BigDecimal codUsu) throws Exception {
        InstanceInformationMetadata im = new InstanceInformationMetadata();
        im.name = instanceName;
        im.tableName = Jape.table(instanceName);
        List<String> key = Database.primaryKey(im.tableName);
        for (Map.Entry<String, Integer> c : Database.columns(im.tableName).entrySet()) {
            if (!key.contains(c.getKey()) && (c.getValue() == Types.VARCHAR || c.getValue() == Types.CHAR)) {
                im.presentationField = c.getKey();
                break;
            }
        }
        DatabaseMetaData md = Database.connection().getMetaData();
        Map<String, Relation> byKey = new LinkedHashMap<>();
        try (ResultSet rs = md.getImportedKeys(null, md.getUserName(), im.tableName)) {
            while (rs.next()) {
                Relation r = byKey.computeIfAbsent(rs.getString("FK_NAME"), n -> new Relation());
                r.toEntity = Database.entityOf(rs.getString("PKTABLE_NAME"));
                FieldRelation f = new FieldRelation();
                f.fromField = rs.getString("FKCOLUMN_NAME");
                f.toField = rs.getString("PKCOLUMN_NAME");
                r.fields.add(f);
            }
        }
        im.relations.addAll(byKey.values());
        return im;
    }

    public static class InstanceInformationMetadata {
        public String name;
        public String tableName;
        public String presentationField;
        public List<Relation> relations = new ArrayList<>();
    }

    public static class Relation {
        public String toEntity;
        public List<FieldRelation> fields = new ArrayList<>();
    }

    public static class FieldRelation {
        public String fromField;
        public String toField;
    }
}
