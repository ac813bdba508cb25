// Stand-in for the ERP host: the data dictionary's description of a field - its JDBC type and its
// user type (TDDCAM.TIPCAMPO: I, F, S, D, H, B, C...).
package br.com.sankhya.modelcore.metadata;

public class FieldMetadata {
    private final int sqlType;
    private final String userType;

    public FieldMetadata(String name, int sqlType, String userType) {
        this.sqlType = sqlType;
        this.userType = userType;
    }

    public int getSqlType() {
        return sqlType;
    }

    public String getUserType() {
        return userType;
    }
}
