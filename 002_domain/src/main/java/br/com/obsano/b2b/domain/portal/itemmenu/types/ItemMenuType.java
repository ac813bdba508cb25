/*
 * The two kinds of menu item, PASTA and LANCADOR.
 */
package br.com.obsano.b2b.domain.portal.itemmenu.types;

public enum ItemMenuType {
    PASTA,
    LANCADOR
}
