/*
 * Maps the ZDBSTT status table to an entity whose composite key lives in TabelaStatusSkwID and
 * whose name, order, rule and colour columns are annotated fields; toAggregate copies them into a
 * domain TabelaStatus.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.status;

import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatus;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;

@Instance(name = "ZdnTabelaStatus", description = "Status de tabela")
@Table(name = "ZDBSTT", description = "Status de tabela", sequenceType = SequenceType.AUTOMATIC, sequenceField = "CODSTT")
public class TabelaStatusSkwEntity extends SkwEntity<TabelaStatusSkwID, TabelaStatus> {

	@Field(name = "NOME", description = "Nome", dataType = DataType.TEXTO, order = 0,
			isPresentation = true,
			properties = @FieldProperty(name = "requerido", value = "S"))
	private String nome;
	/**
	 * Declared as an integer column but held as BigDecimal; StatusRegistroTabelaHelper sorts
	 * statuses by this value and evaluates them in that order.
	 */
	@Field(name = "ORDEM", description = "Ordem", dataType = DataType.INTEIRO, order = 1,
			properties = @FieldProperty(name = "requerido", value = "S"))
	private BigDecimal ordem;
	/**
	 * Holds an SQL fragment that StatusRegistroTabelaHelper places inside an EXISTS clause; an
	 * empty rule means the status is never counted as reached.
	 */
	@Field(name = "REGRA", description = "Regra", dataType = DataType.TEXTO_LONGO, order = 2)
	private String regra;
	@Field(name = "COR", description = "Cor", dataType = DataType.TEXTO, order = 3)
	private String cor;

	/**
	 * Leaves the key and every column null.
	 */
	public TabelaStatusSkwEntity() {
	}

	private TabelaStatusSkwEntity(TabelaStatusSkwID id, String nome, BigDecimal ordem, String regra, String cor) {
		super(id);
		this.nome = nome;
		this.ordem = ordem;
		this.regra = regra;
		this.cor = cor;
	}

	public static TabelaStatusSkwEntity with(TabelaStatusSkwID id, String nome, BigDecimal ordem, String regra, String cor) {
		return new TabelaStatusSkwEntity(id, nome, ordem, regra, cor);
	}

	@Override
	public TabelaStatus toAggregate() {
		// The key is converted back to its domain form through TabelaStatusSkwID.toIdentifier.
		return TabelaStatus.with(this.getId().toIdentifier(), this.getNome(), this.getOrdem(), this.getRegra(), this.getCor());
	}

	public String getNome() {
		return nome;
	}

	public BigDecimal getOrdem() {
		return ordem;
	}

	public String getRegra() {
		return regra;
	}

	public String getCor() {
		return cor;
	}
}
