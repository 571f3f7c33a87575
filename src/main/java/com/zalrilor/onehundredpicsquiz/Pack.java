/*
 * Holds one pack record as a plain Gson-mapped bean. Each field's @SerializedName gives the JSON
 * key it is read from and written to, so Java names can differ from the keys: category_id maps to
 * CategoryID and packfilePop maps to PackFileURL. Nothing is computed or checked. Each getter
 * returns its field and each setter overwrites it. When Gson fills an instance and a key is
 * absent, int fields stay 0 and String and Double fields stay null. The fields are
 * package-private, so classes in this package can bypass the accessors.
 */
package com.zalrilor.onehundredpicsquiz;

import com.google.gson.annotations.SerializedName;

public class Pack {

	@SerializedName("id")
	int Id;
	@SerializedName("category_id")
	int CategoryID;
	@SerializedName("categoryname")
	String	CategoryName;
	@SerializedName("title")
	String	Title;
	@SerializedName("name")
	String	Name;
	@SerializedName("navtitle")
	String	NavTitle;
	@SerializedName("description")
	String	Description;
	@SerializedName("iapprice")
	Double	IAPPrice;
	@SerializedName("coins")
	int Coins;
	@SerializedName("highlight")
	int	Highlight;
	@SerializedName("group")
	int Group;
	@SerializedName("publish")
	int	Publish;
	@SerializedName("purchasetype")
	int	PurchaseType;
	@SerializedName("priority")
	int Priority;
	@SerializedName("visible")
	int	Visible;
	@SerializedName("version")
	int Version;
	@SerializedName("publishv2")
	int	PublishV2;
	@SerializedName("packPreviewImagePop")
	String	PackPreviewImagePopURL;
	@SerializedName("packfilePop")
	String	PackFileURL;
	@SerializedName("iapproductidentifier")
	String	IAPProductIdentifier;
	@SerializedName("keywords")
	String	Keywords;
	@SerializedName("recommendations")
	String	Recommendations;
	@SerializedName("promourl")
	String	PromoUrl;
	@SerializedName("promourlimage")
	String	PromoUrlImage;
	
	public int getCategoryID(){
		return CategoryID;
	}
	
	public String getCategoryName(){
		return CategoryName;
	}
	
	public int getCoins(){
		return Coins;
	}
	
	public String getDescription(){
		return Description;
	}
	
	public int getGroup(){
		return Group;
	}
	
	public int getHighlight(){
		return Highlight;
	}
	
	public Double getIAPPrice(){
		return IAPPrice;
	}
	
	public String getIAPProductIdentifier(){
		return IAPProductIdentifier;
	}
	
	public int getId(){
		return Id;
	}
	
	public String getKeywords(){
		return Keywords;
	}
	
	public String getName(){
		return Name;
	}
	
	public String getNavTitle(){
		return NavTitle;
	}
	
	public String getPackFileURL(){
		return PackFileURL;
	}
	
	public String getPackPreviewImagePopURL(){
		return PackPreviewImagePopURL;
	}
	
	public int getPriority(){
		return Priority;
	}
	
	public String getPromoUrl(){
		return PromoUrl;
	}
	
	public String getPromoUrlImage(){
		return PromoUrlImage;
	}
	
	public int getPublish(){
		return Publish;
	}
	
	public int getPublishV2(){
		return PublishV2;
	}
	
	public int getPurchaseType(){
		return PurchaseType;
	}
	
	public String getRecommendations(){
		return Recommendations;
	}
	
	public String getTitle(){
		return Title;
	}
	
	public int getVersion(){
		return Version;
	}
	
	public int getVisible(){
		return Visible;
	}
	
	/**
	 * Setters store the value as given, with no range or null check, so any int, including
	 * negatives, is accepted.
	 */
	public void setCategoryID(int catid){
		CategoryID = catid;
	}
	
	public void setCategoryName(String categoryname){
		CategoryName = categoryname;
	}
	
	public void setCoins(int coins){
		Coins = coins;
	}
	
	public void setDescription(String description){
		Description = description;
	}
	
	public void setGroup(int group){
		Group = group;
	}
	
	public void setHighlight(int highlight){
		Highlight = highlight;
	}
	
	public void setIAPPrice(Double iapprice){
		IAPPrice = iapprice;
	}
	
	public void setIAPProductIdentifier(String iapproductidentifier){
		IAPProductIdentifier = iapproductidentifier;
	}
	
	public void setId(int id){
		Id = id;
	}
	
	public void setKeywords(String keywords){
		Keywords = keywords;
	}
	
	public void setName(String name){
		Name = name;
	}
	
	public void setNavTitle(String navtitle){
		NavTitle = navtitle;
	}
	
	public void setPackFileURL(String packfileurl){
		PackFileURL = packfileurl;
	}
	
	public void setPackPreviewImagePopURL(String packpreviewimagepopurl){
		PackPreviewImagePopURL = packpreviewimagepopurl;
	}
	
	public void setPriority(int priority){
		Priority = priority;
	}
	
	public void setPromoUrl(String promourl){
		PromoUrl = promourl;
	}
	
	public void setPromoUrlImage(String promourlimage){
		PromoUrlImage = promourlimage;
	}
	
	public void setPublish(int publish){
		Publish = publish;
	}
	
	public void setPublishV2(int publishv2){
		PublishV2 = publishv2;
	}
	
	public void setPurchaseType(int purchasetype){
		PurchaseType = purchasetype;
	}
	
	public void setRecommendations(String recommendations){
		Recommendations = recommendations;
	}
	
	public void setTitle(String title){
		Title = title;
	}
	
	public void setVersion(int version){
		Version = version;
	}
	
	public void setVisible(int visible){
		Visible = visible;
	}
}
