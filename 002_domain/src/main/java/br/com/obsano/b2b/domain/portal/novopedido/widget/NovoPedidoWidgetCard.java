/*
 * A form of NovoPedidoWidget whose five card slots hold Card objects rather than CardID
 * references. from copies the widget's id and its thirteen non-card, non-argument fields and
 * starts every card slot as null; argumentos has no counterpart here. The slots are then filled
 * one at a time through setCard1 to setCard5. Code reading the cards therefore has to run after
 * those setters and handle slots that were never set. validate checks nothing.
 */
package br.com.obsano.b2b.domain.portal.novopedido.widget;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class NovoPedidoWidgetCard extends AggregateRoot<NovoPedidoWidgetID> {

    private CheckboxType ativo;
    private String nome;
    private BigDecimal ordem;
    private NovoPedidoWidgetType tipo;
    private String codTabela;
    private String codFormulario;
    private String codCampoFormulario;
    private String codOrdenacao;
    private String regra;
    private String codCampoPedidoId;
    private String codCampoPedidoData;
    private String codCampoPedidoValor;
    private String codCarrossel;
    /**
     * Each slot is independent: setting card3 does not require card1 or card2, so gaps are
     * possible and readers should check every slot.
     */
    private Card card1;
    private Card card2;
    private Card card3;
    private Card card4;
    private Card card5;

    /**
     * Private, so instances come only from from(); there is no factory that takes Card values
     * directly.
     */
    private NovoPedidoWidgetCard(NovoPedidoWidgetID novoPedidoWidgetID,
                            CheckboxType ativo, String nome,
                            BigDecimal ordem,
                            NovoPedidoWidgetType tipo,
                            String codTabela,
                            String codFormulario,
                            String codCampoFormulario,
                            String codOrdenacao,
                            String regra,
                            String codCampoPedidoId,
                            String codCampoPedidoData,
                            String codCampoPedidoValor,
                            String codCarrossel,
                            Card card1,
                            Card card2,
                            Card card3,
                            Card card4,
                            Card card5) {
        super(novoPedidoWidgetID);
        this.ativo = ativo;
        this.nome = nome;
        this.ordem = ordem;
        this.tipo = tipo;
        this.codTabela = codTabela;
        this.codFormulario = codFormulario;
        this.codCampoFormulario = codCampoFormulario;
        this.codOrdenacao = codOrdenacao;
        this.regra = regra;
        this.codCampoPedidoId = codCampoPedidoId;
        this.codCampoPedidoData = codCampoPedidoData;
        this.codCampoPedidoValor = codCampoPedidoValor;
        this.codCarrossel = codCarrossel;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
    }

    /**
     * The widget's CardIDs are dropped and all five Card positions get null. For example, a widget
     * with card1 set yields getCard1() == null until setCard1 is called. The source widget must
     * not be null, since its getters are called directly.
     */
    public static NovoPedidoWidgetCard from(NovoPedidoWidget widget) {
        // Positional arguments follow the constructor order exactly; the trailing five nulls line
        // up with card1 to card5.
        return new NovoPedidoWidgetCard(
                widget.getId(),
                widget.getAtivo(),
                widget.getNome(),
                widget.getOrdem(),
                widget.getTipo(),
                widget.getCodTabela(),
                widget.getCodFormulario(),
                widget.getCodCampoFormulario(),
                widget.getCodOrdenacao(),
                widget.getRegra(),
                widget.getCodCampoPedidoId(),
                widget.getCodCampoPedidoData(),
                widget.getCodCampoPedidoValor(),
                widget.getCodCarrossel(),
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * No rule is checked, so nothing about the card slots is enforced here.
     */
    @Override
    public void validate(ValidationHandler handler) {

    }

    public CheckboxType getAtivo() {
        return ativo;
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

    public String getCodTabela() {
        return codTabela;
    }

    public String getCodFormulario() {
        return codFormulario;
    }

    public String getCodCampoFormulario() {
        return codCampoFormulario;
    }

    public String getCodOrdenacao() {
        return codOrdenacao;
    }

    public String getRegra() {
        return regra;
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

    public String getCodCarrossel() {
        return codCarrossel;
    }

    public Card getCard1() {
        return card1;
    }

    public Card getCard2() {
        return card2;
    }

    public Card getCard3() {
        return card3;
    }

    public Card getCard4() {
        return card4;
    }

    public Card getCard5() {
        return card5;
    }

    /**
     * Setters replace the slot reference without checks, and passing null empties it again.
     * Nothing ties the Card set here to the CardID held by the source widget.
     */
    public void setCard1(Card card1) {
        this.card1 = card1;
    }

    public void setCard2(Card card2) {
        this.card2 = card2;
    }

    public void setCard3(Card card3) {
        this.card3 = card3;
    }

    public void setCard4(Card card4) {
        this.card4 = card4;
    }

    public void setCard5(Card card5) {
        this.card5 = card5;
    }
}
