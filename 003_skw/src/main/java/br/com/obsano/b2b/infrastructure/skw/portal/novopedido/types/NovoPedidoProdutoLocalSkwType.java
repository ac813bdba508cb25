/*
 * Maps stored location-rule codes to the domain enum and also acts as a factory: each option
 * carries a template class that getLocal instantiates for an order context and configuration.
 * Seven options are built when the class loads. A caller typically resolves an option with of(),
 * then calls getLocal to obtain a new template object. Lookups throw on unknown input, while
 * getLocal prints the stack trace and returns null when construction fails.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoLocalType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocal;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalCadastroEmpresa;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalCadastroParceiro;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalCadastroProduto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalFixo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalPadraoSankhya;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalPreferencia;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalZero;

import io.codetec.persistence.type.OptionList;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;

/**
 * Implementing NovoPedidoProdutoLocal lets callers use an option directly as the source of a
 * location template.
 */
public class NovoPedidoProdutoLocalSkwType extends OptionList<NovoPedidoProdutoLocalType> implements NovoPedidoProdutoLocal {
    /**
     * Iterated in unspecified order; each code and each domain type occurs once, so any iteration
     * finds the same option.
     */
    private static final Set<NovoPedidoProdutoLocalSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoProdutoLocalSkwType("FX", "Fixo", NovoPedidoProdutoLocalType.FIXO, NovoPedidoProdutoLocalFixo.class));
        OPTIONS.add(new NovoPedidoProdutoLocalSkwType("CP", "Cadastro Produto", NovoPedidoProdutoLocalType.CADASTRO_PRODUTO, NovoPedidoProdutoLocalCadastroProduto.class));
        OPTIONS.add(new NovoPedidoProdutoLocalSkwType("CE", "Cadastro Empresa", NovoPedidoProdutoLocalType.CADASTRO_EMPRESA, NovoPedidoProdutoLocalCadastroEmpresa.class));
        // The code "SP" maps to CADASTRO_PARCEIRO, so it does not follow the letters of its
        // description.
        OPTIONS.add(new NovoPedidoProdutoLocalSkwType("SP", "Cadastro Parceiro", NovoPedidoProdutoLocalType.CADASTRO_PARCEIRO, NovoPedidoProdutoLocalCadastroParceiro.class));
        OPTIONS.add(new NovoPedidoProdutoLocalSkwType("PF", "Preferência do Sistema (LOCALPADRAO)", NovoPedidoProdutoLocalType.PREFERENCIA, NovoPedidoProdutoLocalPreferencia.class));
        // "SL" maps to the NovoPedidoProdutoLocalZero template class.
        OPTIONS.add(new NovoPedidoProdutoLocalSkwType("SL", "Sem Local", NovoPedidoProdutoLocalType.SEM_LOCAL, NovoPedidoProdutoLocalZero.class));
        OPTIONS.add(new NovoPedidoProdutoLocalSkwType("FS", "Fluxo Sankhya", NovoPedidoProdutoLocalType.FLUXO_SANKHYA, NovoPedidoProdutoLocalPadraoSankhya.class));
    }

    /**
     * Set once in the constructor and read only by getLocal; the bound guarantees the instance
     * created is a NovoPedidoProdutoLocalTemplate.
     */
    private Class<? extends NovoPedidoProdutoLocalTemplate> template;

    /**
     * Each template class must declare a public constructor taking (NovoPedidoContexto,
     * NovoPedidoSkwEntity), otherwise getLocal returns null for that option.
     */
    public NovoPedidoProdutoLocalSkwType(String value, String description, NovoPedidoProdutoLocalType type, Class<? extends NovoPedidoProdutoLocalTemplate> template) {
        super(value, description, type);
        this.template = template;
    }

    /**
     * Case-insensitive: of("fx") returns the FIXO option. A null or unlisted code throws a
     * RuntimeException.
     */
    public static NovoPedidoProdutoLocalSkwType of(String value) {
        for (NovoPedidoProdutoLocalSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Finds the option whose domain constant equals the argument; a miss throws with the same
     * message as an unknown code.
     */
    public static NovoPedidoProdutoLocalSkwType of(NovoPedidoProdutoLocalType type) {
        for (NovoPedidoProdutoLocalSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Builds a new template object on every call, for example of("CP").getLocal(ctx, cfg) runs new
     * NovoPedidoProdutoLocalCadastroProduto(ctx, cfg) through reflection.
     */
    @Override
    public <T extends NovoPedidoProdutoLocalTemplate> T getLocal(NovoPedidoContexto ctx, NovoPedidoSkwEntity configuracao) {
        try {
            // getConstructor sees only public constructors, so a non-public or differently typed
            // constructor throws NoSuchMethodException, which the catch below handles.
            Constructor constructor = template.getConstructor(NovoPedidoContexto.class, NovoPedidoSkwEntity.class);
            // The cast to T is unchecked; if the caller expects a different subtype, the
            // ClassCastException occurs at the call site, not here.
            return (T) constructor.newInstance(ctx, configuracao);
        } catch (Exception e) {
            // Covers a missing constructor, instantiation errors and exceptions thrown inside the
            // template constructor alike, so they are printed and not rethrown.
            e.printStackTrace();
        }

        // Reached only after a failure, so callers must handle null.
        return null;
    }
}
