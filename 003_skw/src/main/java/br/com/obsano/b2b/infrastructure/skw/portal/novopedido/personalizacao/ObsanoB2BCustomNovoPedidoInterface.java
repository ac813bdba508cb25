package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.personalizacao;

/**
 * Empty marker type. The shown code uses it only as the return of
 * ObsanoB2BCustomNovoPedidoAction.getInterfaceToSearch.
 */
@SuppressWarnings("unused")
public interface ObsanoB2BCustomNovoPedidoInterface {
}
