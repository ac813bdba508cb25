/*
 * Composite key for the dashboards table, made of portal code and dashboard code, with conversions
 * to and from the domain DashboardID. Domain string ids become BigDecimal columns going in, and
 * BigDecimal values become strings coming out.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.dashboard;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.dashboard.DashboardID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class DashboardSkwID extends SkwIdentifier {

  /**
   * Portal code is the first key column; the order fixes the key's column sequence.
   */
  @PkField(order = 1)
  @Field(
    name = "CODCGP",
    description = "Cód. Portal",
    dataType = DataType.INTEIRO
  )
  private BigDecimal codPortal;

  /**
   * Second key column, the one the entity's automatic sequence fills.
   */
  @PkField(order = 2)
  @Field(
    name = "CODDSB",
    description = "Cód. Dashboard",
    dataType = DataType.INTEIRO
  )
  private BigDecimal codDashboard;

  /**
   * Leaves both codes null; toIdentifier on such an instance fails at toString.
   */
  public DashboardSkwID() {}

  private DashboardSkwID(BigDecimal codPortal, BigDecimal codDashboard) {
    this.codPortal = codPortal;
    this.codDashboard = codDashboard;
  }

  public static DashboardSkwID with(
    final BigDecimal codPortal,
    final BigDecimal codDashboard
  ) {
    return new DashboardSkwID(codPortal, codDashboard);
  }

  /**
   * Portal "5" and dashboard "12" become BigDecimal 5 and 12; a non-numeric id makes the
   * BigDecimal constructor throw NumberFormatException.
   */
  public static DashboardSkwID from(final DashboardID dashboardID) {
    final PortalID portalID = dashboardID.getPortalID();
    final String id = dashboardID.getId();
    return DashboardSkwID.with(
      new BigDecimal(portalID.getValue()),
      new BigDecimal(id)
    );
  }

  /**
   * BigDecimal.toString keeps scale, so 12 gives "12" but 12.0 would give "12.0".
   */
  public DashboardID toIdentifier() {
    final PortalID portalID = PortalID.from(codPortal.toString());
    return DashboardID.from(portalID, codDashboard.toString());
  }

  public BigDecimal getCodPortal() {
    return this.codPortal;
  }

  public BigDecimal getCodDashboard() {
    return this.codDashboard;
  }
}
