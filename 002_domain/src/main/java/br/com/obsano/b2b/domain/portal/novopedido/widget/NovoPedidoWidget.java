/*
 * Holds one widget as an aggregate keyed by NovoPedidoWidgetID. It stores an active flag, a name,
 * a position, a type, several string codes, a rule string, up to five cards held as CardID
 * references, and a set of argument strings. The static with factory forwards all twenty arguments
 * in declaration order to the private constructor without checks, and validate reports nothing.
 * Only argumentos can change after construction, through setArgumentos. NovoPedidoWidgetCard.from
 * copies the other non-card fields from an instance and ignores card1 to card5 and argumentos.
 */
package br.com.obsano.b2b.domain.portal.novopedido.widget;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.card.CardID;
import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;
import java.util.Set;

public class NovoPedidoWidget extends AggregateRoot<NovoPedidoWidgetID> {

    private CheckboxType ativo;
    private String nome;
    private BigDecimal ordem;
    private NovoPedidoWidgetType tipo;
    private String codTabela;
    private String codFormulario;
    private String codCampoFormulario;
    private String codOrdenacao;
    /**
     * Free-form string stored as given; nothing in this class parses or checks it.
     */
    private String regra;
    private String codCampoPedidoId;
    private String codCampoPedidoData;
    private String codCampoPedidoValor;
    private String codCarrossel;
    /**
     * Cards are referenced here by id only, while NovoPedidoWidgetCard holds Card objects instead.
     * Any of the five slots may be null, because nothing checks them.
     */
    private CardID card1;
    private CardID card2;
    private CardID card3;
    private CardID card4;
    private CardID card5;

    /**
     * Assigned by reference, not copied, both here and in setArgumentos, so later changes to the
     * caller's set show through getArgumentos; it is the only field with a setter.
     */
    private Set<String> argumentos;

    private NovoPedidoWidget(NovoPedidoWidgetID novoPedidoWidgetID,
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
                            CardID card1,
                            CardID card2,
                            CardID card3,
                            CardID card4,
                            CardID card5,
                            Set<String> argumentos) {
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
        this.argumentos = argumentos;
    }

    /**
     * Argument order matters: ten parameters are Strings and five are CardIDs in adjacent runs, so
     * swapping two of the same type still compiles and silently stores values in the wrong fields.
     */
    public static NovoPedidoWidget with(NovoPedidoWidgetID novoPedidoWidgetID, CheckboxType ativo, String nome,
                                        BigDecimal ordem, NovoPedidoWidgetType tipo, String codTabela,
                                        String codFormulario, String codCampoFormulario, String codOrdenacao,
                                        String regra, String codCampoPedidoId, String codCampoPedidoData,
                                        String codCampoPedidoValor, String codCarrossel, CardID card1,
                                        CardID card2, CardID card3, CardID card4, CardID card5,
                                        Set<String> argumentos) {
        return new NovoPedidoWidget(
                novoPedidoWidgetID,
                ativo,
                nome,
                ordem,
                tipo,
                codTabela,
                codFormulario,
                codCampoFormulario,
                codOrdenacao,
                regra,
                codCampoPedidoId,
                codCampoPedidoData,
                codCampoPedidoValor,
                codCarrossel,
                card1,
                card2,
                card3,
                card4,
                card5,
                argumentos
        );
    }

    /**
     * Empty body: no widget rule is checked, so this method adds nothing to the handler for any
     * input.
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

    public CardID getCard1() {
        return card1;
    }

    public CardID getCard2() {
        return card2;
    }

    public CardID getCard3() {
        return card3;
    }

    public CardID getCard4() {
        return card4;
    }

    public CardID getCard5() {
        return card5;
    }

    /**
     * Returns the stored set reference itself, so a caller that mutates it changes this widget's
     * state.
     */
    public Set<String> getArgumentos() {
        return argumentos;
    }

    /**
     * Replaces the whole set reference without a check; passing null makes getArgumentos return
     * null afterwards.
     */
    public void setArgumentos(Set<String> argumentos) {
        this.argumentos = argumentos;
    }
}
