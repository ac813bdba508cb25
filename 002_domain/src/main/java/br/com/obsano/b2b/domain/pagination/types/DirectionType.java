/*
 * Gives the sort direction used by SortRequest: ascending or descending.
 */
package br.com.obsano.b2b.domain.pagination.types;

public enum DirectionType {
    ASC, DESC
}
