/*
 * Maps rows of the ZDBNTF notifications table. Annotations declare the table, a sequence on
 * CODNTF, each column with its form metadata and links to the user group and recipient entities. A
 * row can be loaded from a JDBC ResultSet or from a DynamicVO. Both read the same columns into the
 * composite key (CODCGP, CODNTF, PERFIL) and four data fields. toAggregate then converts the
 * entity into the domain Notificacao, turning the numeric key parts into strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoID;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.NotificacaoDestinatarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.types.IconeSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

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

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The group link joins on CODCGP, CODGUS and PERFIL, and its form filter limits the choice to
 * groups whose CODCGP equals the form's CODCGP. The recipient link joins on this table's full key.
 * The two links differ in the remove flag.
 */
@Instance(
  name = "ZdnNotificacao", description = "Notificações",
  relationships = {
      @Relation(
          toEntity = GrupoUsuarioSkwEntity.class,
          expression = "@ref-param[description=Grupo de Usuários] @form-filter[this.CODCGP = form.CODCGP]",
          remove = false,
          fields = {
              @RelationField(localName = "CODCGP", targetName = "CODCGP"),
              @RelationField(localName = "CODGUS", targetName = "CODGUS"),
              @RelationField(localName = "PERFIL", targetName = "PERFIL")
    	  }
      ),
	  @Relation(
	      toEntity = NotificacaoDestinatarioSkwEntity.class,
	      expression = "@ref-param[description=Destinatário das Notificações]",
	      remove = true,
	      fields = {
	          @RelationField(localName = "CODCGP", targetName = "CODCGP"),
	          @RelationField(localName = "CODNTF", targetName = "CODNTF"),
	          @RelationField(localName = "PERFIL", targetName = "PERFIL")
	      }
      )
  }
)
@Table(
  name = "ZDBNTF",
  description = "Notificações",
  sequenceType = SequenceType.AUTOMATIC,
  sequenceField = "CODNTF"
)
public class NotificacaoSkwEntity extends SkwEntity<NotificacaoSkwID, Notificacao> {

	@Field(
      name = "TITULO",
      description = "Título",
      dataType = DataType.TEXTO,
      order = 1,
      properties = {
          @FieldProperty(
              name = "requerido",
              value = "S"
          )
      }
    )
	private String titulo;

  // Stored as a two-letter code. Both constructors pass it through IconeSkwType.of only when the
  // column is non-null, so a row without an icon keeps a null icone.
  @Field(
      name = "ICONE",
      description = "Ícone",
      dataType = DataType.TEXTO,
      order = 2,
      options = {
          @FieldOption(value = "LT", description = "Lista"),
          @FieldOption(value = "FN", description = "Financeiro"),
          @FieldOption(value = "CL", description = "Checklist"),
          @FieldOption(value = "CR", description = "Carrinho"),
          @FieldOption(value = "ED", description = "Edição"),
          @FieldOption(value = "IN", description = "Início"),
          @FieldOption(value = "PS", description = "Pessoas"),
          @FieldOption(value = "AD", description = "Adicionar"),
          @FieldOption(value = "CT", description = "Carteira"),
          @FieldOption(value = "IT", description = "Interrogação"),
          @FieldOption(value = "GC", description = "Gráfico de coluna"),
          @FieldOption(value = "GL", description = "Gráfico de Linha"),
      }
  )
	private IconeSkwType icone;

  @Field(
      name = "DESCRICAO",
      description = "Descrição",
      dataType = DataType.TEXTO_LONGO,
      order = 3,
      properties = {
          @FieldProperty(
              name = "requerido",
              value = "S"
          )
      }
  )
	private String descricao;

  // Has no required property, unlike TITULO and DESCRICAO, so it may be null; it is the column the
  // group relation joins on together with CODCGP and PERFIL.
  @Field(
      name = "CODGUS",
      description = "Grupo de Usuários",
      dataType = DataType.INTEIRO,
      order = 4
  )
	private BigDecimal codGus;

	public NotificacaoSkwEntity() { }

	// Reads the columns by name, so the query must select all seven columns. getBigDecimal returns
	// null for an SQL NULL, which leaves codGus or a key part null.
	public NotificacaoSkwEntity(final ResultSet rs) throws SQLException {
		super(new NotificacaoSkwID().with(
            rs.getBigDecimal("CODCGP"),
            rs.getBigDecimal("CODNTF"),
            PerfilSkwType.of(rs.getString("PERFIL"))
        ));

		this.titulo = rs.getString("TITULO");
		this.descricao = rs.getString("DESCRICAO");
		// ICONE is read twice, once for the null test and once for the conversion.
		this.icone = rs.getString("ICONE") != null
            ? IconeSkwType.of(rs.getString("ICONE"))
            : null;
		this.codGus = rs.getBigDecimal("CODGUS");
	}

	// Mirrors the ResultSet constructor column for column, so a new column must be added to both.
	public NotificacaoSkwEntity(final DynamicVO vo) throws SQLException {
		super(new NotificacaoSkwID().with(
            vo.asBigDecimal("CODCGP"),
            vo.asBigDecimal("CODNTF"),
            PerfilSkwType.of(vo.asString("PERFIL"))
        ));

		this.titulo = vo.asString("TITULO");
		this.descricao = vo.asString("DESCRICAO");
		this.icone = vo.asString("ICONE") != null
            ? IconeSkwType.of(vo.asString("ICONE"))
            : null;
		this.codGus = vo.asBigDecimal("CODGUS");
	}

  private NotificacaoSkwEntity(final NotificacaoSkwID notificacaoID) {
    super(notificacaoID);
  }

	// Builds the domain id from string forms of the key. For example, CODCGP 7, PERFIL P and
	// CODNTF 15 give PortalID "7" and a NotificacaoID whose id is "15" and whose profile is the
	// PerfilSkwType's type value. The icon is converted to its type value, and a null icon stays
	// null.
	@Override
	public Notificacao toAggregate() {
        final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
        final NotificacaoID notificacaoID = NotificacaoID.from(
            portalID,
            this.getId().getPerfil().getType(),
            String.valueOf(this.getId().getCodNotificacao())
        );

        return Notificacao.with(
            notificacaoID,
            this.getTitulo(),
            this.getDescricao(),
            this.getIcone() != null ? this.getIcone().getType() : null,
            this.getCodGus()
        );
  }

  public BigDecimal getCodGus() {
    return this.codGus;
  }

  public IconeSkwType getIcone() {
    return this.icone;
  }

  public String getDescricao() {
    return this.descricao;
  }

  public String getTitulo() {
    return this.titulo;
  }
    
}
