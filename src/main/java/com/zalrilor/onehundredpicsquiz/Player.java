/*
 * Holds one player record as a Gson-mapped bean. Each field's @SerializedName names the JSON key
 * it is read from and written to, and each accessor only returns or overwrites its field, with no
 * checks. Counts such as coins, hammers and hints are plain ints, so an absent key leaves 0 and an
 * absent name leaves null.
 */
package com.zalrilor.onehundredpicsquiz;

import com.google.gson.annotations.SerializedName;

public class Player {

	@SerializedName("id")
	int Id;
	@SerializedName("active")
	int Active;
	@SerializedName("addfirsthints")
	int AddFirstHints;
	@SerializedName("addrandomhints")
	int AddRandomHints;
	@SerializedName("coins")
	int Coins;
	/**
	 * Fid and the name fields are Strings kept exactly as given, with no trimming or validation.
	 */
	@SerializedName("fid")
	String Fid;
	@SerializedName("firstname")
	String FirstName;
	@SerializedName("gender")
	String Gender;
	@SerializedName("hammers")
	int Hammers;
	@SerializedName("lastname")
	String LastName;
	@SerializedName("name")
	String Name;
	@SerializedName("packslots")
	int PackSlots;
	@SerializedName("packtokens")
	int PackTokens;
	/**
	 * This has its own key, separate from PackTokens. The two are stored and returned
	 * independently, and nothing here keeps them in step.
	 */
	@SerializedName("packtokensv2")
	int PackTokensV2;
	/**
	 * The getter is spelled getPreviousXP while the setter is setPreviousXp, so anything pairing
	 * accessors by name must allow for the differing case.
	 */
	@SerializedName("previousxp")
	int PreviousXp;
	@SerializedName("removeletterhints")
	int RemoveLetterHints;
	@SerializedName("score")
	int Score;
	@SerializedName("xp")
	int Xp;
	
	public int getActive(){
		return Active;
	}
	
	public int getAddFirstHints(){
		return AddFirstHints;
	}
	
	public int getAddRandomHints(){
		return AddRandomHints;
	}
	
	public int getCoins(){
		return Coins;
	}
	
	public String getFid(){
		return Fid;
	}
	
	public String getFirstName(){
		return FirstName;	
	}
	
	public String getGender(){
		return Gender;
	}
	
	public int getHammers(){
		return Hammers;
	}
	
	public int getId(){
		return Id;
	}
	
	public String getLastName(){
		return LastName;
	}
	
	public String getName(){
		return Name;
	}
	
	public int getPackSlots(){
		return PackSlots;
	}
	
	public int getPackTokens(){
		return PackTokens;
	}
	
	public int getPackTokensV2(){
		return PackTokensV2;
	}
	
	public int getPreviousXP(){
		return PreviousXp;
	}
	
	public int getRemoveLetterHints(){
		return RemoveLetterHints;
	}
	
	public int getScore(){
		return Score;
	}
	
	public int getXp(){
		return Xp;
	}
	
	public void setActive(int active){
		Active = active;
	}
	
	public void setAddFirstHints(int addfirsthints){
		AddFirstHints = addfirsthints;
	}
	
	public void setAddRandomHints(int addrandomhints){
		AddRandomHints = addrandomhints;
	}
	
	/**
	 * Setters accept any int, including negatives; nothing here clamps counts.
	 */
	public void setCoins(int coins){
		Coins = coins;
	}
	
	public void setFid(String fid){
		Fid = fid;
	}
	
	public void setFirstName(String firstname){
		FirstName = firstname;
	}
	
	public void setGender(String gender){
		Gender = gender;
	}
	
	public void setHammers(int hammers){
		Hammers = hammers;
	}
	
	public void setId(int id){
		Id = id;
	}
	
	public void setLastName(String lastname){
		LastName = lastname;
	}
	
	public void setName(String name){
		Name = name;
	}
	
	public void setPackSlots(int packslots){
		PackSlots = packslots;
	}
	
	public void setPackTokens(int packtokens){
		PackTokens = packtokens;
	}
	
	public void setPackTokensV2(int packtokensv2){
		PackTokensV2 = packtokensv2;
	}
	
	public void setPreviousXp(int previousxp){
		PreviousXp = previousxp;
	}
	
	public void setRemoveLetterHints(int removeletterhints){
		RemoveLetterHints = removeletterhints;
	}
	
	public void setScore(int score){
		Score = score;
	}
	
	public void setXp(int xp){
		Xp = xp;
	}

}
