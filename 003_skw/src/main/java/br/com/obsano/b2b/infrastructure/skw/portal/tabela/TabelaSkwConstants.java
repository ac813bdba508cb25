/*
 * Gathers string constants: numbered instance names derived from one base, a table name, and keys
 * each paired with a _DESCR display label. The private constructor blocks instantiation, so every
 * member is used statically.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela;

public class TabelaSkwConstants {
    /**
     * Base for the numbered names below; each appends its number, e.g. INSTANCE_NAME_10 becomes
     * "ZdnTabela10".
     */
    public static final String INSTANCE_NAME = "ZdnTabela";
    public static final String INSTANCE_DESCRIPTION = "Tabelas";
    /**
     * These concatenations are compile-time constant expressions, so their values are inlined into
     * callers, and code using them must be recompiled after the base changes.
     */
    public static final String INSTANCE_NAME_1 = INSTANCE_NAME+"1";
    public static final String INSTANCE_NAME_2 = INSTANCE_NAME+"2";
    public static final String INSTANCE_NAME_3 = INSTANCE_NAME+"3";
    public static final String INSTANCE_NAME_4 = INSTANCE_NAME+"4";
    public static final String INSTANCE_NAME_5 = INSTANCE_NAME+"5";
    public static final String INSTANCE_NAME_6 = INSTANCE_NAME+"6";
    public static final String INSTANCE_NAME_7 = INSTANCE_NAME+"7";
    public static final String INSTANCE_NAME_8 = INSTANCE_NAME+"8";
    public static final String INSTANCE_NAME_9 = INSTANCE_NAME+"9";
    public static final String INSTANCE_NAME_10 = INSTANCE_NAME+"10";
    public static final String INSTANCE_NAME_11 = INSTANCE_NAME+"11";
    public static final String INSTANCE_NAME_12 = INSTANCE_NAME+"12";
    public static final String INSTANCE_NAME_13 = INSTANCE_NAME+"13";
    public static final String INSTANCE_NAME_14 = INSTANCE_NAME+"14";
    public static final String INSTANCE_NAME_15 = INSTANCE_NAME+"15";
    public static final String INSTANCE_NAME_16 = INSTANCE_NAME+"16";
    public static final String INSTANCE_NAME_17 = INSTANCE_NAME+"17";
    public static final String INSTANCE_NAME_18 = INSTANCE_NAME+"18";
    public static final String INSTANCE_NAME_19 = INSTANCE_NAME+"19";
    /**
     * Each key constant from here on is paired with a _DESCR constant that holds its display
     * label.
     */
    public static final String TABLE_NAME = "ZDBTAB";
    public static final String TABLE_DESCRIPTION = "Tabelas";

    public static final String CODCTL = "CODCTL";
    public static final String CODCTL_DESCR = "Cód. Tabela";

    public static final String CODCGP = "CODCGP";
    public static final String CODCGP_DESCR = "Cód. Portal";

    public static final String NOME = "NOME";
    public static final String NOME_DESCR = "Nome";

    public static final String NUINSTANCIA = "NUINSTANCIA";
    public static final String NUINSTANCIA_DESCR = "Instância";

    public static final String CODMODULO = "CODMODULO";
    public static final String CODMODULO_DESCR = "Módulo Java";

    public static final String CLASSE = "CLASSE";
    public static final String CLASSE_DESCR = "Classe Java";

    public static final String ATIVO = "ATIVO";
    public static final String ATIVO_DESCR = "Ativo";

    public static final String FILTRO = "FILTRO";
    public static final String FILTRO_DESCR = "Filtro";

    /**
     * In these two the constant name differs from its value: FORMULARIO_FILTRO holds "CODFRM" and
     * FORMULARIO_NOVO_REGISTRO holds "CODFNR", so search by value when tracing stored keys.
     */
    public static final String FORMULARIO_FILTRO = "CODFRM";
    public static final String FORMULARIO_NOVO_REGISTRO = "CODFNR";

    /**
     * Labels for the two keys above, declared after both keys rather than beside each.
     */
    public static final String FORMULARIO_FILTRO_DESCR = "Formulário (Filtro)";
    public static final String FORMULARIO_NOVO_REGISTRO_DESCR = "Formulário (Novo registro)";

    /**
     * Key value "MULTSELCAO" differs from the constant name; lookups against stored data must use
     * the value.
     */
    public static final String MULTIPLA_SELECAO = "MULTSELCAO";
    public static final String MULTIPLA_SELECAO_DESCR = "Permite mútipla seleção";

    public static final String HISTORICO_PESQ = "HISTPESQ";
    public static final String HISTORICO_PESQ_DESCR = "Registrar histórico de busca";

    public static final String ORDENACAO_PADRAO = "CODORTPAD";
    public static final String ORDENACAO_PADRAO_DESCR = "Cód. Ordenação Padrão";

    /**
     * A key ("DESCRFNR") with its own label below; it is distinct from
     * FORMULARIO_NOVO_REGISTRO_DESCR, which labels "CODFNR".
     */
    public static final String FORMULARIO_DESCR_NOVO_REGISTRO = "DESCRFNR";
    public static final String FORMULARIO_DESCR_NOVO_REGISTRO_DESCR = "Descrição para adicionar (Novo registro)";


    /**
     * Besides blocking instances, the private constructor also keeps any other class from
     * extending this one.
     */
    private TabelaSkwConstants() {
        // Private constructor to prevent instantiation
    }
}
