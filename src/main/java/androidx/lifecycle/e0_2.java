package androidx.lifecycle;

/**
 * Provides a screen's view model: {@code new e0_2(owner).a(Type.class)}.
 */
public class e0_2 {

    public final Object owner;

    public e0_2(Object owner) {
        this.owner = owner;
    }

    public <T> T a(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
