/*
 * Empty abstract base that value types such as Identifier extend.
 */
package br.com.obsano.b2b.domain;

public abstract class ValueObject {
}
