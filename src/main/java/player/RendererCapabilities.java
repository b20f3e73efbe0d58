package player;

/** What a renderer can play. */
public interface RendererCapabilities {
}
