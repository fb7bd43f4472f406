/*
 * Carries version_id and download_url as Strings; a numeric version arrives as text, so 7 becomes
 * "7" and comparing versions needs parsing first.
 */
package com.talririx.merchant.bean;

import com.talririx.merchant.base.BaseBean;

/**
 * Update check answer: the latest version and where to download it.
 */
public class UpdateBean extends BaseBean {
	private String version_id;
	private String download_url;

	public UpdateBean(String actionCode) {
		super(actionCode);
	}

	public String getVersion_id() {
		return version_id;
	}

	public void setVersion_id(String version_id) {
		this.version_id = version_id;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}
}
