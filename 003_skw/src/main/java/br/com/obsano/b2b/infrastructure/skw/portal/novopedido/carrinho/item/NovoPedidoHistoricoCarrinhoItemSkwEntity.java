/*
 * Maps one row of the ZDBNHI cart item history table through the codetec persistence annotations.
 * Each @Field names its column, data type and display order and marks it read-only, and @Table
 * sets CODNHI as the automatically sequenced field. Key columns live in
 * NovoPedidoHistoricoCarrinhoItemSkwID, passed to the superclass. The repository builds instances
 * through with(...), and toAggregate turns them into domain items, leaving out the event time and
 * type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item;

import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoItem;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.NovoPedidoHistoricoCarrinhoItem;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.type.NovoPedidoHistoricoCarrinhoItemSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.DataType;
import io.codetec.persistence.type.SequenceType;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

@Instance(
		name = "ZdnCarrinhoItem",
		description = "Itens do carrinho"
)
@Table(
		name = "ZDBNHI",
		description = "Itens carrinho",
		sequenceType = SequenceType.AUTOMATIC,
		sequenceField = "CODNHI"
)
public class NovoPedidoHistoricoCarrinhoItemSkwEntity
		extends SkwEntity<NovoPedidoHistoricoCarrinhoItemSkwID, NovoPedidoCarrinhoItem> {

	/**
	 * Kept as a BigDecimal here; toAggregate hands it on as text.
	 */
	@Field(
			name = "CODPROD",
			description = "Cód. Produto",
			dataType = DataType.INTEIRO,
			order = 1,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal codProduto;
	
	@Field(
			name = "VLRUNIT",
			description = "Valor unitário (R$)",
			dataType = DataType.DECIMAL,
			order = 2,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal vlrUnit;
	
	@Field(
			name = "VLRTOT",
			description = "Valor total (R$)",
			dataType = DataType.DECIMAL,
			order = 3,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal vlrTot;
	
	@Field(
			name = "UNIDADE",
			description = "Unidade",
			dataType = DataType.TEXTO,
			order = 4,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private String unidade;
	
	/**
	 * When loaded by findAllByCarrinhoID this holds the summed quantity of the whole
	 * product/unit/control group, not this row's own value.
	 */
	@Field(
			name = "QUANTIDADE",
			description = "Quantidade",
			dataType = DataType.INTEIRO,
			order = 5,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal quantidade;
	
	@Field(
			name = "CONTROLE",
			description = "Controle",
			dataType = DataType.TEXTO,
			order = 6,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private String controle;
	
	@Field(
			name = "PERCDESC",
			description = "Percentual Desconto",
			dataType = DataType.INTEIRO,
			order = 7,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal percDesc;
	
	@Field(
			name = "VLRDESC",
			description = "Valor Desconto",
			dataType = DataType.INTEIRO,
			order = 8,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal vlrDesc;
	
	/**
	 * Stored and exposed through its getter, but not passed into the domain item.
	 */
	@Field(
			name = "DHEVT",
			description = "Data/Hora evento",
			dataType = DataType.DATA_HORA,
			order = 10,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private Timestamp dhEvento;

	/**
	 * Held as an enum type; the repository converts the stored letter with
	 * NovoPedidoHistoricoCarrinhoItemSkwType.of.
	 */
	@Field(
			name = "TIPOEVT",
			description = "Evento",
			dataType = DataType.TEXTO,
			order = 10,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			},
			options = {
					@FieldOption(
							value = "I",
							description = "Inclusão"
					),
					@FieldOption(
							value = "E",
							description = "Exclusão"
					)
			}
	)
	private NovoPedidoHistoricoCarrinhoItemSkwType tipo;

	/**
	 * Leaves every field, including the ID, null; use with(...) to get a populated instance.
	 */
	public NovoPedidoHistoricoCarrinhoItemSkwEntity() {

	}

	/**
	 * Builds the domain item positionally, in an order different from the constructor's: unit,
	 * quantity, percent, discount value, control, unit price, total. The ID goes through
	 * toIdentifier, so a null ID throws here.
	 */
	@Override
	public NovoPedidoHistoricoCarrinhoItem toAggregate() {
		return NovoPedidoHistoricoCarrinhoItem.with(
				getId().toIdentifier(),
				getCodProduto() != null ? getCodProduto().toString() : null,
				getUnidade(), getQuantidade(),
				getPercDesc(),
				getVlrDesc(),
				getControle(),
				getVlrUnit(),
				getVlrTot()
		);
	}

	/**
	 * A null list yields an empty list; otherwise items are converted one by one in their original
	 * order.
	 */
	public static List<NovoPedidoHistoricoCarrinhoItem> toAggregateList(List<NovoPedidoHistoricoCarrinhoItemSkwEntity> listItens){
		List<NovoPedidoHistoricoCarrinhoItem> novoPedidoHistoricoCarrinhoItens = new ArrayList<>();
		if (listItens!= null) {
			for (NovoPedidoHistoricoCarrinhoItemSkwEntity item : listItens){
				novoPedidoHistoricoCarrinhoItens.add(item.toAggregate());
			}
		}
		return novoPedidoHistoricoCarrinhoItens;
	}

	public NovoPedidoHistoricoCarrinhoItemSkwEntity(
			NovoPedidoHistoricoCarrinhoItemSkwID id,
			BigDecimal codProduto,
			BigDecimal vlrUnit,
			String unidade,
			BigDecimal quantidade,
			String controle,
			BigDecimal percDesc,
			BigDecimal vlrDesc,
			BigDecimal vlrTot,
			Timestamp dhEvento,
			NovoPedidoHistoricoCarrinhoItemSkwType tipo
	) {
		// Hands the composite key to SkwEntity, where getId() later reads it back.
		super(id);
		this.codProduto = codProduto;
		this.vlrUnit = vlrUnit;
		this.unidade = unidade;
		this.quantidade = quantidade;
		this.controle = controle;
		this.percDesc = percDesc;
		this.vlrDesc = vlrDesc;
		this.vlrTot = vlrTot;
		this.dhEvento = dhEvento;
		this.tipo = tipo;
	}

	/**
	 * The parameter valorUnit is stored in vlrUnit; the argument order matches the repository's
	 * call.
	 */
	public static NovoPedidoHistoricoCarrinhoItemSkwEntity with(
			NovoPedidoHistoricoCarrinhoItemSkwID id,
			BigDecimal codProduto,
			BigDecimal valorUnit,
			String unidade,
			BigDecimal quantidade,
			String controle,
			BigDecimal percDesc,
			BigDecimal vlrDesc,
			BigDecimal vlrTot,
			Timestamp dhEvento,
			NovoPedidoHistoricoCarrinhoItemSkwType tipo
	) {
		return new NovoPedidoHistoricoCarrinhoItemSkwEntity(
				id,
				codProduto,
				valorUnit,
				unidade,
				quantidade,
				controle,
				percDesc,
				vlrDesc,
				vlrTot,
				dhEvento,
				tipo
		);
	}

	public BigDecimal getCodProduto() {
		return codProduto;
	}

	public BigDecimal getVlrUnit() {
		return vlrUnit;
	}

	public String getUnidade() {
		return unidade;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public BigDecimal getVlrTot() {
		return vlrTot;
	}

	public String getControle() {
		return controle;
	}

	public BigDecimal getPercDesc() {
		return percDesc;
	}

	public BigDecimal getVlrDesc() {
		return vlrDesc;
	}

	public Timestamp getDhEvento() {
		return dhEvento;
	}

	public NovoPedidoHistoricoCarrinhoItemSkwType getTipo() {
		return tipo;
	}
}
