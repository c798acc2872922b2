/*
 * Keeps all areas in one list, and getAreasbyDayId returns a new list of those whose day id
 * matches, in insertion order; an id with no match gives an empty list.
 */
package com.mivemex.pioneeralpha2016;

import java.util.ArrayList;

public class AreaList {
	private ArrayList<Area> areas = new ArrayList<Area>();

	public ArrayList<Area> getAreas() {
		return areas;
	}
	public ArrayList<Area> getAreasbyDayId(int dayId){
		ArrayList<Area> erg_areas= new ArrayList<Area>();
		for (Area temp : areas) {
			if(temp.getDayId()==dayId){
				erg_areas.add(temp);
			}
		}
		return erg_areas;
		
	}
	
	public void setAreas(ArrayList<Area> areas) {
		this.areas = areas;
	}
	
	public void add(Area a){
		areas.add(a);
	}
	

}
