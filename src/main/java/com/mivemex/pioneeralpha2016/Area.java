/*
 * Holds one stage area of a day with its name, an extra label, a day id and its artists.
 * getArtistenByNight filters the artists for one night and passes them to sort, which orders them
 * by start time.
 */
package com.mivemex.pioneeralpha2016;

import java.util.ArrayList;

public class Area {
	
	private String name;
	private String zusatz;
	private ArrayList<newArtist> artisten = new ArrayList<newArtist>();
	private int dayId;
	
	public Area(String name, String zusatz,int day){
		this.name=name;
		this.zusatz=zusatz;
		this.dayId=day;
	}
	
	public int getDayId() {
		return dayId;
	}

	public void setDayId(int dayId) {
		this.dayId = dayId;
	}

	public void addArtist(newArtist a){
		artisten.add(a);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getZusatz() {
		return zusatz;
	}

	public void setZusatz(String zusatz) {
		this.zusatz = zusatz;
	}

	public void setArtisten(ArrayList<newArtist> artisten) {
		this.artisten = artisten;
	}

	public ArrayList<newArtist> getArtisten() {
		return artisten;
	}
	
	/**
	 * A night spans two day ids: artists on nightId starting from begin until before 24, plus
	 * artists on nightId+1 whose sortable start is 24 or later and below end; artists with dayId 0
	 * are always kept. For nightId 1, begin 20 and end 30, a day-1 artist at 22 and a day-2 artist
	 * at 25 pass, while a day-2 artist at 31 does not.
	 */
	public ArrayList<newArtist> getArtistenByNight(int nightId,double begin, double end)
	{
		ArrayList<newArtist> selArtisten =new ArrayList<newArtist>();
		
		for (newArtist temp : artisten) {
			
			if(temp.getDayId()==nightId&&temp.getSortableBeginn()>=begin&&temp.getSortableBeginn()<24)
				selArtisten.add(temp);
			if(temp.getDayId()==nightId+1&&temp.getSortableBeginn()>=24&&temp.getSortableBeginn()<end)
				selArtisten.add(temp);
			if(temp.getDayId()==0)
				selArtisten.add(temp);
		}
		
		return sort(selArtisten);
	}
	// Selection sort by start time; empties the given list
	private ArrayList<newArtist> sort(ArrayList<newArtist> locArtisten){
 		newArtist min;
 		
 		ArrayList<newArtist> sortedArtists = new ArrayList<newArtist>();
 		while(locArtisten.size()>0){
 		min = locArtisten.get(0);
 		 for (int j = 0; j < locArtisten.size(); j++) {
 			
 			 newArtist element = locArtisten.get(j);
			// The strict < keeps the earlier entry on ties, so artists with equal start times stay
			// in list order.
			if(element.getSortableBeginn()<min.getSortableBeginn()){
				min=element;
			}
		}
 		 locArtisten.remove(min);
 		 sortedArtists.add(min);
 		}
		return sortedArtists;
 		
 	}


	
}
