/*
 * Composite primary key of the ZDBNHI item history rows, in PK order: portal, new order, profile,
 * cart number and item number. The persistence framework reads the annotations, while code builds
 * instances only through with(...), since the full constructor is private and no setters exist.
 * toIdentifier converts the key into the domain NovoPedidoHistoricoCarrinhoItemID, replacing the
 * stored profile type with its domain PerfilType.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item;

import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.NovoPedidoHistoricoCarrinhoItemID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.FieldProperty;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class NovoPedidoHistoricoCarrinhoItemSkwID extends SkwIdentifier {

	@PkField(
			order = 1
	)
	@Field(
			name = "CODCGP",
			description = "Cód. Portal",
			dataType = DataType.INTEIRO,
			order = 1,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal codPortal;
	
	@PkField(
			order = 2
	)
	@Field(
			name = "CODNPD",
			description = "Cód. Novo pedido",
			dataType = DataType.INTEIRO,
			order = 2,
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal codNovoPedido;
	
	/**
	 * Stored as the letter P or V; the repository binds it to SQL through getValue().
	 */
	@PkField(
			order = 3
	)
	@Field(
			name = "PERFIL",
			description = "Perfil",
			dataType = DataType.TEXTO,
			order = 3,
			options = {
					@FieldOption(
							value = "P",
							description = "Parceiro"
					),
					@FieldOption(
							value = "V",
							description = "Vendedor"
					)
			},
			properties = {
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private PerfilSkwType perfil;

	/**
	 * Text, unlike the numeric key parts; it is the cart part matched by the CODNHC query
	 * parameter.
	 */
	@PkField(
			order = 4
	)
	@Field(
			name = "CODNHC",
			description = "Número carrinho",
			dataType = DataType.TEXTO,
			order = 4,
			properties = {
					@FieldProperty(
							name = "requerido",
							value = "S"
					),
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private String codNhc;

	/**
	 * Per-row number filled by the table's automatic sequence; the repository takes it from the
	 * latest inclusion row of each product group.
	 */
	@PkField(
			order = 5
	)
	@Field(
			name = "CODNHI",
			description = "Item carrinho",
			dataType = DataType.INTEIRO,
			order = 5,
			properties = {
					@FieldProperty(
							name = "requerido",
							value = "S"
					),
					@FieldProperty(
							name = "readOnly",
							value = "S"
					)
			}
	)
	private BigDecimal codNhi;

	/**
	 * Leaves all parts null; toIdentifier cannot be called on such an instance because it
	 * dereferences perfil.
	 */
	public NovoPedidoHistoricoCarrinhoItemSkwID() {

	}

	private NovoPedidoHistoricoCarrinhoItemSkwID(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, String codNhc, BigDecimal codNhi) {
		this.codPortal = codPortal;
		this.codNovoPedido = codNovoPedido;
		this.perfil = perfil;
		this.codNhc = codNhc;
		this.codNhi = codNhi;
	}

	public NovoPedidoHistoricoCarrinhoItemID toIdentifier() {
		// perfil must be non-null, since getType() is called on it; the other parts are passed
		// through as they are.
		return NovoPedidoHistoricoCarrinhoItemID.with(codPortal, codNovoPedido, perfil.getType(), codNhc, codNhi);
	}

	public static NovoPedidoHistoricoCarrinhoItemSkwID with(BigDecimal codPortal, BigDecimal codNovoPedido, PerfilSkwType perfil, String codNhc, BigDecimal codNhi) {
		return new NovoPedidoHistoricoCarrinhoItemSkwID(codPortal, codNovoPedido, perfil, codNhc, codNhi);
	}

	public BigDecimal getCodPortal() {
		return codPortal;
	}

	public BigDecimal getCodNovoPedido() {
		return codNovoPedido;
	}

	public PerfilSkwType getPerfil() {
		return perfil;
	}

	public String getCodNhc() {
		return codNhc;
	}

	public BigDecimal getCodNhi() {
		return codNhi;
	}
}
