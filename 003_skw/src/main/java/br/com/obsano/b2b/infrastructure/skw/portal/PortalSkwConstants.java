/*
 * Holds the string constants for the portal configuration record. These are the instance name, the
 * table name, and each column name next to a Portuguese label. PortalSkwID puts CODCGP and its
 * label into its key field annotation. The other constants name columns for the display name,
 * branding and favicon, login image and per-profile table settings. The private constructor means
 * the class is never instantiated.
 */
package br.com.obsano.b2b.infrastructure.skw.portal;

public class PortalSkwConstants {
    private PortalSkwConstants() {

    }

    /**
     * The instance description and the table description carry the same text.
     */
    public static final String INSTANCE_NAME = "ZdnPortal";
    public static final String INSTANCE_DESCRIPTION = "Configurações do portal";

    /**
     * Physical table name of the configuration record.
     */
    public static final String TABLE_NAME = "ZDBCGP";
    public static final String TABLE_DESCRIPTION = "Configurações do portal";

    /**
     * Key column that PortalSkwID maps as the read-only portal code.
     */
    public static final String CODCGP = "CODCGP";
    public static final String CODCGP_DESCR = "Cód. Portal";
    // Nome
    public static final String NOME = "NOME";
    public static final String NOME_DESCR = "Nome de apresentação";
    // Personalizações
    public static final String TITULO = "TITULO";
    public static final String TITULO_DESCR = "Título";
    public static final String COR = "COR";
    public static final String COR_DESCR = "Cor primária";
    public static final String TIPO_MARCA = "TIPOMARCA";
    public static final String TIPO_MARCA_DESCR = "Tipo da marca";
    public static final String URL_MARCA = "URLMARCA";
    public static final String URL_MARCA_DESCR = "URL da marca";
    public static final String IMAGEM_MARCA = "IMAGEMMARCA";
    public static final String IMAGEM_MARCA_DESCR = "Imagem da marca";
    public static final String TIPO_FAVICON = "TIPOFAVICON";
    public static final String TIPO_FAVICON_DESCR = "Tipo do favicon";
    public static final String URL_FAVICON = "URLFAVICON";
    public static final String URL_FAVICON_DESCR = "URL do favicon";
    public static final String IMAGEM_FAVICON = "IMAGEMFAVICON";
    public static final String IMAGEM_FAVICON_DESCR = "Imagem do favicon";
    public static final String TIPO_LOGIN = "TIPOLOGIN";
    public static final String TIPO_LOGIN_DESCR = "Tipo de imagem do login";
    public static final String URL_LOGIN = "URLLOGIN";
    public static final String URL_LOGIN_DESCR = "URL da imagem do login";
    // Tabelas
    public static final String PARCEIRO_TABELA_FINANCEIRO = "P_FIN_TAB";
    public static final String PARCEIRO_TABELA_MEUS_PEDIDOS = "P_MPD_TAB";
    public static final String PARCEIRO_TABELA_MEUS_PEDIDOS_ORCAMENTO = "P_MPD_ORC_TAB";
    public static final String PARCEIRO_TABELA_ORDEM_SERVICO = "P_OS_TAB";
    public static final String PARCEIRO_TABELA_MEUS_DADOS = "P_MD_TAB";
    public static final String VENDEDOR_TABELA_CARTEIRA_CLIENTE = "V_CAC_TAB";
    public static final String VENDEDOR_TABELA_PEDIDOS = "V_PED_TAB";
    public static final String VENDEDOR_TABELA_PEDIDOS_ORCAMENTO = "V_PED_ORC_TAB";
    public static final String VENDEDOR_TABELA_CARTEIRA_CLIENTE_FAT = "V_CAC_FAT_TAB";
    public static final String VENDEDOR_TABELA_CARTEIRA_CLIENTE_PED = "V_CAC_PED_TAB";
    public static final String VENDEDOR_TABELA_CARTEIRA_CLIENTE_PROD = "V_CAC_PROD_TAB";
    // Detalhes
    public static final String PARCEIRO_TABELA_DETALHE_MEUS_PEDIDOS = "P_MPD_DTAB";
    public static final String VENDEDOR_TABELA_DETALHE_PEDIDOS = "V_PED_DTAB";
    public static final String VENDEDOR_TABELA_DETAHE_CARTEIRA_CLIENTE = "V_CAC_DTAB";
    // Tabelas auxiliares
    public static final String PARCEIRO_TABELA_ITENS_MEUS_PEDIDOS = "P_MPD_ITE_TAB";
    public static final String PARCEIRO_TABELA_FATURA_MEUS_PEDIDOS = "P_MPD_FAT_TAB";
    public static final String VENDEDOR_TABELA_ITENS_PEDIDOS = "V_PED_ITE_TAB";
    public static final String VENDEDOR_TABELA_FATURA = "V_PED_FAT_TAB";
    public static final String VENDEDOR_TABELA_MEUS_DADOS = "V_MD_TAB";
}
