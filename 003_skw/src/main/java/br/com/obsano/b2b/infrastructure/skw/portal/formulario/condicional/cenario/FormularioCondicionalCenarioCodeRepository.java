/*
 * Repository for the scenario rows of a form conditional. It lists every scenario under one
 * conditional, and after each load it fetches the form field that the scenario tests and attaches
 * it to the entity. It needs a form-field repository, passed in the constructor, for that second
 * step.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario;

import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class FormularioCondicionalCenarioCodeRepository
    extends CodeRepository<FormularioCondicionalCenarioSkwEntity, FormularioCondicionalCenarioSkwID> {

  /**
   * Used only by postLoad, so each scenario loaded costs one more field lookup.
   */
  private final FormularioCampoObsanoRepository formularioCampoRepository;

  public FormularioCondicionalCenarioCodeRepository(
    final FormularioCampoObsanoRepository formularioCampoRepository
  ) {
    this.formularioCampoRepository = formularioCampoRepository;
  }

  public List<FormularioCondicionalCenarioSkwEntity> findAllByFormularioCondicionalID(
      final FormularioCondicionalSkwID condicionalSkwID
  ) {
    // The three placeholders are bound in order: portal, form, then conditional. That matches the
    // first three key columns of the scenario table, so the result is every scenario of that
    // conditional.
    return this.findByCriteria(
      "CODCGP = ? AND CODFRM = ? AND CODCDF = ? ",
      new Object[] {
        condicionalSkwID.getCodPortal(),
        condicionalSkwID.getCodFormulario(),
        condicionalSkwID.getCodCondicional()
      }
    );
  }

  /**
   * Fills the entity's non-column `se` field, which no mapping populates.
   */
  @Override
  protected void postLoad(final FormularioCondicionalCenarioSkwEntity skwEntity) {
    final FormularioCondicionalCenarioSkwID cenarioSkwID = skwEntity.getId();

    // A field's key is the scenario's portal and form plus the stored field code CODCFR, held in
    // seID.
    final FormularioCampoSkwID formularioCampoID = FormularioCampoSkwID.with(
        cenarioSkwID.getCodPortal(),
        cenarioSkwID.getCodFormulario(),
        skwEntity.getSeID()
    );

    final FormularioCampoSkwEntity formularioCampoEntity = this.formularioCampoRepository.findById(formularioCampoID);

    // Whatever findById returns is stored as it is; no check is made here.
    skwEntity.setSe(formularioCampoEntity);
  }
}
