/*
 * HashSet with a map operation that applies a transform to each element and collects the results
 * in a new HashSet. Equal results collapse into one, so the mapped set can be smaller than the
 * source set.
 */
package br.com.obsano.b2b.application.utils;

import java.util.HashSet;
import java.util.Set;

public class CustomSet<A> extends HashSet<A> {
	private static final long serialVersionUID = 1L;

	public <B> Set<B> map(T<A, B> transform) {
		final Set<B> set = new HashSet<B>();

		for (final A element : this) {
			set.add(transform.transform(element));
		}

		return set;
	}

	public static interface T<A, B> {
		B transform(A element);
	}
}
