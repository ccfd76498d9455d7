/*
 * Plain container of public user fields with no methods; each field defaults to null, or to zero
 * for type.
 */
package com.base.movie.net.bean;

public class UMUserInfo {
public String unionid;
public String access_token;
public String iconurl;
public String gender;
public int type;
public String openid;
public String uid;
public String name;
public String access_secret;
}
