/*
 * Repository for automation-field entities, adding nothing to the inherited CodeRepository
 * operations.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo;

import io.codetec.persistence.CodeRepository;

public class FormularioAutomacaoCampoObsanoRepository extends CodeRepository<FormularioAutomacaoCampoSkwEntity, FormularioAutomacaoCampoSkwID> {
}
