/*
 * Image source kinds, two constants ARQUIVO and URL with no extra data.
 */
package br.com.obsano.b2b.domain.types;

public enum ImagemType {

    ARQUIVO,
    URL
}
