/*
 * Stand-in of the game engine's API (quametix.bi): only the members this being calls. The real
 * engine is not to be had; host.GridHost plays its part.
 */
package quametix.bi;

/**
 * A grid cell; equal cells are equal locations.
 */
public record Location(int x, int y) {
}
