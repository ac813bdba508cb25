/*
 * Banner kinds held in Banner.tipo; two constants are declared.
 */
package br.com.obsano.b2b.domain.portal.banner.types;

public enum BannerType {

    NOVO_PEDIDO,
    VITRINE
}
