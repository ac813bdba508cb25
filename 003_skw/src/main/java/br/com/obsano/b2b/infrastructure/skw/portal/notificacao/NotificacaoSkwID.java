/*
 * Composite primary key of a notification row: portal code, notification code and profile, in that
 * key order. New keys come from the instance method with, which returns a new object and leaves
 * its receiver unchanged. toIdentifier converts the key into the domain NotificacaoID using the
 * string forms of the codes and the profile's type value.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NotificacaoSkwID extends SkwIdentifier {
  @PkField(order = 1)
  @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
  private BigDecimal codPortal;

  @PkField(order = 2)
  @Field(name = "CODNTF", description = "Cód. Notificação", dataType = DataType.INTEIRO, order = 2)
  private BigDecimal codNotificacao;

  /**
   * Declared options are P and V; the value is held as PerfilSkwType, which the entity builds with
   * PerfilSkwType.of from the column text.
   */
  @PkField(order = 3)
  @Field(
      name = "PERFIL",
      description = "Perfil",
      dataType = DataType.TEXTO,
      order = 3,
      options = {
          @FieldOption(value = "P", description = "Parceiro"),
          @FieldOption(value = "V", description = "Vendedor")
      }
  )
  private PerfilSkwType perfil;

  public NotificacaoSkwID() { }

  private NotificacaoSkwID(final BigDecimal codPortal, final BigDecimal codNotificacao, final PerfilSkwType perfil) {
    this.codPortal = codPortal;
    this.codNotificacao = codNotificacao;
    this.perfil = perfil;
  }

  /**
   * Callers invoke this on a throwaway empty instance, as in new NotificacaoSkwID().with(...);
   * only the returned object carries the values.
   */
  public NotificacaoSkwID with(final BigDecimal codPortal, final BigDecimal codNotificacao, final PerfilSkwType perfil) {
    return new NotificacaoSkwID(codPortal, codNotificacao, perfil);
  }

  /**
   * All three fields must be non-null, since toString and getType are called on them directly. A
   * key of 7, 15, P gives PortalID "7" and id "15".
   */
  public NotificacaoID toIdentifier() {
    final PortalID portalID = PortalID.from(this.codPortal.toString());
    return NotificacaoID.from(portalID, this.perfil.getType(), this.codNotificacao.toString());
  }

  public BigDecimal getCodPortal() {
    return this.codPortal;
  }

  public BigDecimal getCodNotificacao() 
  {
    return this.codNotificacao;
  }

  public PerfilSkwType getPerfil() {
    return this.perfil;
  }
    
}
