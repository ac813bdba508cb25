/*
 * Read-only result of the vitrine configuration lookup. It is built only through with(), which
 * passes its eight arguments straight to the private constructor. There are no setters, so the
 * values stay as assembled.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.get;

import br.com.obsano.b2b.application.novopedido.widget.retrive.config.NovoPedidoWidgetOutput;
import br.com.obsano.b2b.application.vitrine.publico.retrive.get.output.VitrineRodapeOutput;

import java.util.Set;

public class VitrineConfiguracaoOutput {

	private String cnpj;
	private String razaoSocial;
	
	/**
	 * Footer and usage-tutorial switches; the use case copies them from the vitrine's habilita
	 * flags.
	 */
	private boolean enableRadape;
	private boolean enableTutorialUso;
	
	/**
	 * The new-order ID as text, and the product table ID taken from the new-order record that ID
	 * points to.
	 */
	private String novoPedidoID;
	private String tabelaProodutoID;
	
	/**
	 * Widgets arrive already converted; the getter returns this same set instance, so callers
	 * share it.
	 */
	private Set<NovoPedidoWidgetOutput> widgets;
	private VitrineRodapeOutput rodape;
	
	private VitrineConfiguracaoOutput(String cnpj, String razaoSocial, boolean enableRadape,
			boolean enableTutorialUso, String novoPedidoID, String tabelaProodutoID, 
			Set<NovoPedidoWidgetOutput> widgets, VitrineRodapeOutput rodape) {
		super();
		this.cnpj = cnpj;
		this.razaoSocial = razaoSocial;
		this.enableRadape = enableRadape;
		this.enableTutorialUso = enableTutorialUso;
		this.novoPedidoID = novoPedidoID;
		this.tabelaProodutoID = tabelaProodutoID;
		this.widgets = widgets;
		this.rodape = rodape;
	}
	
	public static VitrineConfiguracaoOutput with(String cnpj, String razaoSocial, boolean enableRadape,
			boolean enableTutorialUso, String novoPedidoID, String tabelaProodutoID,
			Set<NovoPedidoWidgetOutput> widgets, VitrineRodapeOutput rodape) {
		return new VitrineConfiguracaoOutput(cnpj, razaoSocial, enableRadape, enableTutorialUso, 
											 novoPedidoID, tabelaProodutoID, widgets, rodape);
	}

	public String getCnpj() {
		return cnpj;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public boolean isEnableRadape() {
		return enableRadape == true ? true : false;
	}

	public boolean isEnableTutorialUso() {
		return enableTutorialUso == true ? true : false;
	}

	public String getNovoPedidoID() {
		return novoPedidoID;
	}

	public String getTabelaProodutoID() {
		return tabelaProodutoID;
	}

	public Set<NovoPedidoWidgetOutput> getWidgets() {
		return widgets;
	}

	public VitrineRodapeOutput getRodape() {
		return rodape;
	}

}
