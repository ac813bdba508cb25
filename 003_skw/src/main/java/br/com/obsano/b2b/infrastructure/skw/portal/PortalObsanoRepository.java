/*
 * Loads portal configuration entities and, in the postLoad hook, adds values derived from each
 * loaded entity. It registers the portal's secret with JwtUtils, then turns each raw table code
 * into a TabelaSkwID paired with the portal's own code. The hook sets eight table references. Five
 * are always built from their codes. The three client-portfolio references for faturas, pedidos
 * and produtos stay null when their code is null. Reading and writing the entity itself is
 * inherited from CodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal;

import br.com.obsano.b2b.infrastructure.skw.authentication.JwtUtils;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import io.codetec.persistence.CodeRepository;

import java.math.BigDecimal;

public class PortalObsanoRepository extends CodeRepository<PortalSkwEntity, PortalSkwID> {

    @Override
    protected void postLoad(PortalSkwEntity skwEntity) {

        PortalSkwID portalID = skwEntity.getId();
        // Loading a portal also registers its secret under its portal ID, so this side effect
        // happens on every load, not only during token handling.
        JwtUtils.setSecretByPortalID(portalID, skwEntity.getSegredo());

        BigDecimal codTabelaParceiroFinanceiro = skwEntity.getParceiroFinanceiroTabelaID();

        // Each table ID pairs the portal code with the table code, so a table code of 5 on portal
        // 1 becomes the ID (1, 5) and is scoped to that portal.
        TabelaSkwID tabelaParceiroFinanceiroID = TabelaSkwID.with(
                skwEntity.getId().getCodPortal(),
                codTabelaParceiroFinanceiro
        );
        skwEntity.setParceiroFinanceiroTabela(tabelaParceiroFinanceiroID);

        BigDecimal codTabelaParceiroMeusPedidos = skwEntity.getParceiroMeusPedidosTabelaID();

        TabelaSkwID tabelaParceiroMeusPedidosID = TabelaSkwID.with(
                skwEntity.getId().getCodPortal(),
                codTabelaParceiroMeusPedidos
        );

        BigDecimal codTabelaVendedorPedidos = skwEntity.getVendedorPedidosTabelaID();

        TabelaSkwID tabelaVendedorPedidosID = TabelaSkwID.with(
                skwEntity.getId().getCodPortal(),
                codTabelaVendedorPedidos
        );

        BigDecimal codTabelaVendedorCarteiraCliente = skwEntity.getVendedorCarteiraClienteTabelaID();

        TabelaSkwID tabelaVendedorCarteiraClienteID = TabelaSkwID.with(
                skwEntity.getId().getCodPortal(),
                codTabelaVendedorCarteiraCliente
        );
        // These three setters run only after all three IDs are built, and no ID depends on
        // another.
        skwEntity.setParceiroMeusPedidosTabela(tabelaParceiroMeusPedidosID);
        skwEntity.setVendedorPedidosTabela(tabelaVendedorPedidosID);
        skwEntity.setVendedorCarteiraClienteTabela(tabelaVendedorCarteiraClienteID);

        BigDecimal codTabelaParceiroOrdemServico = skwEntity.getParceiroOrdemServicoTabelaID();

        TabelaSkwID tabelaParceiroOrdemServicoID = TabelaSkwID.with(
                skwEntity.getId().getCodPortal(),
                codTabelaParceiroOrdemServico
        );
        skwEntity.setParceiroOrdemServicoTabela(tabelaParceiroOrdemServicoID);

        BigDecimal codTabelaVendedorCarteiraClienteFaturas = skwEntity.getVendedorCartClienteFaturasTabelaID();

        // This client-portfolio table is optional: a null faturas code sets a null reference
        // rather than a TabelaSkwID built with a null code.
        TabelaSkwID tabelaCarteiraClienteFaturas = codTabelaVendedorCarteiraClienteFaturas != null
                ? TabelaSkwID.with(
                        skwEntity.getId().getCodPortal(),
                        codTabelaVendedorCarteiraClienteFaturas
                )
                : null;

        skwEntity.setVendedorCartClienteFaturasTabela(tabelaCarteiraClienteFaturas);

        BigDecimal codTabelaVendedorCarteiraClientePedidos = skwEntity.getVendedorCartClientePedidosTabelaID();

        // The portfolio orders table follows the same optional rule.
        TabelaSkwID tabelaCarteiraClientePedidos = codTabelaVendedorCarteiraClientePedidos != null
                ? TabelaSkwID.with(
                        skwEntity.getId().getCodPortal(),
                        codTabelaVendedorCarteiraClientePedidos
                )
                : null;

        skwEntity.setVendedorCartClientePedidosTabela(tabelaCarteiraClientePedidos);

        BigDecimal codTabelaVendedorCarteiraClienteProdutos = skwEntity.getVendedorCartClienteProdutosTabelaID();

        // The portfolio products table follows the same optional rule.
        TabelaSkwID tabelaCarteiraClienteProdutos = codTabelaVendedorCarteiraClienteProdutos != null
                ? TabelaSkwID.with(
                        skwEntity.getId().getCodPortal(),
                        codTabelaVendedorCarteiraClienteProdutos
                )
                : null;

        skwEntity.setVendedorCartClienteProdutosTabela(tabelaCarteiraClienteProdutos);
    }
}
