/*
 * Base being that adapts the game's Being callbacks to a pluggable IBeingStrategy and a WorldInfo
 * map that all instances share through a static field. processEvent keeps that map in step with
 * births and deaths. makeTurn asks the current strategy, in a fixed order, whether to eat, give
 * birth or move, and returns the first non-null action after recording eating and moves in the
 * map. reinit is the only place the shared map is created, so it must run before any being is born
 * or takes a turn. Subclasses supply only the starting mass, speed and strategy.
 */
package com.quametix.beings.xedom.ej.beings;

import com.quametix.beings.xedom.ej.strategy.IBeingStrategy;
import com.quametix.beings.xedom.ej.world.WorldInfo;

import quametix.bi.Being;
import quametix.bi.BeingInterface;
import quametix.bi.BeingParams;
import quametix.bi.Event;
import quametix.bi.Location;
import quametix.bi.PointInfo;
import quametix.bi.UserGameInfo;

public abstract class AbstractBeing implements Being {

	private static final String OWNER_NAME = "sampleowner";
	private float mass;
	private float speed;
	private int id;
	private IBeingStrategy beingStrategy;
	/**
	 * Static, so one owner handle is kept for all beings, and only the first birth after reinit
	 * fetches it.
	 */
	private static Object parentHandle = null;

	/**
	 * One map for every being in this JVM: food taken by one being is recorded here and lowers
	 * what the others' eating checks see as available.
	 */
	private static WorldInfo worldInfo;

	@Override
	public void reinit(UserGameInfo userGameInfo) {
		worldInfo = new WorldInfo();
		parentHandle = null;
	}

	@Override
	public BeingParams getParams() {
		// Built fresh from the subclass hooks on each call.
		return new BeingParams(getInitialMass(), getInitialSpeed(), getInitialStrategy());
	}

	@Override
	public void processEvent(BeingInterface beingInterface, Event event) {
		switch (event.kind()) {
		case BEING_BORN:
			onBeingBorn(beingInterface, event);
			break;
		case BEING_DEAD:
			onBeingDead(beingInterface, event);
			break;
		case BEING_ATTACKED:
			onBeingAttacked();
			break;
		case BEING_ENERGY_GIVEN:
			onBeingEnergyGiven();
			break;
		default:
			break;
		}
	}

	@Override
	public Event makeTurn(BeingInterface beingInterface) {
		beingInterface.getEnergy(this);
		Location currentLocation = beingInterface.getLocation(this);

		PointInfo pointInfo = beingInterface.getPointInfo(this);
		pointInfo.getCount(this);

		getWorldInfo().setTurn(beingInterface.getTurnsCount());

		// Order matters: the strategy may replace itself here, and the replacement, not the old
		// strategy, decides this turn's action.
		setBeingStrategy(getBeingStrategy().nextBeingStrategy(this,
				beingInterface));

		worldInfo.saveNeighbours(currentLocation,
				beingInterface.getNeighbourInfo(this));

		Event evt = getBeingStrategy().maybeEat(this, beingInterface);
		if (evt != null) {
			// Eat events carry the amount as a Float, and adding it to the location's acquired
			// food shrinks what later eating checks see there; e.g. 5 food with 1 already acquired
			// leaves 4.
			float eat = (Float) evt.param();
			worldInfo.getLocationPlaceInfo(currentLocation).acquireFood(eat);
		}


		// Actions are exclusive: birth is tried only when the being does not eat, and a move only
		// when it neither eats nor gives birth.
		if (evt == null) {
			evt = getBeingStrategy().maybeGiveBirth(this, beingInterface);
			if (evt == null) {
				evt = getBeingStrategy().maybeMove(this, beingInterface);

				if (evt != null) {
					Location l = (Location) evt.param();
					// Move events carry the target Location, and the map records the step from the
					// location read at the start of this turn.
					worldInfo.moveTo(currentLocation, l);
				}
			}
		}

		return evt;

	}

	private void onBeingEnergyGiven() {

	}

	private void onBeingAttacked() {

	}

	private void onBeingDead(BeingInterface beingInterface, Event event) {

		worldInfo.deleteBeing(this);
		worldInfo.deadAt(beingInterface.getLocation(this));

	}

	private void onBeingBorn(BeingInterface beingInterface, Event event) {

		worldInfo.addBeing(this);

		setId(beingInterface.getId(this));
		BeingParams params = (BeingParams) event.param();
		setMass(params.M);
		setSpeed(params.S);
		if (parentHandle == null) {
			parentHandle = beingInterface.getOwner(this, id);
		}

		worldInfo.bornAt(beingInterface.getLocation(this));
		// params.parameter is cast to IBeingStrategy, so any birth params must carry a strategy
		// object there, as maybeGiveBirth does.
		setBeingStrategy((IBeingStrategy) params.parameter);

	}

	public synchronized IBeingStrategy getBeingStrategy() {
		return beingStrategy;
	}

	public synchronized void setBeingStrategy(IBeingStrategy beingStrategy) {
		this.beingStrategy = beingStrategy;
	}

	@Override
	public String getOwnerName() {
		return OWNER_NAME;
	}

	public abstract float getInitialMass();

	public abstract float getInitialSpeed();

	public abstract IBeingStrategy getInitialStrategy();

	public synchronized float getMass() {
		return mass;
	}

	public synchronized void setMass(float mass) {
		this.mass = mass;
	}

	public synchronized float getSpeed() {
		return speed;
	}

	public synchronized void setSpeed(float speed) {
		this.speed = speed;
	}

	public synchronized int getId() {
		return id;
	}

	public synchronized void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "id = " + id + ", mass = " + mass + ", speed = " + speed
				+ ", strategy = " + beingStrategy;
	}

	public void log(String msg) {
		System.out.println(msg);
	}

	public WorldInfo getWorldInfo() {
		return worldInfo;
	}
}
