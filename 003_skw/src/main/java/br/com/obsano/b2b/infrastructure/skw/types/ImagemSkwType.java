/*
 * Maps the stored codes "A" and "U" to ImagemType values ARQUIVO and URL and back, through a fixed
 * set of two options filled in the static block. Both lookups scan the set and throw a
 * RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.types;

import br.com.obsano.b2b.domain.types.ImagemType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class ImagemSkwType extends OptionList<ImagemType> {

    private static final Set<ImagemSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new ImagemSkwType("A", "Arquivo", ImagemType.ARQUIVO));
        OPTIONS.add(new ImagemSkwType("U", "URL", ImagemType.URL));
    }

    public ImagemSkwType(String value, String description, ImagemType type) {
        super(value, description, type);
    }

    /**
     * The comparison ignores case, so "u" also returns the URL option; a null value matches
     * nothing and throws.
     */
    public static ImagemSkwType of(String value) {
        for (ImagemSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    public static ImagemSkwType of(ImagemType type) {
        for (ImagemSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }
}
