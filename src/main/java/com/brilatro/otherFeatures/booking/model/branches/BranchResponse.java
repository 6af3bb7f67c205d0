/*
 * Holds one branch record decoded by Gson from the JSON keys named in its SerializedName
 * annotations. The class is Parcelable so that it can be passed between Android components, and
 * getters and setters expose every field. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order.
 */
package com.brilatro.otherFeatures.booking.model.branches;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BranchResponse implements Parcelable {

	@SerializedName("date")
	private String date;

	@SerializedName("price")
	private String price;

	@SerializedName("price_with_vat")
	private String priceWithVat;

	/**
	 * Because the field is typed as Object, Gson stores whatever JSON type arrives here: a number
	 * becomes a Double, and a string stays a String.
	 */
	@SerializedName("max_bookings")
	private Object maxBookings;

	@SerializedName("min_hours_to_cancel")
	private String minHoursToCancel;

	/**
	 * A missing or null vat in the JSON leaves this primitive at 0.0, never null.
	 */
	@SerializedName("vat")
	private double vat;

	/**
	 * Int fields default to 0 when the JSON omits them, so a 0 here cannot be told apart from an
	 * absent value.
	 */
	@SerializedName("session_id")
	private int sessionId;

	@SerializedName("any_time")
	private int anyTime;

	@SerializedName("currency")
	private String currency;

	@SerializedName("service_provider_branch_id")
	private int serviceProviderBranchId;

	@SerializedName("to_time")
	private String toTime;

	@SerializedName("from_time")
	private String fromTime;

	@SerializedName("slots_left")
	private Object slotsLeft;

	/**
	 * The no-argument constructor lets Gson create the object before it sets the fields
	 * reflectively.
	 */
	public BranchResponse() {
	}

	/**
	 * Reads the fields in the exact order writeToParcel wrote them: four strings, the vat double,
	 * two ints, currency, the branch id int, the two time strings, then max bookings and slots
	 * left. A Parcel carries no field names, so reordering either side shifts every later value.
	 */
	protected BranchResponse(Parcel in) {
		date = in.readString();
		price = in.readString();
		priceWithVat = in.readString();
		minHoursToCancel = in.readString();
		vat = in.readDouble();
		sessionId = in.readInt();
		anyTime = in.readInt();
		currency = in.readString();
		serviceProviderBranchId = in.readInt();
		toTime = in.readString();
		fromTime = in.readString();
		maxBookings = in.readValue(BranchResponse.class.getClassLoader());
		slotsLeft = in.readValue(BranchResponse.class.getClassLoader());
	}

	/**
	 * Android looks up CREATOR by name to rebuild single instances and arrays from a Parcel, so
	 * the field must stay public, static and final.
	 */
	public static final Creator<BranchResponse> CREATOR = new Creator<BranchResponse>() {
		@Override
		public BranchResponse createFromParcel(Parcel in) {
			return new BranchResponse(in);
		}

		@Override
		public BranchResponse[] newArray(int size) {
			return new BranchResponse[size];
		}
	};

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public String getPrice(){
		return price;
	}

	public void setPriceWithVat(String priceWithVat){
		this.priceWithVat = priceWithVat;
	}

	public String getPriceWithVat(){
		return priceWithVat;
	}

	public void setMaxBookings(Object maxBookings){
		this.maxBookings = maxBookings;
	}

	public Object getMaxBookings(){
		return maxBookings;
	}

	public void setMinHoursToCancel(String minHoursToCancel){
		this.minHoursToCancel = minHoursToCancel;
	}

	public String getMinHoursToCancel(){
		return minHoursToCancel;
	}

	public void setVat(double vat){
		this.vat = vat;
	}

	public double getVat(){
		return vat;
	}

	public void setSessionId(int sessionId){
		this.sessionId = sessionId;
	}

	public int getSessionId(){
		return sessionId;
	}

	public void setAnyTime(int anyTime){
		this.anyTime = anyTime;
	}

	public int getAnyTime(){
		return anyTime;
	}

	public void setCurrency(String currency){
		this.currency = currency;
	}

	public String getCurrency(){
		return currency;
	}

	public void setServiceProviderBranchId(int serviceProviderBranchId){
		this.serviceProviderBranchId = serviceProviderBranchId;
	}

	public int getServiceProviderBranchId(){
		return serviceProviderBranchId;
	}

	public void setToTime(String toTime){
		this.toTime = toTime;
	}

	public String getToTime(){
		return toTime;
	}

	public void setFromTime(String fromTime){
		this.fromTime = fromTime;
	}

	public String getFromTime(){
		return fromTime;
	}

	public void setSlotsLeft(Object slotsLeft){
		this.slotsLeft = slotsLeft;
	}

	public Object getSlotsLeft(){
		return slotsLeft;
	}

	/**
	 * The labels use the JSON key spellings. Every value is wrapped in quotes, so a null field
	 * prints as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"BranchResponse{" + 
			"date = '" + date + '\'' + 
			",price = '" + price + '\'' + 
			",max_bookings = '" + maxBookings + '\'' + 
			",min_hours_to_cancel = '" + minHoursToCancel + '\'' + 
			",vat = '" + vat + '\'' + 
			",session_id = '" + sessionId + '\'' + 
			",any_time = '" + anyTime + '\'' + 
			",currency = '" + currency + '\'' + 
			",service_provider_branch_id = '" + serviceProviderBranchId + '\'' + 
			",to_time = '" + toTime + '\'' + 
			",from_time = '" + fromTime + '\'' + 
			",slots_left = '" + slotsLeft + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		// Returning 0 means no file descriptors or other special objects are written into the
		// parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the contract that the Parcel constructor reads back, so any new
		// field goes at the same position on both sides.
		dest.writeString(date);
		dest.writeString(price);
		dest.writeString(priceWithVat);
		dest.writeString(minHoursToCancel);
		dest.writeDouble(vat);
		dest.writeInt(sessionId);
		dest.writeInt(anyTime);
		dest.writeString(currency);
		dest.writeInt(serviceProviderBranchId);
		dest.writeString(toTime);
		dest.writeString(fromTime);
		dest.writeValue(maxBookings);
		dest.writeValue(slotsLeft);
	}
}
