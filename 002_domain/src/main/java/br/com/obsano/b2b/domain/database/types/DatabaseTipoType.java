/*
 * Enumerates the two database kinds, INSTANCIA and QUERY.
 */
package br.com.obsano.b2b.domain.database.types;

public enum DatabaseTipoType {
    INSTANCIA, QUERY
}
