/*
 * Describes one status listed in a record's detail: its identifier, name and order, plus two flags
 * for checked and current. Callers mark statuses through setCheck and setAtual; nothing here ties
 * the two flags to each other or to other statuses.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros.detalhe;

public class TabelaDetalheStatus {

    private String id;
    private String nome;
    private Integer ordem;
    private boolean check;
    private boolean atual;

    private TabelaDetalheStatus(final String id, final String nome, final Integer ordem,
                                final boolean check, final boolean atual) {
        this.id = id;
        this.nome = nome;
        this.ordem = ordem;
        this.check = check;
        this.atual = atual;
    }

    public static TabelaDetalheStatus with(final String id, final String nome,
                                           final Integer ordem) {
        // Both flags start false; a status reads as checked or current only after its setter runs.
        return new TabelaDetalheStatus(id, nome, ordem, false, false);
    }

    public String getNome() {
        return nome;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isAtual() {
        return atual;
    }

    public void setCheck(final boolean check) {
        this.check = check;
    }

    public void setAtual(final boolean atual) {
        this.atual = atual;
    }

    public String getId() {
        return id;
    }
}
