/*
 * Abstract base for identifier value objects; declares no state or behavior.
 */
package br.com.obsano.b2b.domain;

public abstract class Identifier extends ValueObject {
}
