package app.common;

import java.util.List;

/**
 * Process-wide user session held in static fields; each getter returns null until its setter has
 * run.
 */
public class AppConfig {

	public static String userName;				//用户昵称
	public static String userId;				//用户ID
	public static String userToken;			//用户Token
	public static String userEmail;			//用户邮箱
	public static String userPassword;			//用户密码
	public static String userPhone;			//用户手机
	/**
	 * Null until setUserIds is called, so callers must check before iterating.
	 */
	public static List<String> userIds = null;

	//用户昵称
	public static String getUserName() {
		return userName;
	}

	//用户ID
	public static String getUserId() {
		return userId;
	}

	//用户Token
	public static String getUserToken() {
		return userToken;
	}

	//用户邮箱
	public static String getUserEmail() {
		return userEmail;
	}

	//用户手机
	public static String getUserPhone() {
		return userPhone;
	}

	//用户密码
	public static String getUserPassword() {
		return userPassword;
	}

	public static List<String> getUserIds() {
		return userIds;
	}


	public static void setUserName(String name) {
		userName = name;
	}

	public static void setUserId(String id) {
		userId = id;
	}

	public static void setUserToken(String token) {
		userToken = token;
	}

	public static void setUserEmail(String email) {
		userEmail = email;
	}

	public static void setUserPassword(String password) {
		userPassword = password;
	}

	public static void setUserPhone(String phone) {
		userPhone = phone;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to it show through getUserIds.
	 */
	public static void setUserIds(List<String> ids) {
		userIds = ids;
	}

}
