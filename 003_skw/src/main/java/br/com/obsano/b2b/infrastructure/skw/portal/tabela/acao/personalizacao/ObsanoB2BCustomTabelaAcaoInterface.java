/*
 * Empty marker interface, returned by the table action loader's getInterfaceToSearch.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.personalizacao;

public interface ObsanoB2BCustomTabelaAcaoInterface {

}
