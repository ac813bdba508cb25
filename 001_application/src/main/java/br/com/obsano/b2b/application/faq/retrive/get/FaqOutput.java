/*
 * Read-only view of one FAQ entry (id, order, question, answer and category), with factories that
 * build it from a domain Faq or from raw values and that convert a list of entries while keeping
 * its order.
 */
package br.com.obsano.b2b.application.faq.retrive.get;

import br.com.obsano.b2b.domain.portal.faq.Faq;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FaqOutput {

    private String id;
    private BigDecimal ordem;
    private String pergunta;

    private String resposta;

    private String categoria;

    public FaqOutput(
        final String id,
        final BigDecimal ordem,
        final String pergunta,
        final String resposta,
        final String categoria) {
        this.id = id;
        this.ordem = ordem;
        this.pergunta = pergunta;
        this.resposta = resposta;
        this.categoria = categoria;
    }

    /**
     * Unwraps the domain identifier to its inner value so the output holds plain data; order,
     * question, answer and category are passed through unchanged.
     */
    public static FaqOutput from(final Faq faq) {
        return new FaqOutput(
            faq.getId().getId(),
            faq.getOrdem(),
            faq.getPergunta(),
            faq.getResposta(),
            faq.getCategoria()
        );
    }
    public static FaqOutput from(final String id, final BigDecimal ordem, final String pergunta, final String resposta, final String categoria) {
        return new FaqOutput(id, ordem, pergunta, resposta, categoria);
    }

    /**
     * Keeps the input order and returns an empty list for an empty input. Iterating a null list
     * throws NullPointerException, which is why the use case checks for null before calling this.
     */
    public static List<FaqOutput> from(final List<Faq> faqs) {
        List<FaqOutput> faqsOutput = new ArrayList<>();
        for (final var faq : faqs) {
            faqsOutput.add(FaqOutput.from(faq));
        }
        return faqsOutput;
    }
    public String getId() {
        return this.id;
    }

    public BigDecimal getOrdem() {
        return this.ordem;
    }

    public String getPergunta() {
        return this.pergunta;
    }

    public String getResposta() {
        return this.resposta;
    }

    public String getCategoria() {
        return this.categoria;
    }
}
