// Stand-in for the ERP host: the column descriptions of a query's result
// (numeric columns are described as DECIMAL with their scale).
package br.com.sankhya.jape.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RowSet {
    private final List<ColumnMetadata> columns = new ArrayList<>();

    public static RowSet buildFromResultSet(ResultSet rs) throws SQLException {
        RowSet set = new RowSet();
        ResultSetMetaData md = rs.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            int type = md.getColumnType(i);
            boolean numeric = type == Types.NUMERIC || type == Types.DECIMAL || type == Types.INTEGER || type == Types.BIGINT;
            set.columns.add(new ColumnMetadata(md.getColumnLabel(i), numeric ? Types.DECIMAL : type, md.getScale(i)));
        }
        rs.close();
        return set;
    }

    public Collection<ColumnMetadata> getColumnsMetadata() {
        return columns;
    }

    public static class ColumnMetadata {
        private final String name;
        private final int sqlType;
        private final int scale;

        public ColumnMetadata(String name, int sqlType, int scale) {
            this.name = name;
            this.sqlType = sqlType;
            this.scale = scale;
        }

        public String getName() {
            return name;
        }

        public int getSqlType() {
            return sqlType;
        }

        public int getScale() {
            return scale;
        }
    }
}
