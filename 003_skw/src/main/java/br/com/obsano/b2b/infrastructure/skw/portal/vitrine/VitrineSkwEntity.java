/*
 * Maps the showcase table ZDBVIT onto the Vitrine domain aggregate through persistence
 * annotations. The key, made of the portal and showcase codes, lives in VitrineSkwID. The columns
 * here hold the linked new-order code, three S/N switches and a four-column footer. toAggregate
 * builds the domain object from a loaded row, turning the switches into booleans and passing the
 * texts through. The relationship list links a showcase to its new-order record and to two child
 * lists, how-to-use entries and footer links, both marked include-in-deep-copy.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.vitrine.Vitrine;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape.VitrineLinkRodapeSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;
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
import io.codetec.persistence.type.PresentationType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * The new-order relation joins on portal, new-order code and profile, matches only rows whose TIPO
 * is 'VIT', and sets remove=false. Both child relations join on portal plus showcase code and set
 * remove=true. CODVIT uses an automatic sequence, so new rows need not supply it.
 */
@Instance(
		name = "ZdnVitrine",
		description = "Vitrine",
		relationships = {
				@Relation(
						toEntity = NovoPedidoSkwEntity.class,
						expression = "@form-filter[this.CODCGP = form.CODCGP AND this.TIPO = 'VIT']",
						remove = false,
						fields = {
								@RelationField(localName = "CODCGP", targetName = "CODCGP"),
								@RelationField(localName = "CODNPD", targetName = "CODNPD"),
								@RelationField(localName = "PERFIL", targetName = "PERFIL")
						}
				),
				@Relation(
						toEntity = VitrineComoUtilizarPortalSkwEntity.class,
						expression = "@ref-param[description=Como utilizar o portal; include-in-deep-copy=true]",
						remove = true,
						fields = {
								@RelationField(localName = "CODCGP", targetName = "CODCGP"),
								@RelationField(localName = "CODVIT", targetName = "CODVIT")
						}
				),
				@Relation(
						toEntity = VitrineLinkRodapeSkwEntity.class,
						expression = "@ref-param[description=Links Rodapé; include-in-deep-copy=true]",
						remove = true,
						fields = {
								@RelationField(localName = "CODCGP", targetName = "CODCGP"),
								@RelationField(localName = "CODVIT", targetName = "CODVIT")
						}
				)
		}
)
@Table(name = "ZDBVIT",
		description = "Vitrine",
		sequenceType = SequenceType.AUTOMATIC,
		sequenceField = "CODVIT"
)
public class VitrineSkwEntity extends
        SkwEntity<VitrineSkwID, Vitrine> {

	// This is a required link to the new-order record. Field order starts at 3 because CODCGP and
	// CODVIT in VitrineSkwID take orders 1 and 2.
	@Field(
			name = "CODNPD",
			description = "Cód. Novo pedido",
			dataType = DataType.INTEIRO,
			order = 3,
			properties = {
					@FieldProperty(name = "requerido", value = "S")
			}
	)
	private BigDecimal codNpd;

	// Stored as S or N; a null value reaches the aggregate as false rather than raising an error.
	@Field(
			name = "ATIVO",
			description = "Ativo",
			dataType = DataType.TEXTO,
			order = 4,
			options = {
					@FieldOption(value = "S", description = "Sim", order = 1),
					@FieldOption(value = "N", description = "Não", order = 2)
			}
	)
	private CheckboxSkwType ativo;

	// The description ties this switch to the how-to-use section, the same name the
	// VitrineComoUtilizarPortalSkwEntity relation carries.
	@Field(
			name = "HABILITACOMOUSARPORTAL",
			description = "Habilita como utilizar o portal",
			dataType = DataType.TEXTO,
			order = 5,
			options = {
					@FieldOption(value = "S", description = "Sim", order = 1),
					@FieldOption(value = "N", description = "Não", order = 2)
			}
	)
	private CheckboxSkwType habilitaComoUsarPortal;

	// This and every column below it except PERFIL carry UITabName Rodapé, so the footer switch
	// and its content show on one tab.
	@Field(
			name = "HABILITARODAPE",
			description = "Habilita rodapé",
			dataType = DataType.TEXTO,
			order = 6,
			options = {
					@FieldOption(value = "S", description = "Sim", order = 1),
					@FieldOption(value = "N", description = "Não", order = 2)
			},
			properties = {
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private CheckboxSkwType habilitaRodape;

	// UIGroupName splits the footer tab into Coluna 1 to 4. Column 1 holds a title and HTML
	// content, column 2 only a title, column 3 a title and social-network links, and column 4 a
	// title and app-store links.
	@Field(
			name = "COL_1_TITULO",
			description = "Título",
			dataType = DataType.TEXTO,
			order = 7,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 1"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col1_titulo;

	// This is the only footer field stored as TEXTO_LONGO with HTML presentation; the others are
	// plain TEXTO.
	@Field(
			name = "COL_1_CONTEUDO",
			description = "Conteúdo",
			dataType = DataType.TEXTO_LONGO,
			presentationType = PresentationType.HTML,
			order = 8,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 1"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col1_conteudo;

	@Field(
			name = "COL_2_TITULO",
			description = "Título",
			dataType = DataType.TEXTO,
			order = 9,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 2"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col2_titulo;

	@Field(
			name = "COL_3_TITULO",
			description = "Título",
			dataType = DataType.TEXTO,
			order = 10,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 3"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col3_titulo;

	// Vitrine.with takes its arguments by position, and toAggregate passes these social links as
	// instagram, linkedin, youtube, facebook, twitter, so swapping the getter calls there would
	// put values in the wrong slots.
	@Field(
			name = "COL_3_INSTAGRAM",
			description = "Instagram",
			dataType = DataType.TEXTO,
			order = 11,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 3"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col3_instagram;

	@Field(
			name = "COL_3_LINKEDIN",
			description = "Linkedin",
			dataType = DataType.TEXTO,
			order = 12,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 3"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col3_linkedin;

	@Field(
			name = "COL_3_YOUTUBE",
			description = "Youtube",
			dataType = DataType.TEXTO,
			order = 13,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 3"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col3_youtube;

	@Field(
			name = "COL_3_FACEBOOK",
			description = "Facebook",
			dataType = DataType.TEXTO,
			order = 14,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 3"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col3_facebook;

	@Field(
			name = "COL_3_TWITTER",
			description = "Twitter",
			dataType = DataType.TEXTO,
			order = 15,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 3"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col3_twitter;

	@Field(
			name = "COL_4_TITULO",
			description = "Título",
			dataType = DataType.TEXTO,
			order = 16,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 4"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col4_titulo;

	@Field(
			name = "COL_4_PLAYSTORE",
			description = "Play store",
			dataType = DataType.TEXTO,
			order = 17,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 4"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col4_playStore;

	@Field(
			name = "COL_4_APPSTORE",
			description = "App store",
			dataType = DataType.TEXTO,
			order = 18,
			properties = {
					@FieldProperty(name = "UIGroupName", value = "Coluna 4"),
					@FieldProperty(name = "UITabName", value = "Rodapé")
			}
	)
	private String col4_appStore;

	// A hidden column whose only listed option is P. It is one of the join fields of the new-order
	// relation, but toAggregate does not pass it to the aggregate.
	@Field(
			name = "PERFIL",
			description = "Perfil",
			dataType = DataType.TEXTO,
			order = 19,
			properties = {
					@FieldProperty(name = "visivel", value = "N")
			},
			options = @FieldOption(value = "P", description = "Parceiro")
	)
	private PerfilSkwType perfil;

	public VitrineSkwEntity() {
		super();
	}

	// Builds an entity around an existing key; it is private, so only this class can call it.
	private VitrineSkwEntity(VitrineSkwID id) {
		super(id);
	}

	// Rebuilds the domain IDs from the numeric key through their string forms. For example, CODCGP
	// 7 and CODVIT 12 give a VitrineID of portal "7" and showcase "12". Null switches become
	// false, while codNpd and the text columns pass through as stored, nulls included.
	@Override
	public Vitrine toAggregate() {
		final PortalID portalID = PortalID.from(String.valueOf(this.getId().getCodPortal()));
		final VitrineID vitrineID = VitrineID.from(portalID, String.valueOf(this.getId().getCodVitrine()));
		return Vitrine.with(
				vitrineID,
				this.getCodNpd(),
				this.getAtivo() != null ? this.getAtivo().asBoolean() : false,
				this.getHabilitaComoUsarPortal() != null ? this.getHabilitaComoUsarPortal().asBoolean() : false,
				this.getHabilitaRodape() != null ? this.getHabilitaRodape().asBoolean() : false,
				this.getCol1_titulo(),
				this.getCol1_conteudo(),
				this.getCol2_titulo(),
				this.getCol3_titulo(),
				this.getCol3_instagram(),
				this.getCol3_linkedin(),
				this.getCol3_youtube(),
				this.getCol3_facebook(),
				this.getCol3_twitter(),
				this.getCol4_titulo(),
				this.getCol4_playStore(),
				this.getCol4_appStore()
		);
	}

	public BigDecimal getCodNpd() {
		return codNpd;
	}

	public CheckboxSkwType getHabilitaComoUsarPortal() {
		return habilitaComoUsarPortal;
	}

	public CheckboxSkwType getHabilitaRodape() {
		return habilitaRodape;
	}

	public String getCol1_titulo() {
		return col1_titulo;
	}

	public String getCol1_conteudo() {
		return col1_conteudo;
	}

	public String getCol2_titulo() {
		return col2_titulo;
	}

	public String getCol3_titulo() {
		return col3_titulo;
	}

	public String getCol3_instagram() {
		return col3_instagram;
	}

	public String getCol3_linkedin() {
		return col3_linkedin;
	}

	public String getCol3_youtube() {
		return col3_youtube;
	}

	public String getCol3_facebook() {
		return col3_facebook;
	}

	public String getCol3_twitter() {
		return col3_twitter;
	}

	public String getCol4_titulo() {
		return col4_titulo;
	}

	public String getCol4_playStore() {
		return col4_playStore;
	}

	public String getCol4_appStore() {
		return col4_appStore;
	}

	// This is the only way to read the profile column, since toAggregate leaves it out.
	public PerfilSkwType getPerfil() {
		return perfil;
	}

	public CheckboxSkwType getAtivo() {
		return ativo;
	}
}
