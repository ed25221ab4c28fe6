/*
 * Data holder for customer service contacts: an Easemob service account, a list of QQ service
 * numbers and a service phone number. The getter returns the stored list object itself, so changes
 * made through it change this object.
 */
package com.milatec.baihuisc.model;

import java.util.List;

public class MineConfig {

	    private String easemob_kefu;
	    private List<String> qq_kefu;
	    private String phone_kefu;

	    public String getEasemob_kefu() {
	        return easemob_kefu;
	    }

	    public void setEasemob_kefu(String easemob_kefu) {
	        this.easemob_kefu = easemob_kefu;
	    }

	    public List<String> getQq_kefu() {
	        return qq_kefu;
	    }

	    public void setQq_kefu(List<String> qq_kefu) {
	        this.qq_kefu = qq_kefu;
	    }

	    public String getPhone_kefu() {
	        return phone_kefu;
	    }

	    public void setPhone_kefu(String phone_kefu) {
	        this.phone_kefu = phone_kefu;
	    }
}
