/*
 * Holds one story record as ten String fields, one per column of the Stories table, named as those
 * columns are, with a plain getter and setter for each and no other behaviour.
 */
package com.NordeLio;

public class SetterGetter {
	
	/**
	 * No field has a default, so every getter returns null until its setter has run. No setter
	 * checks, trims or converts its value, so flags such as FAVORITE keep whatever text they are
	 * given.
	 */
	private String TITLE;
	private String LINK;
	private String PAGES;
	private String SIZE;
	private String UPDATED_DATE;
	private String DOWNLOAD_FLAG;
	private String FAVORITE;
	private String LANGUAGE;
	private String STORY_CATEGORY;
	private String PASSWORD;

	
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public String getLINK() {
		return LINK;
	}
	public void setLINK(String lINK) {
		LINK = lINK;
	}
	public String getPAGES() {
		return PAGES;
	}
	public void setPAGES(String pAGES) {
		PAGES = pAGES;
	}
	public String getSIZE() {
		return SIZE;
	}
	public void setSIZE(String sIZE) {
		SIZE = sIZE;
	}
	public String getUPDATED_DATE() {
		return UPDATED_DATE;
	}
	public void setUPDATED_DATE(String uPDATED_DATE) {
		UPDATED_DATE = uPDATED_DATE;
	}
	public String getDOWNLOAD_FLAG() {
		return DOWNLOAD_FLAG;
	}
	public void setDOWNLOAD_FLAG(String dOWNLOAD_FLAG) {
		DOWNLOAD_FLAG = dOWNLOAD_FLAG;
	}
	public String getFAVORITE() {
		return FAVORITE;
	}
	public void setFAVORITE(String fAVORITE) {
		FAVORITE = fAVORITE;
	}
		
	public String getLANGUAGE() {
		return LANGUAGE;
	}
	public void setLANGUAGE(String lANGUAGE) {
		LANGUAGE = lANGUAGE;
	}
	public String getSTORY_CATEGORY() {
		return STORY_CATEGORY;
	}
	public void setSTORY_CATEGORY(String sTORY_CATEGORY) {
		STORY_CATEGORY = sTORY_CATEGORY;
	}
	public String getPASSWORD() {
		return PASSWORD;
	}
	public void setPASSWORD(String pASSWORD) {
		PASSWORD = pASSWORD;
	}
	
}
