/*
 * Supplies fixed starting values that AbstractBeing turns into birth parameters: mass 10, speed 1
 * and a fresh SeatOnTheAppleStrategy, so beings of this kind start by staying near food.
 */
package com.quametix.beings.xedom.ej;

import com.quametix.beings.xedom.ej.beings.AbstractBeing;
import com.quametix.beings.xedom.ej.strategy.IBeingStrategy;
import com.quametix.beings.xedom.ej.strategy.impl.SeatOnTheAppleStrategy;

public class BloodhoundBeing extends AbstractBeing {

	private static final String BEING_NAME = "Bloodhound";

	private static final float INITIAL_MASS = 10f;
	private static final float INITIAL_SPEED = 1f;


	@Override
	public String getName() {
		return BEING_NAME;
	}

	@Override
	public float getInitialMass() {

		return INITIAL_MASS;
	}

	@Override
	public float getInitialSpeed() {

		return INITIAL_SPEED;
	}

	@Override
	public IBeingStrategy getInitialStrategy() {

		// A new instance is made on each call, so two beings built from these values do not share
		// one strategy object.
		return new SeatOnTheAppleStrategy();
	}
}
