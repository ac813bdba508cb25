/*
 * Composite primary key of ZDBVAR, made of the portal code, the table code and the variable key,
 * in PkField order CODCGP, CODCTL, CHAVE. from() builds it out of the domain TabelaVariavelID, and
 * toIdentifier() rebuilds the domain chain PortalID, then TabelaID, then TabelaVariavelID, from
 * the two BigDecimal codes turned into text.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.variavel.TabelaVariavelID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class TabelaVariavelSkwID extends SkwIdentifier {

	@PkField(order = 1)
	@Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codPortal;

	@PkField(order = 2)
	@Field(name = "CODCTL", description = "Cód. Tabela", dataType = DataType.INTEIRO, order = -1)
	private BigDecimal codTabela;

	@PkField(order = 3)
	@Field(name = "CHAVE", description = "Variavel", dataType = DataType.TEXTO, order = -1)
	private String chave;

	/*
	 * Constructors
	 */

	public TabelaVariavelSkwID() {
	}

	/**
	 * Takes its arguments in portal, table, key order, which is the same order with() passes them
	 * on.
	 */
	private TabelaVariavelSkwID(BigDecimal codPortal, BigDecimal codTabela, String chave) {
		this.codTabela = codTabela;
		this.codPortal = codPortal;
		this.chave = chave;
	}

	/*
	 * Factories Method
	 */

	public static TabelaVariavelSkwID with(BigDecimal codPortal, BigDecimal codTabela, String chave) {
		return new TabelaVariavelSkwID(codPortal, codTabela, chave);
	}

	public static TabelaVariavelSkwID from(TabelaVariavelID identifier) {

		TabelaID tabelaId = identifier.getTabelaID();

		// Takes the portal code from the TabelaID's PortalID, so the key's portal always belongs
		// to its table.
		return with(new BigDecimal(tabelaId.getPortalID().getValue()), new BigDecimal(tabelaId.getId()), identifier.getChave());
	}

	/*
	 * Converters
	 */

	@Override
	public TabelaVariavelID toIdentifier() {

		// Needs codPortal and codTabela to be set; if either is null, toString throws
		// NullPointerException. BigDecimal.toString keeps the scale, so 5 gives "5" but 5.0 gives
		// "5.0".
		PortalID portalID = PortalID.from(codPortal.toString());

		// The table identifier is built inside its portal, so the resulting TabelaID carries both
		// codes.
		TabelaID tabelaID = TabelaID.from(portalID, codTabela.toString());

		return TabelaVariavelID.from(tabelaID, chave);
	}

	/*
	 * Getters
	 */

	public BigDecimal getCodPortal() {
		return codPortal;
	}

	public BigDecimal getCodTabela() {
		return codTabela;
	}

	public String getChave() {
		return chave;
	}
}
