/*
 * Enumerates the kinds of field, each tagged with two flags that are read through isListaOpcoes
 * and isControle. listaOpcoes is true only for MENU_SUSPENSO, SELECAO_MULTIPLA and SELECAO_UNICA.
 * controle is true only for ENDERECO.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo.types;

public enum FormularioCampoType {
    ANEXO(false, false),
    DATA(false, false),
    DATA_HORA(false, false),
    DESCRICAO(false, false),
    HORA(false, false),
    IMAGEM(false, false),
    INTERVALO_DATA(false, false),
    MENU_SUSPENSO(true, false),
    NUMERO_DECIMAL(false, false),
    NUMERO_INTEIRO(false, false),
    PESQUISA(false, false),
    SELECAO_MULTIPLA(true, false),
    SELECAO_UNICA(true, false),
    SIM_NAO(false, false),
    SUB_FORMULARIO(false, false),
    TEXTO_CURTO(false, false),
    TEXTO_LONGO(false, false),
    CONTADOR(false, false),
    ENDERECO(false, true);

    /**
     * Both flags are set once per constant by the constructor, and nothing in the enum changes
     * them afterwards.
     */
    private boolean listaOpcoes;
    private boolean controle;

    FormularioCampoType(boolean listaOpcoes, boolean controle) {
        this.listaOpcoes = listaOpcoes;
        this.controle = controle;
    }

    public boolean isListaOpcoes() {
        return listaOpcoes;
    }

    public boolean isControle() {
        return controle;
    }
}
