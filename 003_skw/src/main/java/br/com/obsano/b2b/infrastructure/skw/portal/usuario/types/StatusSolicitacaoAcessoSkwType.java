/*
 * Maps short stored status codes to domain access-request statuses, each with a readable
 * description, and looks them up in either direction. Eight options are built once in the static
 * block into a shared set. Both `of` methods scan that set and throw a RuntimeException when
 * nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.types;

import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class StatusSolicitacaoAcessoSkwType extends OptionList<StatusSolicitacaoAcessoType> {

    /**
     * Iteration order of this HashSet is unspecified, but each code and each domain type appears
     * exactly once among the eight options, so order never changes which option a lookup returns.
     */
    private static final Set<StatusSolicitacaoAcessoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new StatusSolicitacaoAcessoSkwType("P", "Pendente", StatusSolicitacaoAcessoType.PENDENTE));
        OPTIONS.add(new StatusSolicitacaoAcessoSkwType("A", "Aprovado", StatusSolicitacaoAcessoType.APROVADO));
        OPTIONS.add(new StatusSolicitacaoAcessoSkwType("N", "Negado", StatusSolicitacaoAcessoType.NEGADO));
        OPTIONS.add(new StatusSolicitacaoAcessoSkwType("I", "Parceiro não identificado",
                                                       StatusSolicitacaoAcessoType.PARCEIRO_NAO_IDENTIFICADO));
        OPTIONS.add(new StatusSolicitacaoAcessoSkwType("CN", "Contato não identificado",
                                                       StatusSolicitacaoAcessoType.CONTATO_NAO_IDENTIFICADO));
        OPTIONS.add(new StatusSolicitacaoAcessoSkwType("C", "Aguardando confirmação email",
                                                       StatusSolicitacaoAcessoType.AGUARDANDO_CONFIRMACAO_EMAIL));
        OPTIONS.add(new StatusSolicitacaoAcessoSkwType("E", "Confirmação de email expirada",
                                                       StatusSolicitacaoAcessoType.CONFIRMACAO_EMAIL_EXPIRADA));
        OPTIONS.add(new StatusSolicitacaoAcessoSkwType("NC", "Novo cliente", StatusSolicitacaoAcessoType.NOVO_CLIENTE));
    }

    public StatusSolicitacaoAcessoSkwType(final String value, final String description,
            final StatusSolicitacaoAcessoType type) {
        super(value, description, type);
    }

    /**
     * Matching ignores case, so "cn" finds the CN option. A null or unknown code matches nothing
     * and ends in the "Tipo não identificado." exception rather than a null return.
     */
    public static StatusSolicitacaoAcessoSkwType of(final String value) {
        for (final StatusSolicitacaoAcessoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Reverse lookup by domain type, used to get the stored code for a status. A null type fails
     * every equals check and throws the same exception.
     */
    public static StatusSolicitacaoAcessoSkwType of(final StatusSolicitacaoAcessoType type) {
        for (final StatusSolicitacaoAcessoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

}
