/*
 * Handles account replies in two steps with itself as callback for both: a login reply carrying
 * data.token stores the token and requests the user info, and that second reply, lacking a token,
 * is stored as the user.
 */
package utils;

import android.util.Log;

import bean.UserInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import prefs.Prefs;

/** Login with the device's mark code: a token from the login is stored and used to fetch and store the user. */
public class LoginCallback implements AccountRequest.Callback {

    public final String mark;

    public LoginCallback(String mark) {
        this.mark = mark;
    }

    @Override
    public void onSuccess(String body) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        // A code other than 1 is only logged; nothing is stored.
        if (json.get("code").getAsInt() != 1) {
            Log.d("LoginCallback", mark + ": " + body);
        } else if (json.getAsJsonObject("data").has("token")) {
            String token = json.getAsJsonObject("data").get("token").getAsString();
            Prefs.put("user_token", token);
            new AccountRequest().getUserInfo(token, this);
        } else {
            // The whole reply, not just data, is mapped to UserInfo.
            AccountManager.setUser(new Gson().fromJson(json, UserInfo.class));
        }
    }

    @Override
    public void onError(String message) {
        Log.d("LoginCallback", mark + ": " + message);
    }
}
