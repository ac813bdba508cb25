/*
 * Maps table ZDBVAR, which holds a variable of a portal table, and converts it into the
 * TabelaVariavel domain object. The key, origem and tipo are set through with(); obrigatorio,
 * campoFormularioID and contexto are then set through setters that return the same instance, so
 * calls can be chained. The @Instance relation links this row's CODCGP and CODCFR to a form field
 * entity. toAggregate passes on only the identifier.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel;

import br.com.obsano.b2b.domain.portal.tabela.variavel.TabelaVariavel;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.types.TabelaVariavelSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.types.TabelaVariavelTipoSkwType;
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

import java.math.BigDecimal;

/**
 * The filter expression is an opaque string for the framework; it limits related form fields to
 * the same CODCGP, and to a CODFRM taken from ZDBTAB rows that match the form's CODCGP and CODCTL.
 */
@Instance(name = "ZdnTabelaVariavel", description = "Variáveis de tabela", relationships = {
		@Relation(toEntity = FormularioCampoSkwEntity.class, expression = "@ref-param[force-one-to-one=true]" +
				"@form-filter[this.CODCGP = form.CODCGP AND " +
				"this.CODFRM IN (SELECT CODFRM FROM ZDBTAB WHERE CODCGP = form.CODCGP AND CODCTL = form.CODCTL)]", remove = false, fields = {
						@RelationField(localName = "CODCGP", targetName = "CODCGP"),
						@RelationField(localName = "CODCFR", targetName = "CODCFR")
				})
})
@Table(name = "ZDBVAR", description = "Varíaveis de tabela", sequenceType = SequenceType.MANUAL)
public class TabelaVariavelSkwEntity extends SkwEntity<TabelaVariavelSkwID, TabelaVariavel> {

	// Stored as a one-letter TEXTO code mapped to TabelaVariavelSkwType; A is the isDefault
	// option, and the other four carry explicit orders 1 to 4.
	@Field(name = "ORIGEM", description = "Origem", dataType = DataType.TEXTO, order = 1, options = {
			@FieldOption(value = "A", description = "Argumento", isDefault = true),
			@FieldOption(value = "F", description = "Filtro", order = 1),
			@FieldOption(value = "C", description = "Contexto", order = 2),
			@FieldOption(value = "B", description = "Busca", order = 3),
			@FieldOption(value = "L", description = "Busca Like", order = 4)
	}, properties = {
			@FieldProperty(name = "requerido", value = "S"),
			@FieldProperty(name = "UITabName", value = "__main")
	})
	private TabelaVariavelSkwType origem;

	// Supplies the CODCFR side of the form-field relation, whose other join column, CODCGP, comes
	// from the key; it stays null unless setCampoFormularioID is called.
	@Field(name = "CODCFR", description = "Campo do formulário", dataType = DataType.INTEIRO, order = 2)
	private BigDecimal campoFormularioID;

	// Kept as a plain String, so the setter does not limit it to the U, P, C and V codes that are
	// listed as options.
	@Field(name = "CONTEXTO", description = "Contexto", dataType = DataType.TEXTO, order = 3, options = {
			@FieldOption(value = "U", description = "Usuário"),
			@FieldOption(value = "P", description = "Parceiro"),
			@FieldOption(value = "C", description = "Contato"),
			@FieldOption(value = "V", description = "Vendedor")
	})
	private String contexto;

	// Mapped through CheckboxSkwType from the S or N options; it stays null on a new entity until
	// setObrigatorio is called.
	@Field(name = "OBRIGATORIO", description = "Obrigatório", dataType = DataType.TEXTO, order = 4, properties = {
			@FieldProperty(name = "UITabName", value = "__main")
	}, options = {
			@FieldOption(value = "S", description = "Sim"),
			@FieldOption(value = "N", description = "Não", order = 1)
	})
	private CheckboxSkwType obrigatorio;

	// A one-letter data type code mapped to TabelaVariavelTipoSkwType; it has no setter, so it can
	// only be set through with().
	@Field(name = "TIPO", description = "Tipo", dataType = DataType.TEXTO, order = 5, properties = {
			@FieldProperty(name = "requerido", value = "S"),
			@FieldProperty(name = "UITabName", value = "__main")
	}, options = {
			@FieldOption(value = "C", description = "Texto Longo"),
			@FieldOption(value = "D", description = "Data", order = 1),
			@FieldOption(value = "F", description = "Número Decimal", order = 2),
			@FieldOption(value = "H", description = "Data e Hora", order = 3),
			@FieldOption(value = "I", description = "Número Inteiro", order = 4),
			@FieldOption(value = "S", description = "Texto Curto", order = 5),
			@FieldOption(value = "T", description = "Hora", order = 6)
	})
	private TabelaVariavelTipoSkwType tipo;

	/*
	 * Constructors
	 */

	public TabelaVariavelSkwEntity() {
	}

	// Private, so outside code can get a keyed instance only through with().
	private TabelaVariavelSkwEntity(TabelaVariavelSkwID identifier, TabelaVariavelSkwType origem, TabelaVariavelTipoSkwType tipo) {
		super(identifier);
		this.origem = origem;
		this.tipo = tipo;
	}

	/*
	 * Factories Methods
	 */

	public static TabelaVariavelSkwEntity with(TabelaVariavelSkwID identifier, TabelaVariavelSkwType origem, TabelaVariavelTipoSkwType tipo) {
		// Sets only the key, origem and tipo; the other mapped columns start as null.
		return new TabelaVariavelSkwEntity(identifier, origem, tipo);
	}

	/*
	 * Domain Methods
	 */
	
	public TabelaVariavelSkwEntity setObrigatorio(CheckboxSkwType obrigatorio) {
		// Returns this so optional columns can be chained, for example with(id, origem,
		// tipo).setObrigatorio(s).setContexto("U").
		this.obrigatorio = obrigatorio;
		return this;
	}
	
	public TabelaVariavelSkwEntity setCampoFormularioID(BigDecimal campoFormularioID) {
		this.campoFormularioID = campoFormularioID;
		return this;
	}
	
	public TabelaVariavelSkwEntity setContexto(String contexto) {
		this.contexto = contexto;
		return this;
	}

	/*
	 * Getters
	 */

	public TabelaVariavelSkwType getOrigem() {
		return origem;
	}

	public BigDecimal getCampoFormularioID() {
		return campoFormularioID;
	}

	public String getContexto() {
		return contexto;
	}

	public CheckboxSkwType getObrigatorio() {
		return obrigatorio;
	}

	public TabelaVariavelTipoSkwType getTipo() {
		return tipo;
	}

	/*
	 * Converter
	 */

	@Override
	public TabelaVariavel toAggregate() {
		// Only the converted key reaches the domain object; origem, tipo, obrigatorio,
		// campoFormularioID and contexto are dropped here.
		return TabelaVariavel.whith(this.getId().toIdentifier());
	}
}
