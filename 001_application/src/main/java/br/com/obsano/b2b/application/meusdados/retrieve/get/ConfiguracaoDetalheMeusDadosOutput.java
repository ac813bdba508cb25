/*
 * Carries only the id of the table that shows a user's detailed data, as a plain string.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

public class ConfiguracaoDetalheMeusDadosOutput {

    /**
     * Package-private, so code in the same package can set it directly.
     */
    String tabelaID;

    private ConfiguracaoDetalheMeusDadosOutput(
            final String tabelaID
    )
    {
        this.tabelaID = tabelaID;
    }

    public static ConfiguracaoDetalheMeusDadosOutput from(String tabelaID)
    {
        return new ConfiguracaoDetalheMeusDadosOutput(tabelaID);
    }

    public String getTabelaID() {
        return tabelaID;
    }
}
