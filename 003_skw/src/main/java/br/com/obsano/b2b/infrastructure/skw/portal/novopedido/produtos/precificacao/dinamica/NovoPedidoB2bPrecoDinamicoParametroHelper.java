/*
 * Gathers the named values passed to a configured dynamic-price procedure. The constructor walks
 * the configuration's parameter list once. For each parameter, by its origin, it reads a field of
 * the cart's pre-order form, a fixed value from the configuration, or a portal context value. Form
 * and fixed values are converted by the parameter's type code. The result is the set returned by
 * getParametros; later changes to the cart are not seen.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.domain.portal.types.ContextoType;
import br.com.obsano.b2b.infrastructure.skw.portal.helper.PortalParametrosContextoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametroSkwEntity;

import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class NovoPedidoB2bPrecoDinamicoParametroHelper {

    private NovoPedidoSkwEntity configuracao;

    private NovoPedidoContexto novoPedidoContexto;

    /**
     * A HashSet, so iteration order does not follow the configuration's order.
     */
    private Set<ParametroProcedure> parametros;

    public NovoPedidoB2bPrecoDinamicoParametroHelper(
           NovoPedidoSkwEntity configuracao,
           NovoPedidoContexto novoPedidoContexto
    ) {
        this.configuracao = configuracao;
        this.novoPedidoContexto = novoPedidoContexto;
        this.parametros = new HashSet<>();
        extrairValores();
    }

    public Set<ParametroProcedure> getParametros() {
        // Returns the internal set itself, so changes made by callers affect it.
        return parametros;
    }

    private void extrairValores() {
        for (NovoPedidoProdutoPrecoDinamicoParametroSkwEntity parametrosSkwEntity : configuracao.getPrecoDinamicoParametros().getList()) {
            // Origins other than these three add no parameter.
            switch (parametrosSkwEntity.getOrigem().getType()) {
                case FORMULARIO_PRE_PEDIDO:
                    extrairFormularioPrePedidio(parametrosSkwEntity);
                    break;
                case VALOR_FIXO:
                    inserirCampoFixo(parametrosSkwEntity);
                    break;
                case CONTEXTO:
                    inserirContexto(parametrosSkwEntity);
                    break;
            }
        }
    }

    private void inserirContexto(NovoPedidoProdutoPrecoDinamicoParametroSkwEntity parametroSkwEntity) {
        ContextoType type = parametroSkwEntity.getContexto().getType();
        // The context type's name is mapped to a key, and that key's current value is read. Unlike
        // the other origins, the value is added without type conversion.
        String parametro = PortalParametrosContextoHelper.getParametro(type.toString());
        Object valor = PortalParametrosContextoHelper.get(parametro);
        parametros.add(
                ParametroProcedure.with(
                        parametroSkwEntity.getId().getParametro(),
                        valor,
                        parametroSkwEntity.getTipo().getValue()
                )
        );
    }

    private void extrairFormularioPrePedidio(NovoPedidoProdutoPrecoDinamicoParametroSkwEntity parametroSkwEntity) {
        // With no cart or no pre-order, the parameter is left out altogether rather than added as
        // null.
        if (novoPedidoContexto.getCarrinho() == null) return;
        if (novoPedidoContexto.getCarrinho().getPrePedido() != null) {
            extrairValorFormulario(parametroSkwEntity, novoPedidoContexto.getCarrinho().getPrePedido().getDados());
        }
    }

    private void extrairValorFormulario(
            NovoPedidoProdutoPrecoDinamicoParametroSkwEntity parametroSkwEntity,
            Set<NovoPedidoFormularioCampoValor> dados
    ) {
        for (NovoPedidoFormularioCampoValor campoValor : dados) {
            // Matched by the text of the configured form field ID. Every matching entry adds a
            // parameter, and a field absent from the form adds none.
            if (parametroSkwEntity.getCampoFormularioID().toString().equals(campoValor.getCampoID().getId())) {
                Object valor = extrairtValor(parametroSkwEntity.getTipo().getValue(), campoValor.getValor());
                parametros.add(
                        ParametroProcedure.with(
                                parametroSkwEntity.getId().getParametro(),
                                valor,
                                parametroSkwEntity.getTipo().getValue()
                        )
                );
            }
        }
    }

    private void inserirCampoFixo(NovoPedidoProdutoPrecoDinamicoParametroSkwEntity parametroSkwEntity) {
        Object valor = extrairtValor(parametroSkwEntity.getTipo().getValue(), parametroSkwEntity.getValorFixo());
        parametros.add(
                ParametroProcedure.with(
                        parametroSkwEntity.getId().getParametro(),
                        valor,
                        parametroSkwEntity.getTipo().getValue()
                )
        );
    }

    private Object extrairtValor(String type, Object valor) {
        try {
            if (valor == null) {
                return null;
            }
            Object fieldValue = null;
            if ("I".equals(type)) {
                fieldValue = new BigDecimal(valor.toString()).setScale(0);
            } else if ("F".equals(type)) {
                fieldValue = new BigDecimal(valor.toString());
            } else if ("S".equals(type)) {
                fieldValue = (String) valor;
            } else if ("D".equals(type)) {
                // D first tries the pattern year-month-day hours:minutes:seconds; text that does
                // not parse is handed to TimeUtils.buildTimestamp instead.
                try {
                    SimpleDateFormat formatoData = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar c = Calendar.getInstance();
                    c.setTime(formatoData.parse((String) valor));
                    fieldValue = new Timestamp(c.getTimeInMillis());
                } catch (Exception e) {
                    Timestamp date = TimeUtils.buildTimestamp(valor.toString());
                    fieldValue = date;
                }
            } else {
                fieldValue = valor;
            }
            return fieldValue;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
