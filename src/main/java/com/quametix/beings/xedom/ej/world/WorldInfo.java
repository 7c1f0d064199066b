package com.quametix.beings.xedom.ej.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import quametix.bi.Being;
import quametix.bi.Location;
import quametix.bi.PointInfo;

/**
 * Информация о мире.
 *
 */
public class WorldInfo {
	/** Текущий оборот. */
	private int turn;
    /** Текущее население. */
    private int size = 0;
    /** Соседи точки. */
    private Map<Location, Set<Location>> world = new HashMap<>();
    /** Информация о точках. */
    private Map<Location, PlaceInfo> places = new HashMap<>();

    public int getSize() {
        return size;
    }

    /**
     * Only the counter changes; the being itself is not stored.
     */
    public void addBeing(Being being) {
        ++size;
    }

    public void deleteBeing(Being being) {
        --size;
    }
    
	/**
	 * Links are stored both ways, so a cell becomes known as soon as it is someone's neighbour,
	 * even before it is visited.
	 */
	public void saveNeighbours(Location loc, List<PointInfo> neighbours) {
		Set<Location> knownNeighbours = world.get(loc);
		if (knownNeighbours == null) {
			knownNeighbours = new HashSet<>();
			world.put(loc, knownNeighbours);
		}
		boolean needRecount = false;
		for(PointInfo nLoc : neighbours) {
			// Set.add returns false for a neighbour already known, so repeated reports change
			// nothing.
			if (knownNeighbours.add(nLoc.getLocation())) {
				Set<Location> knownNeighboursOfNeighbour = world.get(nLoc.getLocation());
				if (knownNeighboursOfNeighbour == null) {
					knownNeighboursOfNeighbour = new HashSet<>();
					world.put(nLoc.getLocation(), knownNeighboursOfNeighbour);
				}
				knownNeighboursOfNeighbour.add(loc);
				needRecount = true;
			}
		}
	}

	/**
	 * Возвращает, была ли клетка была посещена.
	 * @param loc
	 * @return
	 */
	public boolean isCellVisited(Location loc) {
		// A cell with no PlaceInfo counts as unvisited.
		if (places.get(loc) != null && places.get(loc).getVisited() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Сколько раз посетили клетку
	 * @param loc
	 * @return
	 */
	public int cellVisits(Location loc) {
		return places.get(loc) != null? places.get(loc).getVisited() : 0;
	}

	/**
	 * A cell with no PlaceInfo reports 0, the same as a border cell.
	 */
	public int getLocationLevel(Location loc) {
		PlaceInfo pi = places.get(loc);
		return pi != null? pi.getLevel() : 0;
	}

	/**
	 * Layered breadth-first: a cell gets level n when some neighbour already has n-1. Example:
	 * border cell 0, its inner neighbour 1, the next cell inward 2.
	 */
	public void countBorderLevel() {
		long start = System.currentTimeMillis();
		// Ячейки, у которых известно меньше 8 соседей, - граничные, уровень 0.
		// Остальные получают уровень на 1 больше, чем у соседа предыдущего уровня.
		// Итерационный процесс продолжается пока есть ячейки без веса.

    	List<Location> uncountedLocations = new LinkedList<>();
    	for (Location l : world.keySet()) {
    		uncountedLocations.add(l);
    		// -1 marks a level not yet counted; the cell's count of beings is kept.
    		getLocationPlaceInfo(l).setLevel(-1);
    	}
    	int level = 0;
    	for (Location l : world.keySet()) {
    		if (world.get(l).size() < 8) {
    			setLocationLevel(l, level);
    			uncountedLocations.remove(l);
    		}
    	}
    	// Теперь все граничные ячейки считаем расстоянием 0
    	while(uncountedLocations.size() > 0) {
    		++level;
    		Iterator<Location> iter = uncountedLocations.iterator();
    		while(iter.hasNext()) {
    			Location loc = iter.next();
    			Set<Location> nbrs = world.get(loc);
    			for (Location nbr : nbrs) {
    				PlaceInfo nbrPlaceInfo = places.get(nbr);
    				if (nbrPlaceInfo != null) {
    					// A cell set during this pass holds level, not level-1, so each pass moves
    					// inward by exactly one layer.
    					if (nbrPlaceInfo.getLevel() == level - 1) {
    						setLocationLevel(loc, level);
    						// Removing through the iterator keeps the LinkedList traversal valid.
    						iter.remove();
    						break;
    					}
    				}
    			}
    		}
    	}
    	System.out.println("countBorderLevel:" + (System.currentTimeMillis() - start) + " ms");
    }

	/**
	 * Creates and stores an empty PlaceInfo on first access, so the result is never null.
	 */
	public PlaceInfo getLocationPlaceInfo(Location loc) {
		PlaceInfo pi = places.get(loc);
		if (pi == null) {
			pi = new PlaceInfo();
			places.put(loc, pi);
		}
		return pi;
	}

	private void setLocationLevel(Location loc, int level) {
		PlaceInfo pi = places.get(loc);
		if (pi == null) {
			pi = new PlaceInfo();
			places.put(loc, pi);
		}
		pi.setLevel(level);
	}

	/**
	 * Когда родился советник.
	 * @param bornLocation
	 */
	public void bornAt(Location bornLocation) {
		getLocationPlaceInfo(bornLocation).incVisited();
	}

	/**
	 * Здесь умер советник.
	 * @param deadLocation
	 */
	public void deadAt(Location deadLocation) {
		getLocationPlaceInfo(deadLocation).decVisited();
	}

	/**
	 * Переместился в другое место.
	 * @param currentLocation
	 * @param location
	 */
	public void moveTo(Location currentLocation, Location location) {
		synchronized(location) {
		getLocationPlaceInfo(currentLocation).decVisited();
		getLocationPlaceInfo(location).incVisited();
		}
	}

	public int getWorldSize() {
		return world.size();
	}

	public void setTurn(int turn) {
		synchronized(this) {
			// Repeated calls with the same turn do nothing; the recount runs once per distinct
			// turn.
			if (this.turn != turn) {
				this.turn = turn;
				System.out.println("begin");

				onNewTurn();
				System.out.println("end");
			}
		}
	}

	private void onNewTurn() {
		countBorderLevel();
		// Обнуляем сколько уже еды сняли, на этом ходу.
		releaseAcquiredFood(); 
	}

	private void releaseAcquiredFood() {
		for(PlaceInfo pi : places.values()) {
			pi.setAcquiredFood(0);
		}
		
	}

	/**
	 * Дай ка соседей.
	 * @param location
	 */
	public Set<Location> getNeighbours(Location location) {
		// Returns null for a location never reported or seen as a neighbour.
		return world.get(location);
	}

}
