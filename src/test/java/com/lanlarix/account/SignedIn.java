package com.lanlarix.account;

import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.stubserver.StubServer;


import org.robolectric.RuntimeEnvironment;

/**
 * Leaves the preferences as a sign-in does for a seed user of the stand-in server, with its first
 * store (5922) current; installs Picasso's provider as the system does.
 */
final class SignedIn {

    private SignedIn() {
    }

    static StubServer as(String phone) {
        StubServer server = AppTestSupport.server();
        Gson gson = new Gson();
        UenPreferences prefs = new UenPreferences(RuntimeEnvironment.getApplication());
        prefs.setUserData(gson.fromJson(gson.toJson(server.user(phone)), UserModel.class));
        prefs.setPhoneNumber(phone);
        prefs.setCurrentBusiness(gson.fromJson(gson.toJson(server.stores().get(0)), LocationModel.class));
        return server;
    }
}
