package accessibility;

/** Accessibility callbacks of a view. */
public interface ViewCallback {
}
