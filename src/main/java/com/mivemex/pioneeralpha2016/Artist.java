/*
 * Serializable value object for one act: name, day id and display day, begin and end time strings,
 * a numeric begin for ordering, area name, two drawable ids, text and web site. The constructor
 * derives the display day from the day id, and every field has a setter, which refreshFavorites
 * uses to bring a saved favorite up to date.
 */
package com.mivemex.pioneeralpha2016;

import java.io.Serializable;

public class Artist implements Serializable {

	// ATTRIBUTE
	private String name;
	private int dayId;
	private String day;
	private String beginn;
	private String ende;
	/**
	 * Begin time as decimal hours that keeps counting past 24 after midnight, so the acts of one
	 * night sort in order.
	 */
	private double SortableBeginn;
	private String areaName;
	private int bildpfad_normal;
	private int bildpfad_mini;
	private String text;
	private String webseite;

	// METHODEN
	public Artist(String name, int dayId, String beginn, String ende, double SortableBeginn, String areaName, int bildpfad_mini, String webseite) {
		this.name = name;
		this.dayId = dayId;
		// Day ids 1 to 4 select a fixed day label; any other id leaves day null.
		switch (dayId) {
		case 1: this.day = "Donnerstag (18.07.13)"; break;
		case 2: this.day = "Freitag (19.07.13)"; break;
		case 3: this.day = "Samstag (20.07.13)"; break;
		case 4: this.day = "Sonntag (21.07.13)"; break;
		} // switch
		this.beginn = beginn;
		this.ende = ende;
		this.SortableBeginn = SortableBeginn;
		this.areaName = areaName;
		this.bildpfad_mini = bildpfad_mini;
		this.webseite = webseite;
	}

	// GET & SET
	public int getDayId() {
		return dayId;
	}
	
	/**
	 * Changes only the id; the display day is not recomputed, so callers set it separately with
	 * setDay.
	 */
	public void setDayId(int nightId) {
		this.dayId = nightId;
	}

	public String getDay() {
		return day;
	}
	public void setDay(String night) {
		this.day = night;
	}

	public double getSortableBeginn() {
		return SortableBeginn;
	}
	public void setSortableBeginn(int sortableBeginn) {
		SortableBeginn = sortableBeginn;
	}

	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getBeginn() {
		return beginn;
	}
	public void setBeginn(String beginn) {
		this.beginn = beginn;
	}

	public String getEnde() {
		return ende;
	}
	public void setEnde(String ende) {
		this.ende = ende;
	}

	public int getBildpfad_mini() {
		return bildpfad_mini;
	}
	public void setBildpfad_mini(int bildpfad_mini) {
		this.bildpfad_mini = bildpfad_mini;
	}

	public int getBildpfad_normal() {
		return bildpfad_normal;
	}
	public void setBildpfad_normal(int bildpfad_normal) {
		this.bildpfad_normal = bildpfad_normal;
	}

	public String getWebseite() {
		return webseite;
	}
	public void setWebseite(String webseite) {
		this.webseite = webseite;
	}

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
} // Artist
