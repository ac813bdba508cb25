/*
 * A single method turns a column and one or more values into a SQL condition string.
 */
package br.com.obsano.b2b.infrastructure.skw.sql.criteria;

public interface CriteriaFactoryMethod {
    String build(String coluna, Object... valor);
}
