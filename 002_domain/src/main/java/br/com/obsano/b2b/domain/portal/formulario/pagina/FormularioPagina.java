/*
 * Domain aggregate for one page of a form, holding a title and an order value under a composite
 * FormularioPaginaID. Instances are only built through the static factory, and neither field can
 * be changed afterwards because the class has no setters.
 */
package br.com.obsano.b2b.domain.portal.formulario.pagina;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class FormularioPagina extends AggregateRoot<FormularioPaginaID> {

    private String titulo;
    private int ordem;

    private FormularioPagina(final FormularioPaginaID paginaID,
                             final String titulo,
                             final int ordem) {
        super(paginaID);

        this.titulo = titulo;
        this.ordem = ordem;
    }

    public static FormularioPagina with(final FormularioPaginaID id,
                                        final String titulo,
                                        final int ordem) {
        return new FormularioPagina(id, titulo, ordem);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public String getTitulo() {
        return titulo;
    }

    public int getOrdem() {
        return ordem;
    }

}
