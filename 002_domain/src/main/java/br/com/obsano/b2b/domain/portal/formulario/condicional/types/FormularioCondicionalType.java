/*
 * Lists five conditional kinds; the trailing comma after the last constant is legal Java.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional.types;

public enum FormularioCondicionalType {

    EXIBIR_OCULTAR_CAMPO,
    ATUALIZAR_CALCULAR_CAMPO,
    ATIVAR_TORNAR_CAMPO_OBRIGATORIO,
    PULAR_PARA_OCULTAR_PAGINA,
    ALTERAR_PAGINA_AGRADECIMENTO,
}
