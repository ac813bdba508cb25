/*
 * Maps the one-letter codes for where an alternative product image comes from to the domain enum
 * and back. Three options are built when the class loads, and each lookup scans them, throwing a
 * RuntimeException if none fits.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types;

import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoImagemAlternativaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProdutoImagemAlternativaSkwType extends OptionList<NovoPedidoProdutoImagemAlternativaType> {

    /**
     * Set order is unspecified, so correctness relies on the three codes and three types being
     * distinct.
     */
    private static final Set<NovoPedidoProdutoImagemAlternativaSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoProdutoImagemAlternativaSkwType("R", "Repositório", NovoPedidoProdutoImagemAlternativaType.REPOSITORIO));
        OPTIONS.add(new NovoPedidoProdutoImagemAlternativaSkwType("A", "Arquivo", NovoPedidoProdutoImagemAlternativaType.ARQUIVO));
        OPTIONS.add(new NovoPedidoProdutoImagemAlternativaSkwType("U", "URL", NovoPedidoProdutoImagemAlternativaType.URL));
    }

    /**
     * Ignores case, so "u" yields the URL option. Null or an unknown letter throws.
     */
    public static NovoPedidoProdutoImagemAlternativaSkwType of(String value) {
        for (NovoPedidoProdutoImagemAlternativaSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Returns the option whose domain constant equals the argument, otherwise throws the generic
     * message.
     */
    public static NovoPedidoProdutoImagemAlternativaSkwType of(NovoPedidoProdutoImagemAlternativaType type) {
        for (NovoPedidoProdutoImagemAlternativaSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }


    /**
     * Public, so more options can be created outside the set, but of() finds only those registered
     * in the static block.
     */
    public NovoPedidoProdutoImagemAlternativaSkwType(String value, String description, NovoPedidoProdutoImagemAlternativaType type) {
        super(value, description, type);
    }
}
