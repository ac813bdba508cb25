/*
 * Enumerates thirteen choices: eleven prefixed TABELA_, plus PRECO_DINAMICO and PERSONALOZADO_SQL,
 * with no fields or methods declared.
 */
package br.com.obsano.b2b.domain.portal.novopedido.types;

public enum NovoPedidoProdutoPrecificacaoType {
    TABELA_PARCEIRO,
    TABELA_UNICA,
    TABELA_REGIAO_VENDEDOR,
    TABELA_REGIAO_PARCEIRO,
    TABELA_PERFIL,
    TABELA_TIPO_NEG,
    TABELA_TIPO_NEG_VEND,
    TABELA_TIPO_NEG_VEND_PARC,
    TABELA_PARCEIRO_EMPRESA,
    TABELA_LOCAL,
    TABELA_PERSONALIZADA,
    PRECO_DINAMICO,
    PERSONALOZADO_SQL
}
