/*
 * Describes how one field of a new order is filled when persisted: where the value comes from
 * (origem), a form field reference, a fixed value, a context and a formula. It is identified by
 * the order plus a field mapping. All of these are set once through with; only the Campo is
 * attached afterward via setCampo.
 */
package br.com.obsano.b2b.domain.portal.novopedido.persistencia;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.domain.portal.types.OrigemType;
import br.com.obsano.b2b.domain.sankhya.campo.Campo;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class NovoPedidoCampoPersistencia extends AggregateRoot<NovoPedidoCampoPersistenciaID> {

	private OrigemType origem;

	private String campoFormularioID;

	private String valorFixo;

	private ContextoType contexto;

	/**
	 * Not taken by the constructor, so it stays null until setCampo is called; readers of getCampo
	 * must allow for that.
	 */
	private Campo campo;

	private String formula;

	private NovoPedidoCampoPersistencia(NovoPedidoCampoPersistenciaID novoPedidoPersistenciaID, OrigemType origem,
	                                    String campoFormularioID, String valorFixo, ContextoType contexto,
	                                    String formula) {
		super(novoPedidoPersistenciaID);

		this.origem = origem;
		this.campoFormularioID = campoFormularioID;
		this.valorFixo = valorFixo;
		this.contexto = contexto;
		this.formula = formula;
	}

	/**
	 * Takes everything except the Campo, which a caller attaches later with setCampo.
	 */
	public static NovoPedidoCampoPersistencia with(NovoPedidoCampoPersistenciaID novoPedidoPersistenciaID,
	                                               OrigemType origem, String campoFormularioID, String valorFixo,
	                                               ContextoType contexto, String formula) {
		return new NovoPedidoCampoPersistencia(novoPedidoPersistenciaID, origem, campoFormularioID, valorFixo,
				contexto, formula);
	}

	@Override
	public void validate(ValidationHandler handler) {

	}

	public OrigemType getOrigem() {
		return origem;
	}

	public String getCampoFormularioID() {
		return campoFormularioID;
	}

	public String getValorFixo() {
		return valorFixo;
	}

	public ContextoType getContexto() {
		return contexto;
	}

	public void setCampo(Campo campo) {
		this.campo = campo;
	}

	public Campo getCampo() {
		return campo;
	}

	public String getFormula() {
		return formula;
	}
}
