/*
 * Shared SQL fragments and joining helpers for the criteria builders that extend this class. Most
 * of the constants carry surrounding spaces, so they can be appended directly.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.criteria;

public abstract class SintaxeCriteria {
    public final String SPACO = " ";
    public final String AND = " AND ";
    public final String OR = "OR ";
    public final String LIKE = " LIKE ";
    public final String UPPER = " UPPER ";
    public final String BETWEEN = " BETWEEN ";
    public final String IN = " IN ";
    public final String ABREP = " ( ";
    public final String FECHAP = " ) ";
    public final String MULTI_CARAC = "%";
    public final String ASPAS = "'";

    public String and(String sql) {
        // Pads both sides, so and("X = 1") yields two spaces, AND, two spaces, then X = 1.
        return SPACO.concat(AND).concat(SPACO).concat(sql);
    }

    public String or(String sql) {
        return SPACO.concat(OR).concat(SPACO).concat(sql);
    }
}
