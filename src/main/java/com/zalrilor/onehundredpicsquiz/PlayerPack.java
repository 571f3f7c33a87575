/*
 * Holds one player's progress in one pack as a Gson-mapped bean. @SerializedName gives each
 * field's JSON key, and every accessor only returns or overwrites its field. PlayerId and PackId
 * together say whose progress it is and for which pack, but nothing here requires them to be set.
 */
package com.zalrilor.onehundredpicsquiz;

import com.google.gson.annotations.SerializedName;

public class PlayerPack
{
	@SerializedName("playerid")
	int PlayerId;
	@SerializedName("packid")
	int PackId;
	@SerializedName("level")
	int Level;
	@SerializedName("sublevel")
	int SubLevel;
	/**
	 * This is a long, unlike the other numbers, so values beyond the int range survive; no unit is
	 * applied or checked here.
	 */
	@SerializedName("lastplaytimestamp")
	long LastPlayTimestamp;
	/**
	 * PreviousLevel is separate from Level; setting Level does not copy the old value into it.
	 */
	@SerializedName("previouslevel")
	int PreviousLevel;
	@SerializedName("lastwordid")
	int LastWordId;
	/**
	 * The last-word fields are Strings stored and returned unchanged; no format is parsed or
	 * checked here.
	 */
	@SerializedName("lastwordletters")
	String LastWordLetters;
	@SerializedName("lastwordchoices")
	String LastWordChoices;
	@SerializedName("lastwordallchoices")
	String LastWordAllChoices;
	@SerializedName("lastrevealed")
	String LastRevealed;
	@SerializedName("parseobjectid")
	String ParseObjectId;
	
	public long getLastPlayTimestamp()
	{
		return LastPlayTimestamp;
	}
	
	public String getLastRevealed()
	{
		return LastRevealed;
	}
	
	public String getLastWordAllChoices()
	{
		return LastWordAllChoices;
	}
	
	public String getLastWordChoices()
	{
		return LastWordChoices;
	}
	
	public int getLastWordId()
	{
		return LastWordId;
	}
	
	public String getLastWordLetters()
	{
		return LastWordLetters;
	}
	
	public int getLevel()
	{
		return Level;
	}
	
	public int getPackId()
	{
		return PackId;
	}
	
	public String getParseObjectId()
	{
		return ParseObjectId;
	}
	
	public int getPlayerId()
	{
		return PlayerId;
	}
	
	public int getPreviousLevel()
	{
		return PreviousLevel;
	}
	
	public int getSubLevel()
	{
		return SubLevel;
	}
	
	public void setLastPlayTimestamp(long lastplaytimestamp)
	{
		LastPlayTimestamp = lastplaytimestamp;
	}
	
	public void setLastRevealed(String lastrevealed)
	{
		LastRevealed = lastrevealed;
	}
	
	public void setLastWordAllChoices(String lastwordallchoices)
	{
		LastWordAllChoices = lastwordallchoices;
	}
	
	public void setLastWordChoices(String lastwordchoices)
	{
		LastWordChoices = lastwordchoices;
	}
	
	public void setLastWordId(int lastwordid)
	{
		LastWordId = lastwordid;
	}
	
	public void setLastWordLetters(String lastwordletters)
	{
		LastWordLetters = lastwordletters;
	}
	
	public void setLevel(int level)
	{
		Level = level;
	}
	
	public void setPackId(int packid)
	{
		PackId = packid;
	}
	
	public void setParseObjectId(String parseobjectid)
	{
		ParseObjectId = parseobjectid;
	}
	
	public void setPlayerId(int playerid)
	{
		PlayerId = playerid;
	}
	
	public void setPreviousLevel(int previouslevel)
	{
		PreviousLevel = previouslevel;
	}
	
	public void setSubLevel(int sublevel)
	{
		SubLevel = sublevel;
	}
	
}
