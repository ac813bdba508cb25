/*
 * Composite primary key of the recipient table, in key order portal, notification, profile and
 * user. The repository's prepareToUpdateByPK calls pass their values in this same order. The
 * profile is a text column with P and V options, while the other three are integers held as
 * BigDecimal.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario;

import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NotificacaoDestinatarioSkwID extends SkwIdentifier {

  @PkField(order = 1)
  @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = 1)
  private BigDecimal codPortal;

  @PkField(order = 2)
  @Field(name = "CODNTF", description = "Cód. Notificação", dataType = DataType.INTEIRO, order = 2)
  private BigDecimal codNotificacao;

  /**
   * Held as PerfilSkwType, whose getType supplies the domain profile used by the entity's
   * toAggregate.
   */
  @PkField(order = 3)
  @Field(name = "PERFIL", description = "Perfil", dataType = DataType.TEXTO, order = 3, options = {
    @FieldOption(value = "P", description = "Parceiro"),
    @FieldOption(value = "V", description = "Vendedor")
  })
  private PerfilSkwType perfil;

  @PkField(order = 4)
  @Field(name = "CODUSU", description = "Cód. Usuário", dataType = DataType.INTEIRO, order = 4, properties = @FieldProperty(name = "readOnly", value = "N"))
  private BigDecimal codUsu;

  public NotificacaoDestinatarioSkwID() {
  }

  /**
   * Arguments follow the key order and are stored as given, without checks.
   */
  public NotificacaoDestinatarioSkwID(BigDecimal codPortal, BigDecimal codNotificacao, PerfilSkwType perfil, BigDecimal codUsu) {
    this.codPortal = codPortal;
    this.codNotificacao = codNotificacao;
    this.perfil = perfil;
    this.codUsu = codUsu;
  }

  public BigDecimal getCodPortal() {
    return codPortal;
  }

  public BigDecimal getCodNotificacao() {
    return codNotificacao;
  }

  public PerfilSkwType getPerfil() {
    return perfil;
  }

  public BigDecimal getCodUsu() {
    return codUsu;
  }
}
