/*
 * Gson-mapped record pairing a player id with an amount and a purchase amount. Accessors only read
 * or overwrite the fields, and absent JSON keys leave them 0.
 */
package com.zalrilor.onehundredpicsquiz;

import com.google.gson.annotations.SerializedName;

public class PlayerCoins
{
	@SerializedName("playerid")
	int PlayerId;
	@SerializedName("amount")
	int Amount;
	@SerializedName("purchaseamount")
	int PurchaseAmount;
	
	public int getAmount()
	{
		return Amount;
	}
	
	public int getPlayerId()
	{
		return PlayerId;
	}
	
	public int getPurchaseAmount()
	{
		return PurchaseAmount;
	}
	
	public void setAmount(int amount)
	{
		Amount = amount;
	}
	
	public void setPlayerId(int playerid)
	{
		PlayerId = playerid;
	}
	
	public void setPurchaseAmount(int purchaseamount)
	{
		PurchaseAmount = purchaseamount;
	}
}
