/*
 * Keeps a being near food. It eats a tenth of its mass when that much is below the unclaimed food
 * at its point. It splits off a copy of itself once its energy passes 80% of its mass. Otherwise
 * it steps to the reachable place with the lowest rate in the shared map, and it never switches to
 * another strategy.
 */
package com.quametix.beings.xedom.ej.strategy.impl;

import com.quametix.beings.xedom.ej.beings.AbstractBeing;
import com.quametix.beings.xedom.ej.strategy.IBeingStrategy;
import com.quametix.beings.xedom.ej.world.PlaceInfo;

import java.util.ArrayList;
import java.util.List;

import quametix.bi.BeingInterface;
import quametix.bi.BeingParams;
import quametix.bi.Event;
import quametix.bi.EventKind;
import quametix.bi.Location;
import quametix.bi.PointInfo;

public class SeatOnTheAppleStrategy implements IBeingStrategy {
	private int childrenCounter = 0;

	private List<AbstractBeing> participants = new ArrayList<AbstractBeing>();

	@Override
	public Event maybeEat(AbstractBeing currentSubj,
			BeingInterface beingInterface) {
		float myEnergy = beingInterface.getEnergy(currentSubj);
		PointInfo pi = beingInterface.getPointInfo(currentSubj);
		// Available food is the point's count minus what the shared map says beings have already
		// taken at that location, since makeTurn records each meal there.
		float availableFood = pi.getCount(currentSubj)
				- currentSubj.getWorldInfo()
						.getLocationPlaceInfo(pi.getLocation())
						.getAcquiredFood();

		float canEat = currentSubj.getMass() - myEnergy;
		// The bite is capped at a tenth of mass, and the check below passes only at that cap, so
		// the being eats exactly mass × 0.1 or nothing; e.g. mass 10 and energy 8 give a deficit
		// of 2, capped to 1, which is eaten if more than 1 food is free, while energy 9.5 gives
		// 0.5 and no meal.
		if (canEat > currentSubj.getMass() * 0.1F) {
			canEat = currentSubj.getMass() * 0.1F;
		}


		if ((canEat >= currentSubj.getMass() * 0.1F)
				&& (canEat < availableFood)) {
			return new Event(EventKind.ACTION_EAT, canEat);
		}

		return null;
	}

	@Override
	public Event maybeGiveBirth(AbstractBeing currentSubj,
			BeingInterface beingInterface) {
		float myEnergy = beingInterface.getEnergy(currentSubj);
		beingInterface.getPointInfo(currentSubj);

		if (myEnergy > 0.8F * currentSubj.getMass()) {

			beingInterface.log(currentSubj, "Give birth");

			// The child copies the parent's mass and speed and gets its own strategy instance.
			BeingParams bp = new BeingParams(currentSubj.getMass(),
					currentSubj.getSpeed(), new SeatOnTheAppleStrategy());

			childrenCounter++;
			return new Event(EventKind.ACTION_BORN, bp);
		}
		return null;
	}

	@Override
	public Event maybeMove(AbstractBeing currentSubj,
			BeingInterface beingInterface) {

		List<Location> locs = beingInterface.getReachableLocations(currentSubj);
		int minRate = -1;
		Location minRateLocation = null;
		for (Location l : locs) {

			PlaceInfo pi = currentSubj.getWorldInfo()
					.getLocationPlaceInfo(l);

			// The rate sums level and visit count from the shared map; -1 marks that no location
			// has been scored yet, so the first one is always taken.
			int rate = pi.getLevel() + pi.getVisited();
			if (minRate == -1) {
				minRate = rate;
				minRateLocation = l;
			} else if (rate < minRate) {
				minRate = rate;
				minRateLocation = l;

			}
		}

		// A rate below 10 wins outright; otherwise the first neighbour holding more food than the
		// being's mass is chosen, and if none does, the lowest-rated place is still returned.
		if (minRate < 10) {
			return new Event(EventKind.ACTION_MOVE_TO, minRateLocation);
		} else {
			List<PointInfo> ns = beingInterface.getNeighbourInfo(currentSubj);
			for (PointInfo n : ns) {
				if (n.getCount(currentSubj) > currentSubj.getMass()) {
					return new Event(EventKind.ACTION_MOVE_TO, n.getLocation());
				}
			}

		}


		beingInterface.log(currentSubj, "Location " + minRateLocation + "is chosen");

		return new Event(EventKind.ACTION_MOVE_TO, minRateLocation);

	}

	@Override
	public IBeingStrategy nextBeingStrategy(AbstractBeing currentSubj,
			BeingInterface beingInterface) {

		return this;

	}

}
