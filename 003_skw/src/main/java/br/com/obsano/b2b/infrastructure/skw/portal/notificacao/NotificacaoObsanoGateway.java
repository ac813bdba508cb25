/*
 * Implements the notification gateway on two repositories. Notification rows come from
 * NotificacaoObsanoRepository, and each one gets a recipient record from
 * NotificacaoDestinatarioObsanoRepository that carries the dispatched and read state. Every
 * recipient lookup uses a key built from portal code, notification code, profile and user code.
 * The read operations are the next undispatched notification, a paged list and the bell summary.
 * The write operations mark a notification dispatched or read, and each first checks the
 * recipient's current flag so a flag already set is not written again.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao;

import static br.com.obsano.b2b.application.utils.BigDecimalUtils.buildByString;

import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoGateway;
import br.com.obsano.b2b.domain.portal.notificacao.TotalNotificacoes;
import br.com.obsano.b2b.domain.portal.notificacao.destinatario.NotificacaoDestinatario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.NotificacaoDestinatarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.NotificacaoDestinatarioObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NotificacaoObsanoGateway implements NotificacaoGateway {

  private final NotificacaoObsanoRepository notificacaoRepository;
  private final NotificacaoDestinatarioObsanoRepository destinatarioRepository;

  public NotificacaoObsanoGateway(final NotificacaoObsanoRepository notificacaoRepository,
                               final NotificacaoDestinatarioObsanoRepository destinatarioRepository) {
    this.notificacaoRepository = notificacaoRepository;
    this.destinatarioRepository = destinatarioRepository;
  }

  /**
   * Builds a criteria string that selects the notification of this portal and profile whose CODNTF
   * is the smallest one in ZDBNTD for this user with DISPARADA = 'N'. The profile is reduced to
   * the first character of its toString to match the single-letter PERFIL column. Returns null
   * when no such row exists. When a row is found, the result of findById has toAggregate called on
   * it with no null check, so a recipient row must exist for the key.
   */
  @Override
  public Notificacao getProxima(PortalUsuarioID usuarioID) {
    Notificacao notificacao = null;
    final String criteria = "CODCGP = " + usuarioID.getPortalID().getValue() + " AND PERFIL = '"
            + usuarioID.getPerfil().toString().charAt(0) + "' AND CODNTF = (SELECT MIN(CODNTF) FROM ZDBNTD WHERE CODUSU = "
            + usuarioID.getId() + " AND DISPARADA = 'N' AND CODCGP = " + usuarioID.getPortalID().getValue() + " AND PERFIL = '"
            + usuarioID.getPerfil().toString().charAt(0) + "')";

    final NotificacaoSkwEntity entity = this.notificacaoRepository.findOne(criteria);
    if (entity != null) {
      notificacao = entity.toAggregate();
      // Notification code and profile come straight from the entity key, while the portal code is
      // taken from the aggregate and converted back to BigDecimal with buildByString.
      final NotificacaoDestinatarioSkwID destinatarioSkwID = new NotificacaoDestinatarioSkwID(
              buildByString(notificacao.getId().getPortalID().getValue()),
              entity.getId().getCodNotificacao(),
              entity.getId().getPerfil(),
              buildByString(usuarioID.getId())
      );

      notificacao.setDestinatario(
              this.destinatarioRepository.findById(destinatarioSkwID).toAggregate()
      );
    }
    return notificacao;
  }

/**
 * The repository already returns aggregates with the paging applied. Each one is given its
 * recipient, and the list inside the result is then replaced with the enriched list, which holds
 * the same objects. With no results, the list is replaced by a new empty list.
 */
public TotalNotificacoes findAllPaginado(final PortalUsuarioID usuarioID, final int page, final int size) {
  final List<Notificacao> notificacoes = new ArrayList<>();
  final TotalNotificacoes totalNotificacoes = this.notificacaoRepository.findAll(usuarioID, page, size);
  if (totalNotificacoes.getNotificacoes().size() > 0)
  {
    for (final Notificacao notificacao : totalNotificacoes.getNotificacoes()){
      // Here the key parts come from the domain id, so the string id is turned back into a
      // BigDecimal and the profile is mapped with PerfilSkwType.of.
      final NotificacaoDestinatarioSkwID destinatarioSkwID = new NotificacaoDestinatarioSkwID(
              buildByString(notificacao.getId().getPortalID().getValue()),
              buildByString(notificacao.getId().getId()),
              PerfilSkwType.of(notificacao.getId().getPerfil()),
              buildByString(usuarioID.getId())
      );

      notificacao.setDestinatario(
              this.destinatarioRepository.findById(destinatarioSkwID).toAggregate()
      );
      notificacoes.add(notificacao);
    }
  }
  totalNotificacoes.setNotificacoes(notificacoes);
  return totalNotificacoes;
}

