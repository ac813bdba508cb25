/*
 * Assembles the payment conditions offered for a new order from the rows of a configured table.
 * The default negotiation types come from one findAll on the table context as it is received. Each
 * row becomes a NovoPedidoTipoNegociacao that carries the values of the configured fixed fields.
 * Each online payment then queries the same context again once per installment, with that
 * installment's rule added as an extra filter, and keeps the first row found.
 * getCondicoesPagamento reads the defaults before any installment filter is added to the shared
 * TabelaContexto, and at the end it drops any default that is already offered as an installment.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacaoReferencia;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnline;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcela;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.CondicoesPagamento;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.MeioPagamentoGateway;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.MeioPagamentoOnline;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.MeioPagamentoOnlineParcela;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.types.CheckboxType;

import com.sankhya.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MeioPagamentoObsanoGateway implements MeioPagamentoGateway {

    /**
     * Table-reading gateway used for every query here, both for the default list and for each
     * installment lookup.
     */
    private final TabelaRegistroGateway tabelaRegistroObsanoGateway;

    public MeioPagamentoObsanoGateway(final TabelaRegistroGateway tabelaRegistroObsanoGateway) {
        this.tabelaRegistroObsanoGateway = tabelaRegistroObsanoGateway;
    }

    @Override
    public CondicoesPagamento getCondicoesPagamento(
            final NovoPedido configuracao,
            final NovoPedidoContexto novoPedidoContexto,
            final TabelaContexto tabelaContexto
    ) {
        // Must run before the online payments are built, because buildParcelas adds filters to
        // tabelaContexto and this query reads that same context.
        final List<NovoPedidoTipoNegociacao> padroes = getMeiosPagamentoPadrao(configuracao, novoPedidoContexto, tabelaContexto);
        final List<MeioPagamentoOnline> pagamentosOnline = new ArrayList<>();

        configuracao.getPagamentosOnline().stream()
                .forEach(novoPedidoPagamentoOnline -> pagamentosOnline.add(
                        getMeioPagamentoOnline(configuracao, novoPedidoPagamentoOnline, novoPedidoContexto, tabelaContexto)));

        final Iterator<NovoPedidoTipoNegociacao> inIterator = padroes.iterator();

        // Remove dos meios padrão os tipos de negociação já oferecidos como parcela de pagamento online
        if (!pagamentosOnline.isEmpty()) {
            while (inIterator.hasNext()) {
                final NovoPedidoTipoNegociacao meioPagamento = inIterator.next();

                // The identifier is the value of the first index whose field name contains "COD";
                // if no index matches, get() throws NoSuchElementException and the whole call
                // fails.
                final String id = meioPagamento.getNegociacao().getIndices().stream().filter(i -> i.getNomeCampo().contains("COD"))
                        .findFirst().get().getValor().toString();

                // A one-element array lets the lambda set the flag. It stops inIterator.remove()
                // from being called twice for the same element, which would throw
                // IllegalStateException when the code appears in more than one installment.
                final boolean[] removido = {false};
                pagamentosOnline.forEach(meioPagamentoOnline ->
                        meioPagamentoOnline.getParcelas().forEach(meioPagamentoOnlineParcela -> {
                            final String idParcela = meioPagamentoOnlineParcela.getTipoNegociacao()
                                    .getNegociacao().getIndices().stream().filter(i -> i.getNomeCampo().contains("COD"))
                                    .findFirst().get().getValor().toString();

                            if (idParcela.equals(id) && !removido[0]) {
                                removido[0] = true;
                                inIterator.remove();
                                // Leaves only this lambda call; the remaining installments are
                                // still visited, and the flag makes them do nothing for this
                                // default.
                                return;
                            }
                        }));
            }
        }

        return CondicoesPagamento.with(tabelaContexto.getId().getId(), padroes, pagamentosOnline);
    }

    @Override
    public List<NovoPedidoTipoNegociacao> getMeiosPagamentoPadrao(
            final NovoPedido configuracao,
            final NovoPedidoContexto novoPedidoContexto,
            final TabelaContexto tabelaContexto
    ) {
        // Any exception from the query or from building the list is printed and swallowed, so
        // callers get an empty list instead of an error.
        List<NovoPedidoTipoNegociacao> negociacoes = new ArrayList<>();

        try {
            final TabelaDados<TabelaRegistro> dados = tabelaRegistroObsanoGateway.findAll(tabelaContexto);
            negociacoes = buildLista(dados, configuracao);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return negociacoes;
    }

    @Override
    public MeioPagamentoOnline getMeioPagamentoOnline(
            final NovoPedido configuracao,
            final NovoPedidoPagamentoOnline configuracaoPagamentoOnline,
            final NovoPedidoContexto novoPedidoContexto,
            final TabelaContexto tabelaContexto
    ) {
        // Installments are allowed only for CheckboxType.SIM; any other value, including null,
        // gives false.
        final boolean permiteParcelamento = CheckboxType.SIM.equals(configuracaoPagamentoOnline.getPermiteParcelamento());
        final Set<MeioPagamentoOnlineParcela> parcelas = buildParcelas(
                configuracao,
                configuracaoPagamentoOnline.getRegra(),
                configuracaoPagamentoOnline.getParcelas(),
                novoPedidoContexto,
                tabelaContexto
        );

        return MeioPagamentoOnline.with(
                configuracaoPagamentoOnline.getMeioPagamentoID().getId(),
                configuracaoPagamentoOnline.getNome(),
                configuracaoPagamentoOnline.getTipo().toString(),
                permiteParcelamento,
                parcelas
        );
    }

    @Override
    public String getPreferenciaMeioPagamento(final NovoPedido configuracao) {
        return null;
    }

    /**
     * Builds one MeioPagamentoOnlineParcela for each configured installment whose rule matches at
     * least one row; installments with no row are left out. The results go into a HashSet, so
     * their order is not kept.
     */
    private Set<MeioPagamentoOnlineParcela> buildParcelas(
            final NovoPedido configuracao,
            final String regraPagamentoOnline,
            final Set<NovoPedidoPagamentoOnlineParcela> configuracaoParcelas,
            final NovoPedidoContexto novoPedidoContexto,
            final TabelaContexto tabelaContexto
    ) {
        final Set<MeioPagamentoOnlineParcela> parcelas = new HashSet<>();

        configuracaoParcelas.stream()
                .forEach(parcela -> {
                    // Example: online rule "A = 1" and installment rule "B = 2" give "A = 1 AND B
                    // = 2"; with an empty online rule only "B = 2" is used.
                    final String condicaoParcela = StringUtils.isEmpty(regraPagamentoOnline) ? parcela.getRegra() : regraPagamentoOnline + " AND " + parcela.getRegra();
                    // Changes the caller's tabelaContexto itself, since no copy is made here.
                    tabelaContexto.addFiltroAdicional(condicaoParcela);

                    final TabelaDados<TabelaRegistro> dados = tabelaRegistroObsanoGateway.findAll(tabelaContexto);
                    final List<NovoPedidoTipoNegociacao> formaPagamento = buildLista(dados, configuracao);

                    // Only the first matching row becomes the installment's negotiation type; any
                    // further rows are ignored.
                    if (!formaPagamento.isEmpty())
                        parcelas.add(MeioPagamentoOnlineParcela.with(parcela.getId().getParcela().toString(), formaPagamento.get(0)));
                });

        return parcelas;
    }


    /**
     * Turns each row into a negotiation type and attaches one reference for each fixed field whose
     * mapping is found among the row's values; a fixed field with no matching value adds nothing.
     * Example: fixed fields mapped to X and Y, and a row holding only X, give a single reference.
     */
    private static List<NovoPedidoTipoNegociacao> buildLista(final TabelaDados<TabelaRegistro> dados, final NovoPedido configuracao) {
        List<NovoPedidoTipoNegociacao> negociacoes = new ArrayList<>();

        final Set<NovoPedidoTipoNegociacaoCampoFixo> camposFixos = configuracao.getTipoNegociacaoCamposFixos();

        for (final TabelaRegistro dado : dados.getItems()) {
            final List<NovoPedidoTipoNegociacaoReferencia> referencias = new ArrayList<>();

            for (final NovoPedidoTipoNegociacaoCampoFixo campoFixo : camposFixos) {
                for (final TabelaRegistroCampo registro : dado.getValores()) {
                    if (registro.getMapeamentoCampo().equals(campoFixo.getMapeamentoCampo())) {
                        referencias.add(
                                NovoPedidoTipoNegociacaoReferencia.from(
                                        campoFixo.getId().getReferencia(),
                                        registro.getValor()
                                )
                        );
                        // Keeps only the first value with this mapping for the fixed field.
                        break;
                    }
                }
            }
            final NovoPedidoTipoNegociacao novoPedidoTipoNegociacao = NovoPedidoTipoNegociacao
                    .from(dado, referencias);
            negociacoes.add(novoPedidoTipoNegociacao);
        }

        return negociacoes;
    }
}
