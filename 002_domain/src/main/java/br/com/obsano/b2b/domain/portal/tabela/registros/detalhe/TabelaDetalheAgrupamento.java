/*
 * Holds one section of a record's detail: an order number, a title and the set of field values
 * under it, all fixed when built through with. The set is stored as passed and returned as is by
 * getValores.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros.detalhe;

import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;

import java.util.Set;

public class TabelaDetalheAgrupamento {

    /**
     * Integer rather than int, so it may be null.
     */
    private Integer ordem;
    private String titulo;
    private Set<TabelaRegistroCampo> valores;

    private TabelaDetalheAgrupamento(final Integer ordem, final String titulo,
                                     final Set<TabelaRegistroCampo> valores) {
        this.ordem = ordem;
        this.titulo = titulo;
        this.valores = valores;
    }

    public static TabelaDetalheAgrupamento with(final Integer ordem, final String titulo,
                                                final Set<TabelaRegistroCampo> valores) {
        return new TabelaDetalheAgrupamento(ordem, titulo, valores);
    }

    public Integer getOrdem() {
        return ordem;
    }

    public String getTitulo() {
        return titulo;
    }

    public Set<TabelaRegistroCampo> getValores() {
        return valores;
    }
}
