/*
 * Read-only view of a table configuration. It copies the component type and reduces the table
 * identifier to its string id, built only through from.
 */
package br.com.obsano.b2b.application.itemmenu.tabela.retrive.get;

import br.com.obsano.b2b.domain.portal.itemmenu.tabela.ConfiguracaoTabela;
import br.com.obsano.b2b.domain.types.ComponenteType;

public class ConfiguracaoTabelaOutput {

    private ComponenteType componente;

    private String tabelaID;

    private ConfiguracaoTabelaOutput(final ComponenteType componente, final String tabelaID){
        this.componente = componente;
        this.tabelaID = tabelaID;
    }

    /**
     * Calls getId() on the table identifier without a check, so a configuration lacking one throws
     * a NullPointerException during mapping.
     */
    public static ConfiguracaoTabelaOutput from(final ConfiguracaoTabela aConfiguracaoTabela) {
        return new ConfiguracaoTabelaOutput(
                aConfiguracaoTabela.getComponente(),
                aConfiguracaoTabela.getTabelaID().getId()
        );
    }

    public ComponenteType getComponente() {
        return componente;
    }

    public String getTabelaID() {
        return tabelaID;
    }

}
