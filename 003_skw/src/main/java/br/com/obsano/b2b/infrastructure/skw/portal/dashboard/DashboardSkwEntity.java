/*
 * Persistence mapping for the ZDBDSB dashboards table, with a name, an active flag and a gadget
 * number. Its key columns come from DashboardSkwID, and it is registered as an instance named
 * ZdnDashboard.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.dashboard;

import br.com.obsano.b2b.domain.portal.dashboard.Dashboard;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.PresentationType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

@Instance(
  name = "ZdnDashboard",
  description = "Dashboards"
)
@Table(
  name = "ZDBDSB",
  description = "Dashboards",
  sequenceType = SequenceType.AUTOMATIC,
  sequenceField = "CODDSB"
)
public class DashboardSkwEntity extends SkwEntity<DashboardSkwID, Dashboard> {

  @Field(
    name = "NOME",
    description = "Nome",
    dataType = DataType.TEXTO
  )
  private String nome;

  /**
   * Stored as text with two options, "S" (Sim, order 1) and "N" (Não, order 2).
   */
  @Field(
    name = "ATIVO",
    description = "Ativo",
    presentationType = PresentationType.OPTIONS,
    dataType = DataType.TEXTO,
    options = {
      @FieldOption(value = "S", description = "Sim", order = 1),
      @FieldOption(value = "N", description = "Não", order = 2)
    }
  )
  private CheckboxSkwType ativo;

  /**
   * Declared as an integer column but held as BigDecimal, like the key fields.
   */
  @Field(
    name = "NUGDG",
    description = "Gadget",
    dataType = DataType.INTEIRO
  )
  private BigDecimal nuGdg;

  @Override
  public Dashboard toAggregate() {
    return null;
  }
}
