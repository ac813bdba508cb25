/*
 * Five invalidation-period constants, declared from one day up to thirty days.
 */
package br.com.obsano.b2b.domain.portal.types;

public enum PortalTempoInvalidacaoType {
    UM_DIA,
    DOIS_DIAS,
    UMA_SEMANA,
    QUINZE_DIAS,
    TRINTA_DIAS
}
