/*
 * CampanhasPaginado is one page of campaigns plus a total. The list is stored as passed, and
 * Lombok setters let both fields be replaced after creation.
 */
package br.com.obsano.b2b.domain.portal.campanha;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class CampanhasPaginado {
    private List<Campanha> campanhas;
    private int total;

    private CampanhasPaginado(final List<Campanha> campanhas, final int total) {
        this.campanhas = campanhas;
        this.total = total;
    }

    public static CampanhasPaginado with(final List<Campanha> campanhas, final int total) {
        return new CampanhasPaginado(campanhas, total);
    }
}
