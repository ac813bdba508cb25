/*
 * Port for loading a Tabela aggregate by its composite TabelaID.
 */
package br.com.obsano.b2b.domain.portal.tabela;

public interface TabelaGateway {

    Tabela findByID(TabelaID id);

}