/**
 * Enriches the latest notifications with their recipients and keeps at most the first three. The
 * unread count is fetched in a separate query, so it can exceed the listed items: with 5 latest
 * rows and an unread count of 12, three notifications are returned with a total of 12. intValue
 * drops any fractional part of the count.
 */
@Override
  public TotalNotificacoes getSino(final PortalUsuarioID usuarioID) {
    final List<Notificacao> notificacoes = new ArrayList<>();
    final List<NotificacaoSkwEntity> notificacoesSkwEntity = new ArrayList<>();
    notificacoesSkwEntity.addAll(this.notificacaoRepository.buscaUltimas(usuarioID));

    if(notificacoesSkwEntity.size() > 0)
    {
      for(final NotificacaoSkwEntity entity : notificacoesSkwEntity){
        final Notificacao notificacao = entity.toAggregate();
  
        final NotificacaoDestinatarioSkwID destinatarioSkwID = new NotificacaoDestinatarioSkwID(
            buildByString(notificacao.getId().getPortalID().getValue()),
            entity.getId().getCodNotificacao(),
            entity.getId().getPerfil(),
            buildByString(usuarioID.getId())
        );
  
        notificacao.setDestinatario(
            this.destinatarioRepository.findById(destinatarioSkwID).toAggregate()
        );
        notificacoes.add(notificacao);
        // the bell lists at most 3 notifications
        if(notificacoes.size() == 3) break;
      }
    }

    final BigDecimal quantidadeNaoLidas = this.notificacaoRepository.buscaQuantidadeNaoLidas(usuarioID); 

    final TotalNotificacoes totalNotificacoes = TotalNotificacoes.with(notificacoes, quantidadeNaoLidas.intValue());
    return totalNotificacoes;
  }

  /**
   * The recipient key uses the user code of each notification's own recipient, so every
   * notification passed in must already have its destinatario set, as the read methods above do. A
   * recipient already marked dispatched is skipped, so passing the same list twice writes each
   * notification only once.
   */
  @Override
  public void saveDisparada(final List<Notificacao> notificacoes){
    for(final Notificacao notificacao : notificacoes)
    {
      final NotificacaoDestinatarioSkwID destinatarioSkwID = new NotificacaoDestinatarioSkwID(
        buildByString(notificacao.getId().getPortalID().getValue()),
        buildByString(notificacao.getId().getId()),
        PerfilSkwType.of(notificacao.getId().getPerfil()),
        buildByString(notificacao.getDestinatario().getId().getCodUsu())
      );

      final NotificacaoDestinatario destinatario = this.destinatarioRepository.findById(destinatarioSkwID).toAggregate();
      if(!destinatario.isDisparada()) this.destinatarioRepository.saveDisparada(notificacao);
    }
  }

  /**
   * Reports the outcome as a message instead of throwing. A second call for the same notification
   * and user finds the recipient already viewed, writes nothing and returns the already-read
   * message. The repository write takes the single-letter profile string, while the lookup key
   * takes the PerfilSkwType mapped from the same profile.
   */
  @Override
  public String saveLeitura(final PortalUsuarioID id, final BigDecimal codNotificacao){
    final BigDecimal codCgp = buildByString(id.getPortalID().getValue());
    final String perfil = String.valueOf(id.getPerfil().toString().charAt(0));
    final BigDecimal codUsu = buildByString(id.getId());

    final NotificacaoDestinatarioSkwID destinatarioSkwID = new NotificacaoDestinatarioSkwID(
      codCgp,
      codNotificacao,
      PerfilSkwType.of(id.getPerfil()),
      codUsu
    );

    final NotificacaoDestinatario destinatario = this.destinatarioRepository.findById(destinatarioSkwID).toAggregate();
    String message = "";
    if(!destinatario.isVisualizada()) 
    {
      this.destinatarioRepository.saveLeitura(codCgp, codNotificacao, perfil, codUsu);
      message = "Notificação lida com Sucesso!";
    }
    else message = "A Notificação Já foi lida!";

    return message;
  }
    
}
