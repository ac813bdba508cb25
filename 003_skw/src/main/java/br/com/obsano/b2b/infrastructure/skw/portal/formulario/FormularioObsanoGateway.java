/*
 * Implements FormularioGateway by reading forms from FormularioObsanoRepository and turning the
 * found entities into Formulario aggregates. A lookup goes either by the composite portal and form
 * key or by a public form key within a portal, and both lookups return null when nothing matches.
 * Each lookup calls postLoad(true) on the form repository before it queries.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoObsanoRepository;

public class FormularioObsanoGateway implements FormularioGateway {

    private final FormularioObsanoRepository formularioRepository;
    private final FormularioCampoObsanoRepository campoFormularioRepository;
    private final FormularioPaginaObsanoRepository paginaFormularioRepository;
    private final FormularioRegistroObsanoRepository registroFormularioRepository;
    private final FormularioRegistroCampoObsanoRepository campoRegistroFormularioRepository;

    public FormularioObsanoGateway(
            final FormularioObsanoRepository formularioRepository,
            final FormularioCampoObsanoRepository campoFormularioRepository,
            final FormularioPaginaObsanoRepository paginaFormularioRepository,
            final FormularioRegistroObsanoRepository registroFormularioRepository,
            final FormularioRegistroCampoObsanoRepository campoRegistroFormularioRepository
    ) {
        this.formularioRepository = formularioRepository;
        this.campoFormularioRepository = campoFormularioRepository;
        this.paginaFormularioRepository = paginaFormularioRepository;
        this.registroFormularioRepository = registroFormularioRepository;
        this.campoRegistroFormularioRepository = campoRegistroFormularioRepository;
    }

    @Override
    public Formulario findByID(final FormularioID id) {
        this.formularioRepository.postLoad(true);

        // The domain id holds strings; from() parses them into the BigDecimal portal and form
        // codes, so portal "3" and form "15" become the key (3, 15).
        final FormularioSkwID formularioSkwID = FormularioSkwID.from(id);

        final FormularioSkwEntity formularioEntity = this.formularioRepository.findById(formularioSkwID);

        // The entity returned by the repository is converted only when found.
        if (formularioEntity == null) {
            return null;
        }
        return formularioEntity.toAggregate();
    }

    public Formulario findByChave(final PortalID portalID, final String chave) {
        this.formularioRepository.postLoad(true);

        // The filter keeps only rows whose CHAVEFORMPB equals chave, whose TIPO is FP (public form
        // in the entity's option list) and whose ATIVO is S, within the portal whose code is
        // portalID's value; the two placeholders are bound in order, chave first. An inactive or
        // non-public form with the same key gives null.
        FormularioSkwEntity formularioEntity = this.formularioRepository
                .findOne("CHAVEFORMPB  = ? AND TIPO " + " = 'FP' AND ATIVO " + "= 'S' AND CODCGP = ?", new Object[]{chave, portalID.getValue()});

        if (formularioEntity == null) {
            return null;
        }
        return formularioEntity.toAggregate();
    }
}
