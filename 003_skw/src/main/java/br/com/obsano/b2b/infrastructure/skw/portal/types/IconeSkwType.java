/*
 * Pairs two-letter SKW icon codes with IconeType values for the portal. A static block fills
 * OPTIONS once at class initialization. Three of() overloads search it linearly, by stored code,
 * by instance identity or by domain type, and each throws a RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.types;

import br.com.obsano.b2b.domain.portal.types.IconeType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class IconeSkwType extends OptionList<IconeType> {

    /**
     * Holds nineteen entries, each with a distinct code and domain type; HashSet order is
     * unspecified, so a repeated code or type would make the returned entry arbitrary.
     */
    private static final Set<IconeSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new IconeSkwType("LT", "Lista", IconeType.LIST));
        OPTIONS.add(new IconeSkwType("FN", "Financeiro", IconeType.FINANCEIRO));
        OPTIONS.add(new IconeSkwType("CL", "Checklist", IconeType.CHECKLIST));
        OPTIONS.add(new IconeSkwType("CR", "Carrinho", IconeType.CARRINHO));
        OPTIONS.add(new IconeSkwType("ED", "Edição", IconeType.EDICAO));
        OPTIONS.add(new IconeSkwType("IN", "Início", IconeType.INICIO));
        OPTIONS.add(new IconeSkwType("PS", "Pessoas", IconeType.PESSOAS));
        OPTIONS.add(new IconeSkwType("AD", "Adicionar", IconeType.ADICIONAR));
        OPTIONS.add(new IconeSkwType("CT", "Carteira", IconeType.CARTEIRA));
        OPTIONS.add(new IconeSkwType("IT", "Interrogação", IconeType.INTERROGACAO));
        OPTIONS.add(new IconeSkwType("GC", "Gráfico de coluna", IconeType.GRAFICO_COLUNA));
        OPTIONS.add(new IconeSkwType("GL", "Gráfica de linha", IconeType.GRAFICO_LINHA));
        OPTIONS.add(new IconeSkwType("CM", "Caminhão", IconeType.CAMINHAO));
        OPTIONS.add(new IconeSkwType("BR", "Brasil", IconeType.BRASIL));
        OPTIONS.add(new IconeSkwType("IF", "Informação", IconeType.INFO));
        OPTIONS.add(new IconeSkwType("CB", "Código de barra", IconeType.CODIGO_BARRA));
        OPTIONS.add(new IconeSkwType("SG", "Segurança", IconeType.SEGURANCA));
        OPTIONS.add(new IconeSkwType("IM", "Imagem", IconeType.IMAGEM));
        OPTIONS.add(new IconeSkwType("TR", "Troféu", IconeType.TROFEU));
    }

    public IconeSkwType(String value, String description, IconeType typeValue) {
        super(value, description, typeValue);
    }

    public static IconeSkwType of(String value) {
        for ( IconeSkwType typeValue : OPTIONS ) {
            // Because equalsIgnoreCase is used, "lt" finds LIST, while a null or unknown code
            // throws.
            if (typeValue.getValue().equalsIgnoreCase(value)) {
                return typeValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Returns its argument only when that exact object is in OPTIONS. An instance made with the
     * public constructor compares unequal under == even if it has the same code, so it triggers
     * the exception, as does null.
     */
    public static IconeSkwType of(IconeSkwType type) {
        for (IconeSkwType typeValue : OPTIONS) {
            if (typeValue == type) {
                return typeValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static IconeSkwType of(IconeType type) {
        for (IconeSkwType typeValue : OPTIONS) {
            // A null IconeType never matches, so it also ends in the exception.
            if (typeValue.getType().equals(type)) {
                return typeValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
