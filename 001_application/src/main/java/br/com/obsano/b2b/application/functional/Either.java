package br.com.obsano.b2b.application.functional;

/**
 * A result that is either an error value (left) or a success value (right).
 */
public final class Either<A, B> {

    private final A left;
    private final B right;
    private final boolean isRight;

    private Either(final A left, final B right, final boolean isRight) {
        this.left = left;
        this.right = right;
        this.isRight = isRight;
    }

    public static <A, B> Either<A, B> right(final B value) {
        return new Either<>(null, value, true);
    }

    /**
     * Applies onLeft to a left value or onRight to a right value and returns what it gives.
     */
    public <X> X either(final Func<A, X> onLeft, final Func<B, X> onRight) {
        return this.isRight ? onRight.f(this.right) : onLeft.f(this.left);
    }

    public B getRight() {
        return this.right;
    }
}
