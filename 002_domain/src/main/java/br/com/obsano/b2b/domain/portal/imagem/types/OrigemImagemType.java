/*
 * Selects which public image link getImagemLinkPublico returns; LOGO is the only constant.
 */
package br.com.obsano.b2b.domain.portal.imagem.types;

public enum OrigemImagemType {
    LOGO
}
