/*
 * Holds one FAQ entry: its order value, question, answer, category and active flag. It is keyed by
 * a FaqID that ties it to a portal and a profile. Instances come only from the with factory, which
 * passes the values straight through. Nothing changes them afterwards, since there are no setters.
 */
package br.com.obsano.b2b.domain.portal.faq;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class Faq extends AggregateRoot<FaqID> {

    private BigDecimal ordem;
    private String pergunta;
    private String resposta;
    private String categoria;
    private boolean ativo;

    private Faq(
            FaqID faqID,
            BigDecimal ordem,
            String pergunta,
            String resposta,
            String categoria,
            boolean ativo) {
        super(faqID);

        this.ordem = ordem;
        this.pergunta = pergunta;
        this.resposta = resposta;
        this.categoria = categoria;
        this.ativo = ativo;
    }

    /**
     * No value is checked for null; the constructor stores whatever it receives, so getters may
     * return null.
     */
    public static Faq with(
            FaqID faqID,
            BigDecimal ordem,
            String pergunta,
            String resposta,
            String categoria,
            boolean ativo
    ) {
        final var aFaq = new Faq(
                faqID,
                ordem,
                pergunta,
                resposta,
                categoria,
                ativo);

        return aFaq;
    }

    @Override
    public void validate(ValidationHandler handler) {
        return;
    }

    public BigDecimal getOrdem() {
        return ordem;
    }

    public String getPergunta() {
        return pergunta;
    }

    public String getResposta() {
        return resposta;
    }

    public String getCategoria() {
        return categoria;
    }

    public boolean isAtivo() {
        return ativo;
    }
}
