/*
 * Aggregate root for one notification, holding title, description, icon, a numeric codGus and a
 * recipient. The with factory sets everything except the recipient, which stays null until
 * setDestinatario is called, so getDestinatario callers must expect null. Instances are the
 * elements listed by TotalNotificacoes and NotificacaoSino and passed in bulk to
 * NotificacaoGateway.saveDisparada.
 */
package br.com.obsano.b2b.domain.portal.notificacao;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.notificacao.destinatario.NotificacaoDestinatario;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class Notificacao extends AggregateRoot<NotificacaoID> {
    private String titulo;
    private String descricao;
    /**
     * Package-private rather than private, so other classes in this package can assign it directly
     * without going through with.
     */
    IconeType icone;
    private BigDecimal codGus;
    private NotificacaoDestinatario destinatario;

    private Notificacao(NotificacaoID notificacaoID, String titulo, String descricao, IconeType icone, BigDecimal codGus) {
        super(notificacaoID);
        this.titulo = titulo;
        this.descricao = descricao;
        this.icone = icone;
        this.codGus = codGus;
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public static Notificacao with(NotificacaoID id, String titulo, String descricao, IconeType icone, BigDecimal codGus) {
        return new Notificacao(id, titulo, descricao, icone, codGus);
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

    public BigDecimal getCodGus() {
        return codGus;
    }

    public NotificacaoDestinatario getDestinatario() {
        return destinatario;
    }

    /**
     * The only mutator; each call replaces the earlier recipient.
     */
    public void setDestinatario(NotificacaoDestinatario destinatario) {
        this.destinatario = destinatario;
    }
}
