/*
 * Stand-in for the Gameball SDK (com.gameball.gameball), written for this build from the app's
 * callers; the SDK is not served by any registry reachable here. One player event: who, what, and
 * its metadata, made with Event.Builder.
 */
package com.gameball.gameball.model.request;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {
    private final String uniquePlayerId;
    private final String eventName;
    private final String email;
    private final String mobile;
    private final Map<String, Object> metaData;

    private Event(Builder builder) {
        uniquePlayerId = builder.uniquePlayerId;
        eventName = builder.eventName;
        email = builder.email;
        mobile = builder.mobile;
        metaData = Collections.unmodifiableMap(new LinkedHashMap<>(builder.metaData));
    }

    public String getUniquePlayerId() {
        return uniquePlayerId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public Map<String, Object> getMetaData() {
        return metaData;
    }

    public static final class Builder {
        private String uniquePlayerId;
        private String eventName;
        private String email;
        private String mobile;
        private final Map<String, Object> metaData = new LinkedHashMap<>();

        public Builder addUniquePlayerId(String uniquePlayerId) {
            this.uniquePlayerId = uniquePlayerId;
            return this;
        }

        public Builder addEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder addEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder addMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder addEventMetaData(String key, Object value) {
            metaData.put(key, value);
            return this;
        }

        public Event build() {
            return new Event(this);
        }
    }
}
