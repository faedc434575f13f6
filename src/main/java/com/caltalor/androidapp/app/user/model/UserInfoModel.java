package com.caltalor.androidapp.app.user.model;

/**
 * The data of api/user/info; no member is read yet.
 */
public class UserInfoModel {
}
