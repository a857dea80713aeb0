/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.socialize.sso;

/**
 * The share apps can't be reached here, so a handler only lets the code that adds it run.
 */
public class UMSsoHandler {

	public void addToSocialSDK() {
	}
}
