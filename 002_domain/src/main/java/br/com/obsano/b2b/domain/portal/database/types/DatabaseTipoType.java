/*
 * Fixed set of two database type constants, INSTANCIA and QUERY.
 */
package br.com.obsano.b2b.domain.portal.database.types;

public enum DatabaseTipoType {
    INSTANCIA, QUERY
}
