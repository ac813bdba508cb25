/*
 * Lists the kinds of action a FormularioCondicionalAcao can perform; the kind is fixed at creation
 * through with().
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.acao.types;

public enum FormularioCondicionalAcaoFazerType {

    EXIBIR_CAMPO,
    OCULTAR_CAMPO,
    COPIAR_VALOR,
    CALCULAR_VALOR,
    EXIGIR,
    NAO_EXIGIR,
    ATIVAR,
    DESATIVAR,
    DEFINIR_MASCARA,
    PULAR_PAGINA,
    OCULTAR_PAGINA,
    ALTERAR_TITULO
}
