/*
 * Calls a named method on an object through reflection, prints the elapsed wall-clock milliseconds
 * with an identifier to standard output and returns the method's result.
 */
package br.com.obsano.b2b.infrastructure.skw.utils;

import java.lang.reflect.Method;

public class TempoExecucaoUtils {

    public static <R> R medirTempoExecucao(String identificador, Object objeto, String nomeMetodo, Object... parametros) {
        long inicio = System.currentTimeMillis();

        // Lógica para chamar o método e obter o retorno
        R resultado = chamarMetodo(objeto, nomeMetodo, parametros);

        long fim = System.currentTimeMillis();
        long tempoExecucao = fim - inicio;

        System.out.println(identificador + " - Tempo de execução: " + tempoExecucao + " milissegundos");

        // Retornar o resultado da chamada do método
        return resultado;
    }

    private static <R> R chamarMetodo(Object objeto, String nomeMetodo, Object... parametros) {
        try {
            // Parameter types come from the arguments' runtime classes, so the method must be
            // declared with exactly those classes. An int parameter or a List parameter will not
            // match an Integer or ArrayList argument, and a null argument throws here.
            Class<?>[] tiposParametros = new Class<?>[parametros.length];
            for (int i = 0; i < parametros.length; i++) {
                tiposParametros[i] = parametros[i].getClass();
            }

            // getDeclaredMethod sees only methods declared on the object's own class, not
            // inherited ones.
            Method metodo = objeto.getClass().getDeclaredMethod(nomeMetodo, tiposParametros);
            metodo.setAccessible(true);

            Object resultado = metodo.invoke(objeto, parametros);
            return (R) resultado;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
