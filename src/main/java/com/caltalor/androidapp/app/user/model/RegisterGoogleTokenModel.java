package com.caltalor.androidapp.app.user.model;

import app.net.rx.ApiResponse;

/**
 * The answer of Api.registerToken, which nothing calls; no member is read.
 */
public class RegisterGoogleTokenModel extends ApiResponse<Object> {
}
