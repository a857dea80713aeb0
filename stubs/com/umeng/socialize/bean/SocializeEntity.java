/* Stand-in for the Umeng SDK, which no registry serves and whose servers can't be reached here. */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
