package com.mivemex.pioneeralpha2016;

import java.io.Serializable;
import java.util.ArrayList;

public class FavoritesList {
	/**
	 * Elements are typed as Serializable so the list can be written and restored as a whole, but
	 * every element is cast to newArtist on read.
	 */
	private ArrayList<Serializable> favorites;
	
	//Konstruktor
	public FavoritesList()
	{
		favorites = new ArrayList<Serializable>();
	}
	
	/**
	 * An artist is kept when it plays on NightID from dayBegin up to 24, or on the next day from
	 * 24 up to dayEnd; artists with day id 0 always pass. Example: night 2 with end 32 keeps day-3
	 * artists whose sortable begin is 24 up to below 32.
	 */
	public ArrayList<newArtist> getFavoritesByNight(int NightID, double dayBegin, double dayEnd)
	{
		// Sorting first keeps the result in ascending start order.
		sort();
		ArrayList<newArtist> tmpArray = new ArrayList<newArtist>();
		for (Serializable obj: favorites)
		{
			newArtist a = (newArtist)obj;
			//Wenn Tag = 2 ist, so müssen alle Artisten, die am Freitag nach Null Uhr ODER Samstag
			//vor 8 Uhr spielen, adden
			
			/*
			 * Dabei muss man bedenken, dass die Startzeiten nach 8 Uhr höher sind als die von Null Uhr bis 8 Uhr
			 */
			
			//Freitag
			if ((a.getDayId()== NightID) && (a.getSortableBeginn()>=dayBegin) && (a.getSortableBeginn()<24))
				tmpArray.add(a);
			//Samstag
			else if ((a.getDayId()== NightID+1) && (a.getSortableBeginn()>=24) && (a.getSortableBeginn()<dayEnd))
				tmpArray.add(a);
			
			
			//Artisten ohne Tageszuordnung immer hinzufügen
			if (a.getDayId()==0)
				tmpArray.add(a);
		}
		
		return tmpArray;
	}
	
	public ArrayList<newArtist> getFavorites()
	{
		sort();
		ArrayList<newArtist> tmpArray = new ArrayList<newArtist>();
		for (Serializable obj: favorites)
		{
			newArtist a = (newArtist)obj;
			tmpArray.add(a);
		}
		return tmpArray;
	}
	
	private int size()
	{
		int anz = 0;
		for (Serializable obj: favorites)
		{
			anz++;
		}
		return anz;
	}
	
	//Sortiere Liste aufsteigend nach der sortierbaren Startzeit
	private void sort()
	{
		newArtist min;
		ArrayList<Serializable> sortedFavorites = new ArrayList<Serializable>();
		
		while (favorites.size() > 0)
		{
			min = (newArtist)favorites.get(0);
			for (int i = 0; i<favorites.size(); i++)
			{
				newArtist cur = (newArtist)favorites.get(i);
				if (cur.getSortableBeginn() < min.getSortableBeginn())
					min = cur;
			}
			
			// remove(Object) takes the first match found by equals.
			favorites.remove(min);
			sortedFavorites.add(min);
		}
		
		//Sortierte Liste übernehmen
		favorites = sortedFavorites;
	}
	
	public void setFavorites (ArrayList<Serializable> fliste)
	{
		favorites = fliste;
	}
	
	public void loadFavoritesList()
	{
		
	}
	
	public void saveFavoritesList()
	{
		
	}
	
	/**
	 * A match needs the same name, area and sortable begin.
	 */
	public boolean containsArtist (newArtist a)
	{
		for (Serializable obj: favorites)
		{
			newArtist favA = (newArtist)obj;
			
			if (sameAct(favA, a))
				{
				return true;
				}
		}
				
		return false;
	}
	
	private static boolean sameAct(newArtist favA, newArtist a)
	{
		return (favA.getName().equals(a.getName())) && (favA.getAreaName().equals(a.getAreaName())) && (favA.getSortableBeginn() == a.getSortableBeginn());
	}
	
	public void addArtist(newArtist a)
	{
			favorites.add(a);
	}
	
	/**
	 * Matches as containsArtist does, on name, area and sortable begin; after each removal the
	 * index steps back, so the entry moved into its place is checked too.
	 */
	public void removeArtist(newArtist a)
	{
		for (int i = 0; i < favorites.size(); i++)
		{
			newArtist favA = (newArtist)favorites.get(i);
			
			if (sameAct(favA, a))
				favorites.remove(i--);
		}
	}

}
