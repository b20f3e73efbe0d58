// Stand-in for androidx.lifecycle.ViewModelProvider (lifecycle, not on Maven Central): provides a screen's view model.
package androidx.lifecycle;

public class ViewModelProvider {

    public final Object owner;

    public ViewModelProvider(Object owner) {
        this.owner = owner;
    }

    public <T> T get(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
