/*
 * Composite key for a kit component, built from six string parts passed together to the with
 * factory and kept unchanged afterwards. It extends Identifier and is the identity type of
 * ProdutoComponenteKit.
 */
package br.com.obsano.b2b.domain.portal.produto.componentes;

import br.com.obsano.b2b.domain.Identifier;

public class ProdutoComponenteKitID extends Identifier {
    private String id;
    private String variacao;
    private String localID;
    private String controle;
    private String etapaID;
    private String materiaPrimaID;

    private ProdutoComponenteKitID(String id, String variacao, String localID, String controle, String etapaID, String materiaPrimaID) {
        this.id = id;
        this.variacao = variacao;
        this.localID = localID;
        this.controle = controle;
        this.etapaID = etapaID;
        this.materiaPrimaID = materiaPrimaID;
    }

    /**
     * Argument order matters: all six parameters are strings, so swapping two still compiles but
     * builds a different key; none is checked for null or blank.
     */
    public static ProdutoComponenteKitID with(String id, String variacao, String localID, String controle, String etapaID, String materiaPrimaID) {
        return new ProdutoComponenteKitID(id, variacao, localID, controle, etapaID, materiaPrimaID);
    }

    public String getId() {
        return id;
    }

    public String getVariacao() {
        return variacao;
    }

    public String getLocalID() {
        return localID;
    }

    public String getControle() {
        return controle;
    }

    public String getMateriaPrimaID() {
        return materiaPrimaID;
    }
}
