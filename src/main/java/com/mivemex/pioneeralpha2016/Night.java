/*
 * Holds one night's id, name, description and its begin and end as doubles, each set once by the
 * constructor and read through a getter; LineupTest picks a night by its id.
 */
package com.mivemex.pioneeralpha2016;

public class Night {
	
	private int id;
	private String name;
	private String beschreibung;
	private double begin;
	private double end;
	
	public Night(int id, String name, String beschreibung, String kurzname, double begin, double end){
		this.id=id;
		this.name=name;
		this.beschreibung=beschreibung;
		this.begin=begin;
		this.end=end;
	}
	
	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getBeschreibung() {
		return beschreibung;
	}

	public double getBegin() {
		return begin;
	}

	public double getEnd() {
		return end;
	}
}
