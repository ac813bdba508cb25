/*
 * Carries the outcome of saving one order. The with factory fixes the ID, total, negotiation type,
 * address, partner and user IDs. The three descriptions, the items and the summary start null and
 * are filled afterwards through setters, so readers must expect null until those setters have run.
 */
package br.com.obsano.b2b.domain.portal.pedido.salvar;

import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;
import java.util.Set;

public class SalvarPedidoResponse {
	
	private String id;
	
	private BigDecimal total;
	
	private String tipoNegociacaoID;
	
	private String tipoNegocicaoDescricao;
	
	private String enderecoID;
	
	private String enderecoDescricao;
	
	private String parceiroID;
	
	private String parceiroDescricao;
	
	private PortalUsuarioID usuarioID;
	
	/**
	 * Stored as the caller's set with a plain assignment, so later changes to that set show
	 * through getItems.
	 */
	private Set<ProdutoCarrinho> items;
	
	private Set<SalvarPedidoResumo> resumo;

	/**
	 * Private so construction goes only through with; tipoNegocicaoDescricao, enderecoDescricao,
	 * parceiroDescricao, items and resumo are left null here.
	 */
	private SalvarPedidoResponse(String id, BigDecimal total, String tipoNegociacaoID, String enderecoID, String parceiroID,
			PortalUsuarioID usuarioID) {
		this.id = id;
		this.total = total;
		this.tipoNegociacaoID = tipoNegociacaoID;
		this.enderecoID = enderecoID;
		this.parceiroID = parceiroID;
		this.usuarioID = usuarioID;
	}
	
	/**
	 * Parameters map one to one onto the constructor; tipoNegociacaoID, enderecoID and parceiroID
	 * are all Strings, so passing them in the wrong order compiles and silently mislabels the
	 * response.
	 */
	public static SalvarPedidoResponse with(String id, BigDecimal total, String tipoNegociacaoID, String enderecoID, String parceiroID,  PortalUsuarioID usuarioID) {
		return new SalvarPedidoResponse(id, total, tipoNegociacaoID, enderecoID , parceiroID, usuarioID);
	}


	public void setTipoNegocicaoDescricao(String tipoNegocicaoDescricao) {
		this.tipoNegocicaoDescricao = tipoNegocicaoDescricao;
	}

	public void setEnderecoDescricao(String enderecoDescricao) {
		this.enderecoDescricao = enderecoDescricao;
	}

	public void setParceiroDescricao(String parceiroDescricao) {
		this.parceiroDescricao = parceiroDescricao;
	}

	public void setItems(Set<ProdutoCarrinho> items) {
		this.items = items;
	}

	/**
	 * Replaces the reference outright; calling it twice keeps only the second set.
	 */
	public void setResumo(Set<SalvarPedidoResumo> resumo) {
		this.resumo = resumo;
	}

	public String getId() {
		return id;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public String getTipoNegociacaoID() {
		return tipoNegociacaoID;
	}

	public String getTipoNegocicaoDescricao() {
		return tipoNegocicaoDescricao;
	}

	public String getEnderecoID() {
		return enderecoID;
	}

	public String getEnderecoDescricao() {
		return enderecoDescricao;
	}

	public String getParceiroID() {
		return parceiroID;
	}

	public String getParceiroDescricao() {
		return parceiroDescricao;
	}

	public PortalUsuarioID getUsuarioID() {
		return usuarioID;
	}

	public Set<ProdutoCarrinho> getItems() {
		return items;
	}

	public Set<SalvarPedidoResumo> getResumo() {
		return resumo;
	}
	
}
