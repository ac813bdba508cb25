/*
 * Renders the order-success email body. A Thymeleaf Context is filled with the user, saved-order
 * and history values plus portal branding, then handed to TemplateHelper with the fixed template
 * name. The variable keys set here are the names the template can read.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.infrastructure.skw.helper.TemplateHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.helper.ImagemHelper;

import org.thymeleaf.context.Context;

public class SendEmailSucessoPedidoHelper {

    private static final String nomeTemplate = "b2b_email_novo_pedido";

    public static String buildTemplate(Portal portal, PortalUsuario usuario, SalvarPedidoResponse pedido, Pedido historico) {
        final Context context = buildDadosTemplate(portal, usuario, pedido, historico);
        return TemplateHelper.buildTemplate(nomeTemplate, context);
    }

    private static Context buildDadosTemplate(Portal portal, PortalUsuario usuario, SalvarPedidoResponse pedido, Pedido historico){
        final Context context = new Context();

        context.setVariable("b2b_nome_usuario", usuario.getNome());
        context.setVariable("b2b_id_pedido", pedido.getId());
        // The order date comes from the history record's entry time, which salvar sets to the save
        // moment, not from the save response.
        context.setVariable("b2b_data_pedido", historico.getDhEntrada());
        context.setVariable("b2b_parceiro_pedido", pedido.getParceiroDescricao());
        context.setVariable("b2b_endereco_entrega", pedido.getEnderecoDescricao());
        context.setVariable("b2b_metodo_pagamento", pedido.getTipoNegocicaoDescricao());
        context.setVariable("b2b_valor_pedido", pedido.getTotal());
        context.setVariable("b2b_itens_pedido", historico.getItems());

        context.setVariable("b2b_url_portal", portal.getUrlPortal().trim().endsWith("/") ? portal.getUrlPortal().trim().concat(".remove").replace("/.remove", "") : portal.getUrlPortal().trim());
        context.setVariable("b2b_nome_empresa", portal.getNome());
        // Adds a leading # only when none is present, so ff0000 becomes #ff0000. A value with #
        // anywhere in it is left unchanged.
        context.setVariable("b2b_cor", portal.getCor().contains("#") ? portal.getCor() : "#".concat(portal.getCor()));
        // The logo is built from the raw portal URL, not the trimmed, slash-stripped form above.
        context.setVariable("logo_cliente", ImagemHelper.buildImagemLogo(portal.getUrlPortal()));

        return context;
    }

}
