/*
 * Stand-in of the game engine: a plain grid host that does the engine's part for one kind of being.
 * It loads the Being class named on the command line, as the engine loads a plug-in, and plays a
 * game on a bounded grid with food on every cell. Run it as
 *   java -cp target/classes host.GridHost com.quametix.beings.xedom.ej.BloodhoundBeing 40
 */
package host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import quametix.bi.Being;
import quametix.bi.BeingInterface;
import quametix.bi.BeingParams;
import quametix.bi.Event;
import quametix.bi.EventKind;
import quametix.bi.Location;
import quametix.bi.PointInfo;
import quametix.bi.UserGameInfo;

public class GridHost implements BeingInterface {
	public static final int SIZE = 9;
	public static final float FOOD = 5f;
	private static final float START_ENERGY = 5f;
	private static final float UPKEEP = 0.2f;

	/**
	 * What the host keeps of a live being.
	 */
	public static class Body {
		public final int id;
		public Location location;
		public float energy;
		private final float speed;

		Body(int id, Location location, float energy, float speed) {
			this.id = id;
			this.location = location;
			this.energy = energy;
			this.speed = speed;
		}
	}

	/** Food per cell, by x and y. */
	public final float[][] food = new float[SIZE][SIZE];
	/** The live beings, in order of birth. */
	public final Map<Being, Body> bodies = new LinkedHashMap<>();
	private final Class<? extends Being> kind;
	private int turns;
	private int lastId;

	/**
	 * Loads the class, calls reinit once and places the first being on the middle cell.
	 */
	public GridHost(String beingClass) throws ReflectiveOperationException {
		kind = Class.forName(beingClass).asSubclass(Being.class);
		for (float[] column : food) {
			Arrays.fill(column, FOOD);
		}
		Being first = kind.getDeclaredConstructor().newInstance();
		first.reinit(new UserGameInfo());
		born(first, new Location(SIZE / 2, SIZE / 2), START_ENERGY, first.getParams());
	}

	public void born(Being being, Location location, float energy, BeingParams params) {
		bodies.put(being, new Body(++lastId, location, energy, params.S));
		being.processEvent(this, new Event(EventKind.BEING_BORN, params));
	}

	public void die(Being being) {
		being.processEvent(this, new Event(EventKind.BEING_DEAD, null));
		bodies.remove(being);
	}

	/**
	 * One turn: every being alive at its start acts once, pays its upkeep and dies at no energy.
	 */
	public void turn() throws ReflectiveOperationException {
		turns++;
		for (Being being : new ArrayList<>(bodies.keySet())) {
			Body body = bodies.get(being);
			Event event = being.makeTurn(this);
			if (event != null) {
				carryOut(being, body, event);
			}
			body.energy -= UPKEEP;
			if (body.energy <= 0) {
				die(being);
			}
		}
		System.out.println("turn " + turns + ": " + bodies.size() + " beings alive, " + foodLeft()
				+ " food left");
	}

	private void carryOut(Being being, Body body, Event event) throws ReflectiveOperationException {
		switch (event.kind()) {
		case ACTION_EAT:
			float eaten = Math.min((Float) event.param(), foodAt(body.location));
			food[body.location.x()][body.location.y()] -= eaten;
			body.energy += eaten;
			break;
		case ACTION_BORN:
			body.energy /= 2;
			born(kind.getDeclaredConstructor().newInstance(), body.location, body.energy,
					(BeingParams) event.param());
			break;
		case ACTION_MOVE_TO:
			if (getReachableLocations(being).contains(event.param())) {
				body.location = (Location) event.param();
			}
			break;
		default:
			break;
		}
	}

	public float foodLeft() {
		float left = 0;
		for (float[] column : food) {
			for (float f : column) {
				left += f;
			}
		}
		return left;
	}

	private float foodAt(Location location) {
		return food[location.x()][location.y()];
	}

	/**
	 * The cells within radius steps of a cell, the cell itself left out; the grid does not wrap.
	 */
	private List<Location> around(Location at, int radius) {
		List<Location> cells = new ArrayList<>();
		for (int x = Math.max(0, at.x() - radius); x <= Math.min(SIZE - 1, at.x() + radius); x++) {
			for (int y = Math.max(0, at.y() - radius); y <= Math.min(SIZE - 1, at.y() + radius); y++) {
				if (x != at.x() || y != at.y()) {
					cells.add(new Location(x, y));
				}
			}
		}
		return cells;
	}

	@Override
	public float getEnergy(Being being) {
		return bodies.get(being).energy;
	}

	@Override
	public Location getLocation(Being being) {
		return bodies.get(being).location;
	}

	@Override
	public PointInfo getPointInfo(Being being) {
		Location location = getLocation(being);
		return new PointInfo(location, foodAt(location));
	}

	@Override
	public int getTurnsCount() {
		return turns;
	}

	@Override
	public List<PointInfo> getNeighbourInfo(Being being) {
		List<PointInfo> neighbours = new ArrayList<>();
		for (Location location : around(getLocation(being), 1)) {
			neighbours.add(new PointInfo(location, foodAt(location)));
		}
		return neighbours;
	}

	@Override
	public List<Location> getReachableLocations(Being being) {
		Body body = bodies.get(being);
		return around(body.location, (int) body.speed);
	}

	@Override
	public int getId(Being being) {
		return bodies.get(being).id;
	}

	@Override
	public Object getOwner(Being being, int id) {
		for (Map.Entry<Being, Body> entry : bodies.entrySet()) {
			if (entry.getValue().id == id) {
				return entry.getKey().getOwnerName();
			}
		}
		return null;
	}

	@Override
	public void log(Being being, String message) {
		System.out.println(getId(being) + ": " + message);
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		GridHost host = new GridHost(args[0]);
		for (int turn = Integer.parseInt(args[1]); turn > 0; turn--) {
			host.turn();
		}
	}
}
