// Stand-in for the ERP host's SQL text helpers.
package com.sankhya.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class SQLUtils {

    private SQLUtils() {
    }

    /**
     * Builds "IN (v1, v2, ...)" for the values, split into groups of at most {@code maxByClause}
     * joined by "OR column IN (...)"; the caller writes the column before it. {@code quote}: values as quoted text; {@code notIn}: NOT IN (groups
     * joined by AND); {@code distinct}: repeated values once.
     */
    public static String buildINClauseByValues(String column, Collection<?> values, int maxByClause, boolean quote,
                                               boolean notIn, boolean distinct) {
        List<Object> list = new ArrayList<>(distinct ? new LinkedHashSet<Object>(values) : values);
        String op = notIn ? "NOT IN" : "IN";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i += Math.max(1, maxByClause)) {
            if (i > 0) {
                sb.append(notIn ? " AND " : " OR ").append(column).append(' ');
            }
            sb.append(op).append(" (");
            List<Object> group = list.subList(i, Math.min(list.size(), i + Math.max(1, maxByClause)));
            for (int j = 0; j < group.size(); j++) {
                Object v = group.get(j);
                sb.append(j > 0 ? ", " : "").append(quote ? "'" + String.valueOf(v).replace("'", "''") + "'" : v);
            }
            sb.append(')');
        }
        return sb.length() == 0 ? op + " (NULL)" : sb.toString();
    }
}
