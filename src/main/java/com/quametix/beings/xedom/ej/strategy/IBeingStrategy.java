package com.quametix.beings.xedom.ej.strategy;

import com.quametix.beings.xedom.ej.beings.AbstractBeing;

import quametix.bi.BeingInterface;
import quametix.bi.Event;

/**
 * makeTurn calls nextBeingStrategy first, then maybeEat, maybeGiveBirth and maybeMove. A null
 * return means no action, and the next step is tried.
 */
public interface IBeingStrategy {
	Event maybeEat(AbstractBeing currentSubj, BeingInterface beingInterface);

	Event maybeGiveBirth(AbstractBeing currentSubj, BeingInterface beingInterface);

	Event maybeMove(AbstractBeing currentSubj, BeingInterface beingInterface);

	IBeingStrategy nextBeingStrategy(AbstractBeing currentSubj, BeingInterface beingInterface);
}
