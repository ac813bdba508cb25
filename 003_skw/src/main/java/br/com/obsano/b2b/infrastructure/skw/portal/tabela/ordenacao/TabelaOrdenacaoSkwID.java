/*
 * Holds the composite key of an ordering row: the portal code, the table code and the ordering
 * code, in that primary key order. It converts in both directions between this numeric form and
 * the domain TabelaOrdenacaoID, whose parts are strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.ordenacao.TabelaOrdenacaoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaOrdenacaoSkwID extends SkwIdentifier {

	@PkField(order = 1)
	@Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codPortal;

	@PkField(order = 2)
	@Field(name = "CODCTL", description = "Cód. Tabela", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codTabela;

	@PkField(order = 3)
	@Field(name = "CODORT", description = "Cód. Ordenação", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codOrdenacao;

	public TabelaOrdenacaoSkwID() {
	}

	/**
	 * The order of these assignments has no effect; the key order comes from the PkField
	 * annotations.
	 */
	private TabelaOrdenacaoSkwID(final BigDecimal codPortal, final BigDecimal codTabela, final BigDecimal codOrdenacao) {
		this.codTabela = codTabela;
		this.codPortal = codPortal;
		this.codOrdenacao = codOrdenacao;
	}

	public static TabelaOrdenacaoSkwID with(final BigDecimal codPortal, final BigDecimal codTabela, final BigDecimal codOrdenacao) {
		return new TabelaOrdenacaoSkwID(codPortal, codTabela, codOrdenacao);
	}

	public static TabelaOrdenacaoSkwID from(final TabelaOrdenacaoID ordenacaoID) {
		final TabelaID tabelaId = ordenacaoID.getTabelaID();
		final String codOrdenacao = ordenacaoID.getOrdenacaoID();
		// Each string is parsed with new BigDecimal, so a non-numeric part throws
		// NumberFormatException. For example, portal "3", table "15" and ordering "2" give the
		// codes 3, 15 and 2.
		return TabelaOrdenacaoSkwID.with(new BigDecimal(tabelaId.getPortalID().getValue()), new BigDecimal(tabelaId.getId()), new BigDecimal(codOrdenacao));
	}

	public TabelaOrdenacaoID toIdentifier() {
		// All three codes must be set, because toString is called on each one; the codes are
		// turned back into strings and nested as the portal, table and then ordering id.
		final PortalID portalID = PortalID.from(this.codPortal.toString());
		final TabelaID tabelaID = TabelaID.from(portalID, this.codTabela.toString());
		final String codOrdenacao = this.codOrdenacao.toString();
		return TabelaOrdenacaoID.from(tabelaID, codOrdenacao);
	}

	public BigDecimal getCodPortal() {
		return this.codPortal;
	}

	public BigDecimal getCodTabela() {
		return this.codTabela;
	}

	public BigDecimal getCodOrdenacao() {
		return this.codOrdenacao;
	}
}
