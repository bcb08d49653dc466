/*
 * Pulls the UserModel out of a login or profile response, returning null when the response or its
 * rows are null. The ProfileResponse overload takes the first element of its rows list, while the
 * LoginResponse rows value is returned directly.
 */
package com.lanlarix.helper;

import com.lanlarix.model.UserModel;
import com.lanlarix.model.response.LoginResponse;
import com.lanlarix.model.response.ProfileResponse;

public class UenPreferenceUtil {
    public static UserModel getUserModelFromLoginResponse(LoginResponse response) {
        if (response != null && response.getRows() != null) {
            return response.getRows();
        }
        return null;
    }
    public static UserModel getUserModelFromLoginResponse(ProfileResponse response) {
        if (response != null && response.getRows() != null) {
            return response.getRows().get(0);
        }
        return null;
    }
}
