/*
 * An abstract hook for folding one throwable into another; the int passed to the constructor is
 * not stored.
 */
package app.work;

public abstract class ThrowableCombiner {
    public ThrowableCombiner(int ignored) {
    }

    public abstract void combine(Throwable current, Throwable other);
}
