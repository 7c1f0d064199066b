/*
 * Stand-in of the game engine's API (quametix.bi): only the members this being calls. The real
 * engine is not to be had; host.GridHost plays its part.
 */
package quametix.bi;

public class BeingParams {
	/** Mass. */
	public float M;
	/** Speed: how many cells a being may move in a turn. */
	public float S;
	/** Whatever the being keeps with its params; here its strategy. */
	public Object parameter;

	public BeingParams(float M, float S, Object parameter) {
		this.M = M;
		this.S = S;
		this.parameter = parameter;
	}
}
