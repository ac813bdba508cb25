/*
 * Repository for the campo rows, keyed by FormularioRegistroCampoSkwID, with no methods of its
 * own.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo;

import io.codetec.persistence.CodeRepository;

public class FormularioRegistroCampoObsanoRepository extends CodeRepository<FormularioRegistroCampoSkwEntity, FormularioRegistroCampoSkwID> {

}
