/*
 * Maps one ZDBNTD row, registered as the ZdnNotificacaoDestinatario instance, to the domain
 * NotificacaoDestinatario. The four-part key lives in NotificacaoDestinatarioSkwID, and this class
 * holds the status columns. The relation to PortalUsuarioSkwEntity joins on portal, user and
 * profile, and its form filter limits the user lookup to users of the same portal and profile.
 * With a manual sequence no key is generated, so callers such as the repository's save must supply
 * all four key columns.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.notificacao.destinatario.NotificacaoDestinatario;
import br.com.obsano.b2b.domain.portal.notificacao.destinatario.NotificacaoDestinatarioID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.sql.Timestamp;

@Instance(
  name = "ZdnNotificacaoDestinatario",
  description = "Destinatário das Notificações",
  relationships = {
    @Relation(
      toEntity = PortalUsuarioSkwEntity.class,
      expression = "@ref-param[description=Usuários] @form-filter[this.CODCGP = form.CODCGP AND this.PERFIL = form.PERFIL]",
      remove = false,
      fields = {
        @RelationField(localName = "CODCGP", targetName = "CODCGP"),
        @RelationField(localName = "CODUSU", targetName = "CODUSU"),
        @RelationField(localName = "PERFIL", targetName = "PERFIL")
      }
    )
  }
)
@Table(
  name = "ZDBNTD",
  description = "Destinatário das Notificações",
  sequenceType = SequenceType.MANUAL
)
public class NotificacaoDestinatarioSkwEntity extends SkwEntity<NotificacaoDestinatarioSkwID, NotificacaoDestinatario> {

  // Set once by the repository's save when the row is inserted; read-only in the form, like every
  // status column here.
  @Field(
    name = "DTCRIACAO",
    description = "Data Criação da Notificação",
    dataType = DataType.DATA_HORA,
    order = 0,
    properties = @FieldProperty(name = "readOnly", value = "S")
  )
  private Timestamp dtCriacao;

  // Stored as S or N: save writes N and saveLeitura switches it to S.
  @Field(
    name = "VISUALIZADA",
    description = "Foi Visualizada?",
    dataType = DataType.TEXTO,
    order = 1,
    properties = @FieldProperty(name = "readOnly", value = "S"),
    options = {
      @FieldOption(value = "S", description = "Sim", order = 1),
      @FieldOption(value = "N", description = "Não", order = 2)
    }
  )
  private CheckboxSkwType visualizada;

  // Starts as N on insert; saveDisparada sets S together with DTDISPARO.
  @Field(
    name = "DISPARADA",
    description = "Foi Disparada?",
    dataType = DataType.TEXTO,
    order = 2,
    properties = @FieldProperty(name = "readOnly", value = "S"),
    options = {
      @FieldOption(value = "S", description = "Sim", order = 1),
      @FieldOption(value = "N", description = "Não", order = 2)
    }
  )
  private CheckboxSkwType disparada;

  @Field(
    name = "DTDISPARO",
    description = "Data de Disparo da Notificação",
    dataType = DataType.DATA_HORA,
    order = 3,
    properties = @FieldProperty(name = "readOnly", value = "S")
  )
  private Timestamp dtDisparo;

  @Field(
    name = "DTLEITURA",
    description = "Data de Leitura da Notificação",
    dataType = DataType.DATA_HORA,
    order = 4,
    properties = @FieldProperty(name = "readOnly", value = "S")
  )
  private Timestamp dtLeitura;

  // Rebuilds the domain key as strings. Each BigDecimal key part goes through String.valueOf, so a
  // portal code of 12 becomes PortalID "12", and the profile passes its domain type from getType.
  // A missing flag column counts as false rather than failing, and the three timestamps are passed
  // through as they are.
  @Override
  public NotificacaoDestinatario toAggregate() {
    PortalID portalID = PortalID.from(String.valueOf(getId().getCodPortal()));
    NotificacaoDestinatarioID notificacaoDestinatarioID =
      NotificacaoDestinatarioID.from(portalID,
        getId().getPerfil().getType(),
        String.valueOf(getId().getCodNotificacao()),
        String.valueOf(getId().getCodUsu()));
    return NotificacaoDestinatario.with(
      notificacaoDestinatarioID,
      getVisualizada() != null && getVisualizada().asBoolean(),
      getDisparada() != null && getDisparada().asBoolean(),
      getDtCriacao(),
      getDtDisparo(),
      getDtLeitura());
  }

  public Timestamp getDtCriacao() {
    return dtCriacao;
  }

  public CheckboxSkwType getDisparada() {
    return disparada;
  }

  public CheckboxSkwType getVisualizada() {
    return visualizada;
  }

  public Timestamp getDtDisparo() {
    return dtDisparo;
  }

  public Timestamp getDtLeitura() {
    return dtLeitura;
  }
}
