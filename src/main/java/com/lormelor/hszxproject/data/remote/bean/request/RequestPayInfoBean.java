/*
 * Holds a payType integer with redEnvelope and actualPaid kept as strings, each reached through a
 * plain getter and setter pair with no checks.
 */
package com.lormelor.hszxproject.data.remote.bean.request;

public class RequestPayInfoBean {



	/**

	 * payType : 1

	 * redEnvelope : redEnvelope

	 * actualPaid : actualPaid

	 */



	private int payType;

	/**
	 * Both amounts are strings here, so any parsing or number formatting happens outside this
	 * class.
	 */
	private String redEnvelope;

	private String actualPaid;



	public int getPayType() {

		return payType;

	}



	public void setPayType(int payType) {

		this.payType = payType;

	}



	public String getRedEnvelope() {

		return redEnvelope;

	}



	public void setRedEnvelope(String redEnvelope) {

		this.redEnvelope = redEnvelope;

	}



	public String getActualPaid() {

		return actualPaid;

	}



	public void setActualPaid(String actualPaid) {

		this.actualPaid = actualPaid;

	}

}
