/*
 * A serializable record of one artist's slot: name, day id and day label, begin and end times, a
 * numeric begin value, area name, two image resource ids, website and a free text. The first
 * constructor looks up the day label from Android string resources through a Context, which it
 * does not store. The second constructor builds the same record without a Context. All other
 * access goes through plain getters and setters.
 */
package com.mivemex.pioneeralpha2016;

import android.content.Context;

import java.io.Serializable;

public class newArtist implements Serializable 
{
	/**
	 * Neither constructor assigns text, so it stays null until setText is called.
	 */
	private String text,name, beginn, ende, areaName, webseite, day;
	private int bildpfad_mini, bildpfad_normal, dayId;
	/**
	 * A numeric copy of the start kept beside the beginn string; nothing here derives one from the
	 * other, so callers must keep them consistent.
	 */
	private double SortableBeginn;
	
	//day text is resolved from resources through the context
	public newArtist(Context c, String name, int dayId, String beginn, String ende, double sortableBeginn, String areaName, int bildpfad_mini, int bildpfad_normal, String webseite) 
	{
		this.name = name;
		this.dayId = dayId;
		
		// Only day ids 1 to 4 map to a label; any other id, such as 0 or 5, matches no case and
		// leaves day null.
		switch (dayId)
        {
        	case 1:
        		this.day = c.getString(R.string.detail_day_do);
        		break;
        	case 2:
        		this.day = c.getString(R.string.detail_day_fr);
        		break;
        	case 3:
        		this.day = c.getString(R.string.detail_day_sa);
        		break;
        	case 4:
        		this.day = c.getString(R.string.detail_day_so);
        		break;
        }
		
		this.beginn = beginn;
		this.ende = ende;
		this.SortableBeginn = sortableBeginn;
		this.areaName = areaName;
		this.bildpfad_mini = bildpfad_mini;
		this.bildpfad_normal = bildpfad_normal;
		this.webseite = webseite;
	}

	//constructor without context; day text stays empty
	public newArtist(String name, int dayId, String beginn, String ende, double sortableBeginn, String areaName, int bildpfad_mini, String webseite)
	{
		this.name = name;
		this.dayId = dayId;
		
		// Every case stores an empty string, so ids 1 to 4 give "" while any other id leaves day
		// null.
		switch (dayId)
        {
        	case 1:
        		this.day = "";
        		break;
        	case 2:
        		this.day = "";
        		break;
        	case 3:
        		this.day = "";
        		break;
        	case 4:
        		this.day = "";
        		break;
        }
		
		this.beginn = beginn;
		this.ende = ende;
		this.SortableBeginn = sortableBeginn;
		this.areaName = areaName;
		this.bildpfad_mini = bildpfad_mini;
		// This constructor never assigns bildpfad_normal, so it keeps its default 0 until
		// setBildpfad_normal is called.
		this.webseite = webseite;
	}
	
	public int getDayId() 
	{
		return this.dayId;
	}
	/**
	 * Only the id changes; the day label is not recomputed, so call setDay as well to keep the two
	 * in step.
	 */
	public void setDayId(int nightId) 
	{
		this.dayId = nightId;
	}

	public String getDay() 
	{
		return this.day;
	}
	public void setDay(String night) 
	{
		this.day = night;
	}
	
	public double getSortableBeginn() 
	{
		return this.SortableBeginn;
	}
	public void setSortableBeginn(double sortableBeginn) 
	{
		this.SortableBeginn = sortableBeginn;
	}
	
	public String getAreaName() 
	{
		return this.areaName;
	}
	public void setAreaName(String areaName) 
	{
		this.areaName = areaName;
	}
	
	public String getName() 
	{
		return this.name;
	}
	public void setName(String name) 
	{
		this.name = name;
	}
	
	public String getBeginn() 
	{
		return this.beginn;
	}
	public void setBeginn(String beginn) 
	{
		this.beginn = beginn;
	}

	public String getEnde() 
	{
		return this.ende;
	}
	public void setEnde(String ende) 
	{
		this.ende = ende;
	}

	public int getBildpfad_mini() 
	{
		return this.bildpfad_mini;
	}
	public void setBildpfad_mini(int bildpfad_mini) 
	{
		this.bildpfad_mini = bildpfad_mini;
	}
	
	public int getBildpfad_normal() 
	{
		return this.bildpfad_normal;
	}
	public void setBildpfad_normal(int bildpfad_normal) 
	{
		this.bildpfad_normal = bildpfad_normal;
	}
	
	public String getWebseite() 
	{
		return this.webseite;
	}
	public void setWebseite(String webseite) 
	{
		this.webseite = webseite;
	}
	
	public String getText() 
	{
		return this.text;
	}
	public void setText(String text) 
	{
		this.text = text;
	}
}
