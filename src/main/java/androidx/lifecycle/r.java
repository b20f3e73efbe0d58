package androidx.lifecycle;

/**
 * Receives each value an observed result takes.
 */
public interface r {

    void f(Object value);
}
