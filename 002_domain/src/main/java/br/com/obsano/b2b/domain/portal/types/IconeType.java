/*
 * Twenty-three icon constants; renaming one changes what name() returns and what valueOf accepts,
 * so any text matched against them must change too.
 */
package br.com.obsano.b2b.domain.portal.types;

public enum IconeType {
    LIST,
    FINANCEIRO,
    CHECKLIST,
    CARRINHO,
    CHECK,
    EDICAO,
    INICIO,
    PESSOAS,
    ADICIONAR,
    CARTEIRA,
    INTERROGACAO,
    GRAFICO_COLUNA,
    GRAFICO_LINHA,
    REFAZER_PEDIDO,
    CONFIRMAR_PEDIDO,
    DOWNLOAD,
    CAMINHAO,
    BRASIL,
    INFO,
    CODIGO_BARRA,
    SEGURANCA,
    IMAGEM,
    TROFEU

}
