/*
 * Holds a name, a second text, a tag and an int icon, each set once by the constructor and only
 * read back through its getter.
 */
package com.mivemex.pioneeralpha2016;

public class MoreItem {
	
	private String name;
	private String zusatz;
	private String tag;
	private int icon;
	
	public MoreItem(String name, String zusatz, String tag, int icon){
		this.name=name;
		this.zusatz=zusatz;
		this.tag=tag;
		this.icon=icon;
	}

	public String getName() {
		return name;
	}

	public String getZusatz() {
		return zusatz;
	}

	public String getTag() {
		return tag;
	}

	public int getIcon() {
		return icon;
	}
}
