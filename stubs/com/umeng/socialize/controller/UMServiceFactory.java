/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

import java.util.HashMap;

public class UMServiceFactory {

	private static final HashMap<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

	/**
	 * One service per descriptor.
	 */
	public static synchronized UMSocialService getUMSocialService(String descriptor, RequestType type) {
		UMSocialService service = SERVICES.get(descriptor);
		if (service == null) {
			service = new UMSocialService();
			SERVICES.put(descriptor, service);
		}
		return service;
	}
}
