/*
 * A generic function from A to B. Because f is its only abstract method, a lambda can implement
 * it.
 */
package br.com.obsano.b2b.application.functional;

public interface Func<A, B> {
    B f(A value);
}
