package player;

/** How a renderer is set up when enabled. */
public final class RendererConfiguration {
}
