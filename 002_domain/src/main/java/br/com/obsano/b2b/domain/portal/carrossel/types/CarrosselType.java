/*
 * Two carousel kinds a Carrossel can have: BANNER or MINI_BANNER.
 */
package br.com.obsano.b2b.domain.portal.carrossel.types;

public enum CarrosselType {

    BANNER,
    MINI_BANNER

}
