/*
 * Read-only view of a form page, built only through the static from factories. The single-page
 * factory copies the page id (converted to BigDecimal), the order and the title. Both factories
 * leave campos null, so getCampos returns null for every instance created here. The set overload
 * maps each page through the single-page factory.
 */
package br.com.obsano.b2b.application.formulario.pagina.retrieve.get;

import br.com.obsano.b2b.application.formulario.campo.retrieve.get.CampoFormularioOutput;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class PaginaFormularioOutput {
    private BigDecimal id;
    private int ordem;
    private String titulo;
    private Set<CampoFormularioOutput> campos;

    private PaginaFormularioOutput(BigDecimal id, int ordem, String titulo, Set<CampoFormularioOutput> campos) {
        this.id = id;
        this.ordem = ordem;
        this.titulo = titulo;
        this.campos = campos;
    }

    public static PaginaFormularioOutput from(FormularioPagina formularioPagina) {
        PaginaFormularioOutput paginaFormularioOutput = new PaginaFormularioOutput(
                new BigDecimal(formularioPagina.getId().getId()),
                formularioPagina.getOrdem(),
                formularioPagina.getTitulo(),
                null
        );
        return paginaFormularioOutput;
    }

    /**
     * PaginaFormularioOutput does not override equals, so the HashSet compares by identity and the
     * output has one entry per input page, e.g. three pages with the same id still give three
     * outputs.
     */
    public static Set<PaginaFormularioOutput> from(Set<FormularioPagina> paginasFormulario) {
        Set<PaginaFormularioOutput> output = new HashSet<>();

        try {
            for (FormularioPagina formularioPagina : paginasFormulario) {
                output.add(from(formularioPagina));
            }
            return output;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public BigDecimal getId() {
        return id;
    }

    public int getOrdem() {
        return ordem;
    }

    public String getTitulo() {
        return titulo;
    }

    public Set<CampoFormularioOutput> getCampos() {
        return campos;
    }
}
