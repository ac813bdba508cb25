/*
 * Carries only a table ID, which has a getter but no setter.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.models;

public class GetTabelaRequest {

    private String id;

    public String getId() {
        return this.id;
    }

}
