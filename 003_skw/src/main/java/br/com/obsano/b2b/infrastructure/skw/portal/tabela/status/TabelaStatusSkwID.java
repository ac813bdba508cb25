/*
 * Composite primary key of a status row, made of portal, table and status codes in that key order.
 * It converts to and from the domain TabelaStatusID, whose parts are strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.status;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.status.TabelaStatusID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaStatusSkwID extends SkwIdentifier {

	@PkField(order = 1)
	@Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codPortal;
	@PkField(order = 2)
	@Field(name = "CODCTL", description = "Cód. Tabela", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codTabela;
	@PkField(order = 3)
	@Field(name = "CODSTT", description = "Cód. Status", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codStatus;

	public TabelaStatusSkwID() {
	}

	/**
	 * Arguments follow the key order portal, table, status, even though the assignments are listed
	 * in a different order.
	 */
	private TabelaStatusSkwID(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codStatus) {
		this.codTabela = codTabela;
		this.codPortal = codPortal;
		this.codStatus = codStatus;
	}

	public static TabelaStatusSkwID with(BigDecimal codPortal, BigDecimal codTabela, BigDecimal codStatus) {
		return new TabelaStatusSkwID(codPortal, codTabela, codStatus);
	}

	/**
	 * Each domain string is parsed with new BigDecimal, which throws NumberFormatException on
	 * non-numeric text; portal "2", table "5" and status "3" become (2, 5, 3).
	 */
	public static TabelaStatusSkwID from(TabelaStatusID statusID) {
		TabelaID tabelaId = statusID.getTabelaID();
		String status = statusID.getStatusID();

		return with(new BigDecimal(tabelaId.getPortalID().getValue()), new BigDecimal(tabelaId.getId()), new BigDecimal(status));
	}

	/**
	 * Reverses from using BigDecimal.toString, so codes lose formatting such as leading zeros: a
	 * status "03" read in through from comes back as "3".
	 */
	public TabelaStatusID toIdentifier() {
		PortalID portalID = PortalID.from(codPortal.toString());
		TabelaID tabelaID = TabelaID.from(portalID, codTabela.toString());
		String status = codStatus.toString();
		return TabelaStatusID.from(tabelaID, status);
	}

	public BigDecimal getCodPortal() {
		return codPortal;
	}

	public BigDecimal getCodTabela() {
		return codTabela;
	}

	public BigDecimal getCodStatus() {
		return codStatus;
	}
}
