// Stand-in for the ERP host: calls a stored procedure by name over JDBC. Named ("DB") inputs are
// written to PROCEDURE_PARAMETRO under the call's execution id, which the procedure reads; positional
// inputs and outputs go in the call. On H2, where a procedure is a CREATE ALIAS function, the one
// output is the function's result ({? = call NAME(...)}).
package br.com.sankhya.jape.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ProcedureCaller {
    private final String name;
    private final String executionID = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    private final List<Object[]> dbInputs = new ArrayList<>();
    private final List<Object> inputs = new ArrayList<>();
    private final List<Object[]> outputs = new ArrayList<>();
    private final Map<String, Object> results = new HashMap<>();
    private int batchUpdateSize = 100;

    public ProcedureCaller(String name) {
        this.name = name;
    }

    public String getExecutionID() {
        return executionID;
    }

    public void setBatchUpdateSize(int batchUpdateSize) {
        this.batchUpdateSize = batchUpdateSize;
    }

    /** A named input: type I (integer), F (decimal), S (text) or D (date), kept as text. */
    public void addDBInputParameter(String type, String name, Object value) {
        dbInputs.add(new Object[]{type, name, value});
    }

    public void addInputParameter(Object value) {
        inputs.add(value);
    }

    public void addOutputParameter(int sqlType, String name) {
        outputs.add(new Object[]{sqlType, name});
    }

    public void execute(Connection connection) throws Exception {
        try (PreparedStatement ps = connection.prepareStatement(
                "INSERT INTO PROCEDURE_PARAMETRO (IDSESSAO, NOME, TIPO, VALOR) VALUES (?, ?, ?, ?)")) {
            int n = 0;
            for (Object[] p : dbInputs) {
                ps.setString(1, executionID);
                ps.setString(2, (String) p[1]);
                ps.setString(3, (String) p[0]);
                ps.setString(4, p[2] == null ? null : p[2].toString());
                ps.addBatch();
                if (++n % batchUpdateSize == 0) {
                    ps.executeBatch();
                }
            }
            ps.executeBatch();
        }
        try {
            boolean h2 = "H2".equals(connection.getMetaData().getDatabaseProductName());
            boolean function = h2 && outputs.size() == 1;
            StringBuilder call = new StringBuilder(function ? "{? = call " : "{call ").append(name).append('(');
            int marks = inputs.size() + (function ? 0 : outputs.size());
            for (int i = 0; i < marks; i++) {
                call.append(i == 0 ? "?" : ", ?");
            }
            call.append(")}");
            try (CallableStatement cs = connection.prepareCall(call.toString())) {
                int first = function ? 2 : 1;
                for (int i = 0; i < inputs.size(); i++) {
                    cs.setObject(first + i, inputs.get(i));
                }
                int out = function ? 1 : inputs.size() + 1;
                for (int i = 0; i < outputs.size(); i++) {
                    cs.registerOutParameter(out + i, (Integer) outputs.get(i)[0]);
                }
                cs.execute();
                for (int i = 0; i < outputs.size(); i++) {
                    results.put((String) outputs.get(i)[1], cs.getObject(out + i));
                }
            }
        } finally {
            try (PreparedStatement ps = connection.prepareStatement("DELETE FROM PROCEDURE_PARAMETRO WHERE IDSESSAO = ?")) {
                ps.setString(1, executionID);
                ps.executeUpdate();
            }
        }
    }

    public String resultAsString(String name) {
        Object v = results.get(name);
        return v == null ? null : v.toString();
    }
}
