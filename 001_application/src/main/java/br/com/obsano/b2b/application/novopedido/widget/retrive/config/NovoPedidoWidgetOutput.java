/*
 * Flattens a configured new-order widget from the domain layer into a plain output object of IDs,
 * field codes and optional card configurations. The two single-item `from` factories cover two
 * shapes. A plain `NovoPedidoWidget` brings its `argumentos` and leaves all five card slots null.
 * A `NovoPedidoWidgetCard` brings up to five converted cards and leaves `argumentos` null. The
 * list and set factories apply the plain-widget factory to each element.
 */
package br.com.obsano.b2b.application.novopedido.widget.retrive.config;

import br.com.obsano.b2b.application.card.retrive.config.CardConfigOutput;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidget;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetCard;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NovoPedidoWidgetOutput {
	
	/**
	 * Widget ID string taken from the domain ID's `getWidgetId()`, not the composite ID object
	 * itself.
	 */
	private String id;
	private String nome;
	private BigDecimal ordem;
	private NovoPedidoWidgetType tipo;
	private String tabelaID;
	private String ordenacaoID;
	private String codCampoPedidoId;
	private String codCampoPedidoData;
	private String codCampoPedidoValor;
	private String codCarrossel;
	/**
	 * Card slots 1 to 5 are filled only by the card factory, and only for slots the domain card
	 * widget has set; otherwise they stay null.
	 */
	private CardConfigOutput card1;
	private CardConfigOutput card2;
	private CardConfigOutput card3;
	private CardConfigOutput card4;
	private CardConfigOutput card5;
	/**
	 * Filled only by the plain-widget factory; the card factory passes null. No getter exposes
	 * this field.
	 */
	private Set<String> argumentos;
	
	public NovoPedidoWidgetOutput(String id, String nome, BigDecimal ordem, NovoPedidoWidgetType tipo, String tabelaID,
			String ordenacaoID, String codCampoPedidoId, String codCampoPedidoData, String codCampoPedidoValor, 
			String codCarrossel, CardConfigOutput card1, CardConfigOutput card2, CardConfigOutput card3,
			CardConfigOutput card4, CardConfigOutput card5, Set<String> argumentos) {
		this.id = id;
		this.nome = nome;
		this.ordem = ordem;
		this.tipo = tipo;
		this.tabelaID = tabelaID;
		this.ordenacaoID = ordenacaoID;
		this.codCampoPedidoId = codCampoPedidoId;
		this.codCampoPedidoData = codCampoPedidoData;
		this.codCampoPedidoValor = codCampoPedidoValor;
		this.codCarrossel = codCarrossel;
		this.card1 = card1;
		this.card2 = card2;
		this.card3 = card3;
		this.card4 = card4;
		this.card5 = card5;
		this.argumentos = argumentos;
	}

	/**
	 * Card arguments are passed as five explicit nulls, so output built from a plain widget never
	 * carries card configuration.
	 */
	public static NovoPedidoWidgetOutput from( NovoPedidoWidget widget ) {
		
		return new NovoPedidoWidgetOutput( widget.getId().getWidgetId(), widget.getNome(), widget.getOrdem(), widget.getTipo(), 
				widget.getCodTabela(), widget.getCodOrdenacao(), widget.getCodCampoPedidoId(), widget.getCodCampoPedidoData(),
				widget.getCodCampoPedidoValor(), widget.getCodCarrossel(), null, null, null, null, null, widget.getArgumentos() );
	}

	/**
	 * Each card is converted with `CardConfigOutput.from` only when present, so an unset slot
	 * stays null instead of being passed to the converter.
	 */
	public static NovoPedidoWidgetOutput from( NovoPedidoWidgetCard widgetCard ) {
		
		return new NovoPedidoWidgetOutput( widgetCard.getId().getWidgetId(), widgetCard.getNome(), widgetCard.getOrdem(), 
				widgetCard.getTipo(), widgetCard.getCodTabela(), widgetCard.getCodOrdenacao(), 
				widgetCard.getCodCampoPedidoId(), widgetCard.getCodCampoPedidoData(), widgetCard.getCodCampoPedidoValor(), 
				widgetCard.getCodCarrossel(),
				widgetCard.getCard1() != null ? CardConfigOutput.from(widgetCard.getCard1()) : null,
				widgetCard.getCard2() != null ? CardConfigOutput.from(widgetCard.getCard2()) : null,
				widgetCard.getCard3() != null ? CardConfigOutput.from(widgetCard.getCard3()) : null,
				widgetCard.getCard4() != null ? CardConfigOutput.from(widgetCard.getCard4()) : null,
				widgetCard.getCard5() != null ? CardConfigOutput.from(widgetCard.getCard5()) : null, null );
	}

	/**
	 * Keeps the input order, one output per widget, and returns an empty list for an empty input.
	 * The list itself must not be null, because the for-each loop dereferences it.
	 */
	public static List<NovoPedidoWidgetOutput> from( List<NovoPedidoWidget> widgets ) {
		
		List<NovoPedidoWidgetOutput> widgetsOutput = new ArrayList<>();
		
		for (NovoPedidoWidget widget : widgets)
			widgetsOutput.add( from(widget) );
		
		return widgetsOutput;
	}

	/**
	 * The class does not override equals or hashCode, so the `HashSet` compares by identity. Three
	 * input widgets therefore always give three outputs, even if their fields match.
	 */
	public static Set<NovoPedidoWidgetOutput> fromSet( Set<NovoPedidoWidget> widgets ) {
		
		Set<NovoPedidoWidgetOutput> widgetsOutput = new HashSet<>();
		
		widgets.stream().forEach( widget -> widgetsOutput.add( NovoPedidoWidgetOutput.from(widget) ) );

		return widgetsOutput;
	}

	public String getId() {
		return id;
	}

	public String getNome() {
		return nome;
	}

	public BigDecimal getOrdem() {
		return ordem;
	}

	public NovoPedidoWidgetType getTipo() {
		return tipo;
	}

	public String getTabelaID() {
		return tabelaID;
	}

	public String getCodCarrossel() {
		return codCarrossel;
	}

	public String getOrdenacaoID() {
		return ordenacaoID;
	}

	public String getCodCampoPedidoId() {
		return codCampoPedidoId;
	}

	public String getCodCampoPedidoData() {
		return codCampoPedidoData;
	}

	public String getCodCampoPedidoValor() {
		return codCampoPedidoValor;
	}

	public CardConfigOutput getCard1() {
		return card1;
	}

	public CardConfigOutput getCard2() {
		return card2;
	}

	public CardConfigOutput getCard3() {
		return card3;
	}

	public CardConfigOutput getCard4() {
		return card4;
	}

	public CardConfigOutput getCard5() {
		return card5;
	}
}
