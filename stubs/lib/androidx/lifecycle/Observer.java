// Stand-in for androidx.lifecycle.Observer (lifecycle, not on Maven Central): receives each value an observed result takes.
package androidx.lifecycle;

public interface Observer {

    void onChanged(Object value);
}
