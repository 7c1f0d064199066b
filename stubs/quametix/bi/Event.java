/*
 * Stand-in of the game engine's API (quametix.bi): only the members this being calls. The real
 * engine is not to be had; host.GridHost plays its part.
 */
package quametix.bi;

/**
 * An event sent to a being, or an action a being returns, with its parameter.
 */
public record Event(EventKind kind, Object param) {
}
