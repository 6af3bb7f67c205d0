/*
 * Stand-in for the Gameball SDK (com.gameball.gameball), written for this build from the app's
 * callers; the SDK is not served by any registry reachable here and its rewards service is not
 * reachable either. GameballApp records what the app hands it: the language, the keys given to
 * init, the player whose profile was asked for, and the events sent. sendEvent answers through
 * the callback: an error before init, otherwise success once the event is recorded.
 */
package com.gameball.gameball;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.gameball.gameball.model.request.Event;
import com.gameball.gameball.network.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GameballApp {
    private static final String TAG = "GameballApp";
    private static GameballApp instance;

    private String language;
    private String apiKey;
    private String platform;
    private String shop;
    private String profilePlayerId;
    private final List<Event> events = new ArrayList<>();

    private GameballApp() {
    }

    public static synchronized GameballApp getInstance(Context context) {
        if (instance == null) {
            instance = new GameballApp();
        }
        return instance;
    }

    public void changeLanguage(String language) {
        this.language = language;
    }

    public void init(String apiKey, String language, String platform, String shop) {
        this.apiKey = apiKey;
        this.language = language;
        this.platform = platform;
        this.shop = shop;
    }

    public void showProfile(Activity activity, String playerUniqueId, String openDetail, boolean hideNavigation) {
        profilePlayerId = playerUniqueId;
        Log.d(TAG, "profile of player " + playerUniqueId + " asked for; the rewards service is not reachable here");
    }

    public void sendEvent(Event event, Callback<Boolean> callback) {
        if (apiKey == null) {
            if (callback != null) callback.onError(new IllegalStateException("GameballApp.init was not called"));
            return;
        }
        synchronized (events) {
            events.add(event);
        }
        if (callback != null) callback.onSuccess(true);
    }

    public String getLanguage() {
        return language;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getPlatform() {
        return platform;
    }

    public String getShop() {
        return shop;
    }

    public String getProfilePlayerId() {
        return profilePlayerId;
    }

    public List<Event> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
