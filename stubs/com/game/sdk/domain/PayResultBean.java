// Stand-in for the game SDK's order handed to pay plug-ins.
package com.game.sdk.domain;

public class PayResultBean {

	private String order_id;
	private String token;

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
