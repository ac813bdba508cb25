/*
 * Contract for building a table action of a caller-chosen template subtype from its configuration
 * entity.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.template;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoSkwEntity;

public interface TabelaAcaoTemplateInterface {

    <T extends TabelaAcaoTemplate> T getAcao( TabelaAcaoSkwEntity configuracao );

}
