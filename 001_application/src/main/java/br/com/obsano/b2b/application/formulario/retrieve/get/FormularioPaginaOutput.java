/*
 * Maps FormularioPagina domain objects to flat output records holding id, titulo and ordem. The
 * from method converts one page, and fromList and fromSet convert many. Both bulk methods loop
 * over their input, convert each element with from, and collect the results in a new HashSet.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaID;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormularioPaginaOutput {

    private String id;
    private String titulo;
    private Integer ordem;
    /**
     * Always false for objects built by from, which is the only factory. Nothing in this class
     * sets it to true.
     */
    private boolean validacao;

    private FormularioPaginaOutput(String id, String titulo, Integer ordem, boolean validacao) {
        this.id = id;
        this.titulo = titulo;
        this.ordem = ordem;
        this.validacao = validacao;
    }

    public static FormularioPaginaOutput from(final FormularioPagina pagina) {
        return new FormularioPaginaOutput(
                pagina.getId().getId(),
                pagina.getTitulo(),
                pagina.getOrdem(), false);
    }

    /**
     * HashSet keeps no list order, so ordem is the only record of page sequence. This class does
     * not override equals, so two pages with the same id both stay in the set.
     */
    public static Set<FormularioPaginaOutput> fromList(final List<FormularioPagina> paginas) {
        final Set<FormularioPaginaOutput> paginasOutput = new HashSet<>();
        for (final FormularioPagina pagina : paginas) {
            paginasOutput.add(from(pagina));
        }
        return paginasOutput;
    }

    /**
     * Same loop as fromList. A null argument throws a NullPointerException when the loop starts.
     */
    public static Set<FormularioPaginaOutput> fromSet(final Set<FormularioPagina> paginas) {
        final Set<FormularioPaginaOutput> paginasOutput = new HashSet<>();
        for (final FormularioPagina pagina : paginas) {
            paginasOutput.add(from(pagina));
        }
        return paginasOutput;
    }


    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public boolean isValidacao() {
        return validacao;
    }

}
