/*
 * Read-only view of one notification. The constructor copies the title, description and icon from
 * the notification itself, copies the viewed and dispatched flags and the creation, dispatch and
 * read timestamps from its recipient, and converts the id to a BigDecimal. The static from methods
 * map a single notification or a list of them, and the bell and pagination outputs in this package
 * use these methods to build their items.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.types.IconeType;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class NotificacaoOutput {

    private BigDecimal id;

    private String titulo;

    private String descricao;

    private boolean visualizada;

    private boolean disparada;

    private Timestamp dtCriacao;

    private Timestamp dtDisparo;

    private Timestamp dtLeitura;
    
    private IconeType icone;

    /**
     * Expects a non-null notification with a non-null id and recipient, since both are
     * dereferenced. The id's string value is converted through BigDecimalUtils.buildByString.
     */
    public NotificacaoOutput(Notificacao notificacao) {
        this.id = BigDecimalUtils.buildByString(notificacao.getId().getId());
        this.titulo = notificacao.getTitulo();
        this.descricao = notificacao.getDescricao();
        this.icone = notificacao.getIcone();
        final var destinatario = notificacao.getDestinatario();
        this.visualizada = destinatario.isVisualizada();
        this.disparada = destinatario.isDisparada();
        this.dtCriacao = destinatario.getDtCriacao();
        this.dtDisparo = destinatario.getDtDisparo();
        this.dtLeitura = destinatario.getDtLeitura();
    }

    public static NotificacaoOutput from(Notificacao notificacao) {
        return new NotificacaoOutput(notificacao);
    }

    /**
     * Builds a new list in input order, mapping each element with the single-item from; an empty
     * input gives an empty list.
     */
    public static List<NotificacaoOutput> from(List<Notificacao> notificacoes) {
        List<NotificacaoOutput> notificacoesOutput = new ArrayList<>();
        for (Notificacao notificacao : notificacoes)
            notificacoesOutput.add(from(notificacao));
        return notificacoesOutput;
    }

    public BigDecimal getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public IconeType getIcone() {
		return icone;
	}

	public boolean isVisualizada() {
        return visualizada;
    }

    public boolean isDisparada() {
        return disparada;
    }

    public Timestamp getDtCriacao() {
        return dtCriacao;
    }

    public Timestamp getDtDisparo() {
        return dtDisparo;
    }

    public Timestamp getDtLeitura() {
        return dtLeitura;
    }
}
