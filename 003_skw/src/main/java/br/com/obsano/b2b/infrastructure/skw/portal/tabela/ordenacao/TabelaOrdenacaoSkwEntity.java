/*
 * Maps a row of table ZDBORT, which is one ordering of a portal table, and converts it into the
 * domain TabelaOrdenacao. The composite key lives in TabelaOrdenacaoSkwID, and the table
 * annotation marks its CODORT part as an automatically sequenced field. The two declared instances
 * both link each ordering to a TabelaCampoSkwEntity row through CODCGP, CODCTL and CODCTB.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao;

import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacao;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.types.TabelaOrdenacaoType;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.types.TabelaOrdenacaoSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Instances;
import io.codetec.persistence.annotation.Relation;
import io.codetec.persistence.annotation.RelationField;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

/**
 * Both instances carry the same relation, whose form filter keeps only the orderings whose portal
 * and table codes equal those of the related form row.
 */
@Instances(instances = {
		@Instance(name = "ZdnTabelaOrdenacao", description = "Ordenações de tabela", relationships = @Relation(toEntity = TabelaCampoSkwEntity.class, remove = false,
				expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL] ", fields = {@RelationField(localName = "CODCGP", targetName = "CODCGP"), @RelationField(localName = "CODCTL", targetName = "CODCTL"), @RelationField(localName = "CODCTB", targetName = "CODCTB")})),
		@Instance(name = "ZdnTabelaOrdenacao1", description = "Ordenações de tabela", relationships = @Relation(toEntity = TabelaCampoSkwEntity.class, remove = false,
				expression = "@ref-param[include-in-deep-copy=true] @form-filter[ this.CODCGP = form.CODCGP AND this.CODCTL = form.CODCTL] ", fields = {@RelationField(localName = "CODCGP", targetName = "CODCGP"), @RelationField(localName = "CODCTL", targetName = "CODCTL"), @RelationField(localName = "CODCTB", targetName = "CODCTB")}))})
@Table(name = "ZDBORT", description = "Ordenações de tabela", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODORT")
public class TabelaOrdenacaoSkwEntity extends SkwEntity<TabelaOrdenacaoSkwID, TabelaOrdenacao> {

	@Field(name = "TITULO", description = "Título", dataType = DataType.TEXTO, order = 0, isPresentation = true, properties = @FieldProperty(name = "requerido", value = "S"))
	private String titulo;

	// Only C and P are listed as options, with P marked as the default; the stored letter maps to
	// TabelaOrdenacaoSkwType.
	@Field(name = "TIPO", description = "Tipo", dataType = DataType.TEXTO, order = 1,
			options = {@FieldOption(value = "C", description = "Campo", order = 0), @FieldOption(value = "P", description = "Personalizado", order = 1, isDefault = true)},
			properties = @FieldProperty(name = "requerido", value = "S"))
	private TabelaOrdenacaoSkwType tipo;

	// This field is not marked required, and toAggregate passes null through when it is absent; it
	// is also the third key of the relation to the field entity.
	@Field(name = "CODCTB", description = "Campo", dataType = DataType.INTEIRO, order = 2)
	private BigDecimal codCampo;

	// Long text holding the ordering rule, which is passed unchanged to the aggregate.
	@Field(name = "REGRA", description = "Regra", dataType = DataType.TEXTO_LONGO, order = 3)
	private String regra;

	// Leaves the fields of this class null, so they must be filled before toAggregate is called.
	public TabelaOrdenacaoSkwEntity() {
	}

	private TabelaOrdenacaoSkwEntity(final TabelaOrdenacaoSkwID id, final String titulo, final TabelaOrdenacaoSkwType tipo, final BigDecimal codCampo, final String regra) {
		super(id);
		this.titulo = titulo;
		this.tipo = tipo;
		this.codCampo = codCampo;
		this.regra = regra;
	}

	// Static factory that only forwards to the private constructor, which is the only path that
	// sets the id and all four fields together.
	public static TabelaOrdenacaoSkwEntity with(final TabelaOrdenacaoSkwID id, final String titulo, final TabelaOrdenacaoSkwType tipo, final BigDecimal codCampo, final String regra) {
		return new TabelaOrdenacaoSkwEntity(id, titulo, tipo, codCampo, regra);
	}

	@Override
	public TabelaOrdenacao toAggregate() {
		// Builds the aggregate from the id converted by toIdentifier, the title, the field code as
		// text (for example, 7 becomes "7" and null stays null), the rule and the domain type
		// taken from tipo. The tipo field must not be null, because getType is called on it
		// directly.
		final TabelaOrdenacao ordenacao = TabelaOrdenacao.with(this.getId().toIdentifier(), this.titulo, this.codCampo == null ? null : this.codCampo.toString(), this.regra, this.getTipo().getType());
		return ordenacao;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public TabelaOrdenacaoSkwType getTipo() {
		return this.tipo;
	}

	public BigDecimal getCodCampo() {
		return this.codCampo;
	}

	public String getRegra() {
		return this.regra;
	}

}
