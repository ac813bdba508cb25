/*
 * Holds one recipient's delivery and read state for a notification as an aggregate keyed by a
 * composite identifier. It tracks whether the notification was dispatched and viewed, plus
 * creation, dispatch and read timestamps. Instances are built only through the static factory
 * with, which hands each value unchanged to the private constructor. No method here changes a
 * field afterwards, so the state can only be read through the getters.
 */
package br.com.obsano.b2b.domain.portal.notificacao.destinatario;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.sql.Timestamp;

public class NotificacaoDestinatario extends AggregateRoot<NotificacaoDestinatarioID> {

    private boolean visualizada;
    private boolean disparada;
    private Timestamp dtCriacao;
    private Timestamp dtDisparo;
    private Timestamp dtLeitura;

    private NotificacaoDestinatario(final NotificacaoDestinatarioID notificacaoDestinatarioID,
                                    final boolean visualizada,
                                    final boolean disparada,
                                    final Timestamp dtCriacao,
                                    final Timestamp dtDisparo,
                                    final Timestamp dtLeitura) {
        // Only the identifier goes to the base class; the flags and timestamps are stored here
        // unchecked, so a null timestamp is kept as null.
        super(notificacaoDestinatarioID);
        this.visualizada = visualizada;
        this.disparada = disparada;
        this.dtCriacao = dtCriacao;
        this.dtDisparo = dtDisparo;
        this.dtLeitura = dtLeitura;
    }

    /**
     * The body is empty, so validation adds no errors and any mix of flags and timestamps passes,
     * such as disparada false with a dtDisparo set.
     */
    @Override
    public void validate(ValidationHandler handler) {

    }

    /**
     * Takes all six values as given, with no defaults, so callers must supply every timestamp even
     * when it is null.
     */
    public static NotificacaoDestinatario with(final NotificacaoDestinatarioID notificacaoDestinatarioID,
                                               final boolean visualizada,
                                               final boolean disparada,
                                               final Timestamp dtCriacao,
                                               final Timestamp dtDisparo,
                                               final Timestamp dtLeitura) {
        return new NotificacaoDestinatario(
                notificacaoDestinatarioID,
                visualizada,
                disparada,
                dtCriacao,
                dtDisparo,
                dtLeitura
        );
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
