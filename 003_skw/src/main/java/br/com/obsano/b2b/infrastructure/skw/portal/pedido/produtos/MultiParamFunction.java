/*
 * Functional interface taking any number of untyped arguments and returning a list.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos;

import java.util.List;

@FunctionalInterface
public interface MultiParamFunction<T, R> {
    List<R> apply(Object... args);
}
