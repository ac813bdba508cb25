/*
 * Lists the launcher menu entries for partner (PARCEIRO_) and seller (VENDEDOR_) menus, each
 * holding the set of permission actions it offers. Constants that name permissions use the varargs
 * constructor, which builds a fresh HashSet per constant. Constants given Collections.EMPTY_SET
 * use the Set constructor and hold no permissions at all.
 */
package br.com.obsano.b2b.domain.portal.itemmenu.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuPermissaoType.*;

public enum ItemMenuLancadorType {
    /**
     * Collections.EMPTY_SET is a Set rather than an ItemMenuPermissaoType, so this resolves to the
     * Set constructor, not the varargs one.
     */
    PARCEIRO_INICIO(Collections.EMPTY_SET),
    PARCEIRO_PASTA(Collections.EMPTY_SET),
    PARCEIRO_FINANCEIRO(
        PARCEIRO_FIN_IMPRIMIRBOLETO,
        PARCEIRO_FIN_COPIARCODIGOBARRAS,
        PARCEIRO_FIN_DOWNLOADNFEPDF,
        PARCEIRO_FIN_DOWNLOADNFEXML,
        PARCEIRO_FIN_ANEXARCOMPROVANTE,
        PARCEIRO_FIN_RELATORIOS
    ),
    PARCEIRO_MEUS_PEDIDOS(
        PARCEIRO_MPED_EDITAR,
        PARCEIRO_MPED_REFAZER,
        PARCEIRO_MPED_ANEXARDOC,
        PARCEIRO_MPED_RELATORIOS
    ),
    PARCEIRO_ORDEM_SERVICO(
        PARCEIRO_OS_LANCAR
    ),
    PARCEIRO_CONTROLE_ACESSOS(
        PARCEIRO_ACS_INCLUSAO,
        PARCEIRO_ACS_EDICAO
    ),
    PARCEIRO_TABELA(Collections.EMPTY_SET),
    PARCEIRO_FORMULARIO(Collections.EMPTY_SET),
    PARCEIRO_FAQ(Collections.EMPTY_SET),
    PARCEIRO_CAMPANHA(Collections.EMPTY_SET),

    VENDEDOR_INICIO(Collections.EMPTY_SET),
    VENDEDOR_PASTA(Collections.EMPTY_SET),
    VENDEDOR_CARTEIRA_CLIENTES(Collections.EMPTY_SET),
    VENDEDOR_PEDIDOS(Collections.EMPTY_SET),
    VENDEDOR_TABELA(Collections.EMPTY_SET),
    VENDEDOR_FORMULARIO(Collections.EMPTY_SET),
    VENDEDOR_FAQ(Collections.EMPTY_SET),
    VENDEDOR_CAMPANHA(Collections.EMPTY_SET);

    private Set<ItemMenuPermissaoType> permissoes;

    /**
     * Copies the varargs into a new HashSet, so repeated constants collapse and order is lost;
     * PARCEIRO_ORDEM_SERVICO, for example, ends up with a one-element set.
     */
    ItemMenuLancadorType(ItemMenuPermissaoType... permissoes) {
        Set<ItemMenuPermissaoType> permissoesSet = new HashSet<>(Arrays.asList(permissoes));
        this.permissoes = permissoesSet;
    }

    /**
     * Stores the given set without copying, so every constant built with EMPTY_SET shares that one
     * immutable empty set, and adding to it would throw.
     */
    ItemMenuLancadorType(Set<ItemMenuPermissaoType> permissoes) {
        this.permissoes = permissoes;
    }
}
