/*
 * Maps a form record to the table ZDBRFR, whose CODRFR is an automatic sequence field, and to the
 * record in the domain. Besides its composite key and the code of an origin record, an entity
 * holds two sets: its field values (dados) and its child records (valores). The repository writes
 * them in that order. Conversion to the aggregate keeps only the ID.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro;

import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistro;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoSkwEntity;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.SkwEntitySet;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Instances;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Declares the main instance, which relates to the field-value entity on all three key columns and
 * describes the related set as Dados. It also declares a second instance whose parent is the main
 * one.
 */
@Instances(instances = {
		@Instance(
				name = "ZdnFormularioRegistro",
				description = "Registros de formulário",
				relationships = @Relation(
						toEntity = FormularioRegistroCampoSkwEntity.class,
						expression = "@ref-param[description=Dados]",
						remove = true,
						fields = {
								@RelationField(localName = "CODCGP", targetName = "CODCGP"),
								@RelationField(localName = "CODFRM", targetName = "CODFRM"),
								@RelationField(localName = "CODRFR", targetName = "CODRFR")
						}
				)
		),
		
		@Instance(
				name = "ZdnFormularioRegistro1",
				description = "Registro de formulário",
				parent = "ZdnFormularioRegistro"
		)
	}
)
@Table(name = "ZDBRFR", description = "Registros de formulário", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODRFR")
public class FormularioRegistroSkwEntity extends SkwEntity<FormularioRegistroSkwID, FormularioRegistro> {

	/**
	 * Campo de código do Registro de origem.
	 */
	@Field(
			name = "CODRFRORIG",
			description = "Registro Origem",
			dataType = DataType.INTEIRO,
			order = 0,
			properties = @FieldProperty(name = "readOnly", value = "S")
	)
	private BigDecimal registroOrigem;
	
	// Dados do registro
	private SkwEntitySet<FormularioRegistroCampoSkwEntity, FormularioRegistroCampo> dados;
	
	// Registros filhos do registro
	private SkwEntitySet<FormularioRegistroSkwEntity, FormularioRegistro> valores;

	// Leaves both sets unset; getDados still goes through getValueOrEmpty, while getValores
	// returns the field as it is.
	public FormularioRegistroSkwEntity() {
		super();
	}
	
	// The parameter named valores fills dados, and filhos fills valores.
	private FormularioRegistroSkwEntity(final FormularioRegistroSkwID aId, final SkwEntitySet<FormularioRegistroCampoSkwEntity, FormularioRegistroCampo> valores, final SkwEntitySet<FormularioRegistroSkwEntity, FormularioRegistro> filhos, final BigDecimal registroOrigem) {
		super(aId);
		this.dados = valores;
		this.valores = filhos;
		this.registroOrigem = registroOrigem;
	}
	
	// Record with no field values, no children and no origin, as addRegistroFormulario builds
	// before save.
	public static FormularioRegistroSkwEntity with(final FormularioRegistroSkwID aId) {
		return new FormularioRegistroSkwEntity(aId, SkwEntitySet.empty(), SkwEntitySet.empty(), null);
	}
	
	public static FormularioRegistroSkwEntity with(final FormularioRegistroSkwID aId, final Set<FormularioRegistroCampoSkwEntity> dados) {
		return new FormularioRegistroSkwEntity(aId, SkwEntitySet.from(dados), SkwEntitySet.empty(), null);
	}
	
	// Field values plus the code of the origin record; no children.
	public static FormularioRegistroSkwEntity with(final FormularioRegistroSkwID aId, final Set<FormularioRegistroCampoSkwEntity> dados, final BigDecimal registroOrigem) {
		return new FormularioRegistroSkwEntity(aId, SkwEntitySet.from(dados), SkwEntitySet.empty(), registroOrigem);
	}
	
	// Only overload that fills the child set.
	public static FormularioRegistroSkwEntity with(final FormularioRegistroSkwID aId, final Set<FormularioRegistroCampoSkwEntity> dados, final Set<FormularioRegistroSkwEntity> filhos, final BigDecimal registroOrigem) {
		return new FormularioRegistroSkwEntity(aId, SkwEntitySet.from(dados), SkwEntitySet.from(filhos), registroOrigem);
	}
	
	@Override
	public FormularioRegistro toAggregate() {
		// Field values and children are not carried over; the aggregate gets only the converted
		// ID.
		return FormularioRegistro.with(getId().toIdentifier());
	}

	// Both the read and the write go through SkwEntitySet.getValueOrEmpty.
	public SkwEntitySet<FormularioRegistroCampoSkwEntity, FormularioRegistroCampo> getDados() {
		return SkwEntitySet.getValueOrEmpty(this.dados);
	}

	// Returns this so calls can be chained.
	public FormularioRegistroSkwEntity setDados(SkwEntitySet<FormularioRegistroCampoSkwEntity, FormularioRegistroCampo> dados) {
		this.dados = SkwEntitySet.getValueOrEmpty(dados);
		return this;
	}

	public BigDecimal getRegistroOrigem() {
		return registroOrigem;
	}

	// Returned without getValueOrEmpty, unlike getDados.
	public SkwEntitySet<FormularioRegistroSkwEntity, FormularioRegistro> getValores() {
		return valores;
	}
}
