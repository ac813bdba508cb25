/*
 * Maps the short storage codes "NP" and "VT" to domain banner types and back, using a fixed set
 * that is filled once when the class loads. Both lookups scan that set one entry at a time and
 * throw a RuntimeException when nothing matches, so callers never get null for an unknown code or
 * type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.banner.types;

import br.com.obsano.b2b.domain.portal.banner.types.BannerType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class BannerSkwType extends OptionList<BannerType> {

    private static final Set<BannerSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new BannerSkwType("NP", "Novo Pedido", BannerType.NOVO_PEDIDO));
        OPTIONS.add(new BannerSkwType("VT", "Vitrine", BannerType.VITRINE));
    }

    public BannerSkwType(String value, String description, BannerType type) {
        super(value, description, type);
    }

    public static BannerSkwType of(String value) {
        for (BannerSkwType optionValue : OPTIONS) {
            // Matching ignores case, so "np" resolves like "NP"; a null argument never matches and
            // ends in the exception.
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static BannerSkwType of(BannerType type) {
        for (BannerSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
