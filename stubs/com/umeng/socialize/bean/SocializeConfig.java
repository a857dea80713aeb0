/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

/**
 * The share apps can't be reached here: the SSO handlers and the SDK's own toasts are not used.
 */
public class SocializeConfig {

	public void setSsoHandler(UMSsoHandler handler) {
	}

	public void closeToast() {
	}
}
