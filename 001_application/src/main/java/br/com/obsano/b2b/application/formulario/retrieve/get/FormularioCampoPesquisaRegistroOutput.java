/*
 * Carries one row of a lookup result: a value, its description, an optional image and five column
 * values. Unlike the other output types in this package it reads no domain object. with() hands
 * its eight arguments to the private constructor unchanged, so the caller handles any null checks
 * and must put each column in the right slot.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

public class FormularioCampoPesquisaRegistroOutput {

    private String valor;
    private String descricao;
    private CampoImagemOutput imagem;
    private String campoPesq1;
    private String campoPesq2;
    private String campoPesq3;
    private String campoPesq4;
    private String campoPesq5;

    private FormularioCampoPesquisaRegistroOutput(String valor, String descricao, CampoImagemOutput imagem,
                                                  String campoPesq1, String campoPesq2, String campoPesq3,
                                                  String campoPesq4, String campoPesq5) {
        this.valor = valor;
        this.descricao = descricao;
        this.imagem = imagem;
        this.campoPesq1 = campoPesq1;
        this.campoPesq2 = campoPesq2;
        this.campoPesq3 = campoPesq3;
        this.campoPesq4 = campoPesq4;
        this.campoPesq5 = campoPesq5;
    }

    /**
     * Arguments are positional and seven of the eight are Strings, so swapping two of them
     * compiles and silently moves data between fields; keep calls in the parameter order shown.
     */
    public static FormularioCampoPesquisaRegistroOutput with(String valor, String descricao, CampoImagemOutput imagem,
                                                             String campoPesq1, String campoPesq2, String campoPesq3,
                                                             String campoPesq4, String campoPesq5) {
        return new FormularioCampoPesquisaRegistroOutput(valor, descricao, imagem, campoPesq1, campoPesq2, campoPesq3, campoPesq4,
                campoPesq5);
    }

    public String getValor() {
        return valor;
    }

    public String getDescricao() {
        return descricao;
    }

    public CampoImagemOutput getImagem() {
        return imagem;
    }

    public String getCampoPesq1() {
        return campoPesq1;
    }

    public String getCampoPesq2() {
        return campoPesq2;
    }

    public String getCampoPesq3() {
        return campoPesq3;
    }

    public String getCampoPesq4() {
        return campoPesq4;
    }

    public String getCampoPesq5() {
        return campoPesq5;
    }
}
