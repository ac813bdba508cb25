/*
 * Maps each NovoPedidoProdutoCampoFixoReferenciaType to the short code stored in the database and
 * to a display description. Nine options are built once in a static block. The two of methods scan
 * that set to resolve either a stored code or a domain type back to its option, and they throw
 * when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.campofixo.types;

import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixoReferenciaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProdutoCampoFixoReferenciaSkwType extends OptionList<NovoPedidoProdutoCampoFixoReferenciaType> {

    /**
     * Holds one option per domain type. Each code and each type occurs only once, so the order in
     * which the HashSet is iterated cannot change which option a lookup returns.
     */
    private static final Set<NovoPedidoProdutoCampoFixoReferenciaSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("TIT", "Título", NovoPedidoProdutoCampoFixoReferenciaType.TITULO));
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("DES", "Descrição", NovoPedidoProdutoCampoFixoReferenciaType.DESCRICAO));
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("UNP", "Unidade padrão", NovoPedidoProdutoCampoFixoReferenciaType.UNIDADE_PADRAO));
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("IMA", "Imagem (arquivo)", NovoPedidoProdutoCampoFixoReferenciaType.IMAGEM_ARQUIVO));
        // The stored code is the whole string "IMU (URL)", suffix included, so a lookup by code
        // must pass it in full; the same holds for "FTU (URL)".
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("IMU (URL)", "Imagem (URL)", NovoPedidoProdutoCampoFixoReferenciaType.IMAGEM_URL));
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("FTA", "Ficha técnica (arquivo)", NovoPedidoProdutoCampoFixoReferenciaType.FICHA_TECNICA_ARQUIVO));
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("FTU (URL)", "Ficha técnica (URL)", NovoPedidoProdutoCampoFixoReferenciaType.FICHA_TECNICA_URL));
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("VDU", "Vídeo Youtube (URL)", NovoPedidoProdutoCampoFixoReferenciaType.VIDEO_URL));
        OPTIONS.add(new NovoPedidoProdutoCampoFixoReferenciaSkwType("TAG", "Tag", NovoPedidoProdutoCampoFixoReferenciaType.TAG));
    }

    public NovoPedidoProdutoCampoFixoReferenciaSkwType(final String value,
                                                       final String description,
                                                       final NovoPedidoProdutoCampoFixoReferenciaType type) {
        super(value, description, type);
    }

    /**
     * Compares codes without regard to case, so "tit" finds the TITULO option. A null or unknown
     * code matches no option, and the loop falls through to the RuntimeException.
     */
    public static NovoPedidoProdutoCampoFixoReferenciaSkwType of(final String value) {
        for (final NovoPedidoProdutoCampoFixoReferenciaSkwType optionValue: NovoPedidoProdutoCampoFixoReferenciaSkwType.OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Matches the domain type with equals. Each of the nine types listed above has an option, and
     * any other value reaches the RuntimeException.
     */
    public static NovoPedidoProdutoCampoFixoReferenciaSkwType of(final NovoPedidoProdutoCampoFixoReferenciaType type) {
        for (final NovoPedidoProdutoCampoFixoReferenciaSkwType optionValue: NovoPedidoProdutoCampoFixoReferenciaSkwType.OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

}
