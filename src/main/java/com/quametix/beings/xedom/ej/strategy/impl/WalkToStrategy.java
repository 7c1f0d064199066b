/*
 * Walks a being away from its birth location without eating or breeding. It hands the being to
 * SeatOnTheAppleStrategy once the being stands somewhere else with enough food there for a full
 * bite.
 */
package com.quametix.beings.xedom.ej.strategy.impl;

import com.quametix.beings.xedom.ej.beings.AbstractBeing;
import com.quametix.beings.xedom.ej.strategy.IBeingStrategy;

import java.util.List;

import quametix.bi.BeingInterface;
import quametix.bi.Event;
import quametix.bi.EventKind;
import quametix.bi.Location;
import quametix.bi.PointInfo;

public class WalkToStrategy implements IBeingStrategy {
	private int idx;
	private Location born;

	public WalkToStrategy(Location born, int idx) {
		this.idx = idx;
		this.born = born;
	}

	@Override
	public Event maybeEat(AbstractBeing currentSubj,
			BeingInterface beingInterface) {

		return null;
	}

	@Override
	public Event maybeGiveBirth(AbstractBeing currentSubj,
			BeingInterface beingInterface) {
		return null;
	}

	@Override
	public Event maybeMove(AbstractBeing currentSubj,
			BeingInterface beingInterface) {

		beingInterface.getLocation(currentSubj);

		List<Location> around = beingInterface.getReachableLocations(currentSubj);

		// idx works as thousandths of the reachable list, so an idx from 0 to 999 keeps the index
		// in range; e.g. 8 locations and idx 500 give index 4.
		return new Event(EventKind.ACTION_MOVE_TO, around.get((around.size() * idx) / 1000));
	}

	@Override
	public IBeingStrategy nextBeingStrategy(AbstractBeing currentSubj,
			BeingInterface beingInterface) {
		// The switch is never made while the being stands on its birth location.
		if (!born.equals(beingInterface.getLocation(currentSubj))) {
			float myEnergy = beingInterface.getEnergy(currentSubj);
			PointInfo pi = beingInterface.getPointInfo(currentSubj);
			float availableFood = pi.getCount(currentSubj);


			float canEat = currentSubj.getMass() - myEnergy;
			if (canEat > currentSubj.getMass() * 0.1F) {
				canEat = currentSubj.getMass() * 0.1F;
			}

			beingInterface.log(currentSubj, "canEat:" + canEat);
			beingInterface.log(currentSubj, "avail:" + availableFood);

			// Same bite rule as SeatOnTheAppleStrategy, but food already taken by other beings is
			// not subtracted; mass 10 and energy 5 give a capped bite of 1, so the switch happens
			// when the point holds more than 1 food.
			if ((canEat >= currentSubj.getMass() * 0.1F)
					&& (canEat < availableFood)) {
				return new SeatOnTheAppleStrategy();
			}

		}
		return this;
	}

}
