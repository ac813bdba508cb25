/*
 * Holds the table and instance names and descriptions that the @Table and @Instance annotations of
 * TabelaAcaoSkwEntity read. The private constructor prevents instances.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao;

public class TabelaAcaoSkwConstants {

    public static final String TABLE_NAME = "ZDBACT";
    public static final String TABLE_DESCRIPTION = "Ações de tabela";
    public static final String INSTANCE_NAME = "ZdnTabelaAcao";
    public static final String INSTANCE_DESCRIPTION = "Ações de tabela";

    private TabelaAcaoSkwConstants() {
    }
}
