// Part of the stand-in backend for local runs and tests (not the real server).
// Sign-in by one-time code (with the one-device rule), registration, profile and preferences,
// account deletion, cities and the notification centre.
package com.brilatro.stubs.backend;

import static com.brilatro.stubs.backend.Http.Access.GUEST;
import static com.brilatro.stubs.backend.Http.Access.PUBLIC;
import static com.brilatro.stubs.backend.Http.Access.USER;
import static com.brilatro.stubs.backend.Http.error;
import static com.brilatro.stubs.backend.Http.invalid;
import static com.brilatro.stubs.backend.Json.obj;
import static com.brilatro.stubs.backend.Json.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountRoutes {
    /** The warning's last sign-in time, in UTC as the app parses it. */
    private static final DateTimeFormatter SIGNED_IN_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");
    private final State st;
    private final Views v;

    AccountRoutes(State st, Views v) {
        this.st = st;
        this.v = v;
    }

    void register(Http.Router r) {
        r.post("v2/user/auth/otp/send", GUEST, this::sendOtp);
        r.post("v2/user/auth/otp/verify", GUEST, this::verifyOtp);
        r.post("validate-email", PUBLIC, this::validateEmail);
        r.put("user-profile/preferences", USER, this::register);
        r.get("v2/user/auth/me", USER, q -> ok("OK", v.profile(q.user(), q.token)));
        r.get("v2/user/auth/logout", USER, this::logout);
        r.get("delete-account-reasons", PUBLIC, q -> Json.map(st.seed.deleteReasons, d -> obj("id", d.id, "reason", d.reason)));
        r.post("remove-account", USER, this::removeAccount);
        r.post("v2/user/profile/preferences", USER, this::preferences);
        r.post("user-profile/update-icon", USER, this::uploadIcon);
        r.put("user-profile/update-icon", USER, this::putIcon);
        r.post("user-profile/resend-validation-email", USER, this::resendValidation);
        r.get("cities/all", PUBLIC, this::cities);
        r.get("cities/by-location", PUBLIC, this::cityByLocation);
        r.get("v2/user/notifications", USER, this::notifications);
        r.post("device-tokens/store-v2", PUBLIC, this::storePushToken);
        r.get("v2/user/notifications/{notification}", USER, this::notification);
    }

    private Object storePushToken(Http.Req q) {
        String device = q.b("device_uid"), token = q.b("device_token");
        if (device == null) throw invalid("device_uid", "The device uid is required.");
        if (token == null) throw invalid("device_token", "The device token is required.");
        st.pushTokens.put(device, token);
        return ok("Device token stored.", null);
    }

    // ---------------------------------------------------------------- sign-in

    private String phoneOf(Http.Req q) {
        String raw = q.b("phone_number");
        if (raw == null) raw = q.b("phone");
        if (raw == null) raw = q.b("mobile");
        if (raw == null) raw = q.b("mobile_number");
        if (raw == null) throw invalid("phone_number", "The phone number is required.");
        String p = State.normalizePhone(raw);
        if (!p.matches("5[0-9]{8}")) throw invalid("phone_number", "The phone number is invalid.");
        return p;
    }

    private Object sendOtp(Http.Req q) {
        State.Otp o = st.issueOtp(phoneOf(q));
        return ok("A verification code was sent to +966" + o.phone + ".", obj("signature", o.signature));
    }

    private Object verifyOtp(Http.Req q) {
        String phone = phoneOf(q);
        String code = q.b("otp");
        if (code == null) throw invalid("otp", "The verification code is required.");
        State.Otp o = st.otps.get(phone);
        Seed.Otp rule = st.seed.otp;
        if (o == null || o.createdAt.plusMinutes(rule.validMinutes).isBefore(st.now())) {
            st.otps.remove(phone);
            throw invalid("otp", "The verification code has expired. Please request a new one.");
        }
        if (!o.code.equals(code)) {
            if (++o.attempts >= rule.maxAttempts) st.otps.remove(phone);
            throw invalid("otp", "The verification code is incorrect.");
        }
        State.User u = st.userByPhone(phone);
        boolean isNew = u == null;
        if (isNew) u = st.createUser(phone);
        String deviceId = q.b("device_id") != null ? q.b("device_id") : q.header("X-Device-Id");
        if (deviceId == null) deviceId = "unknown";
        String info = q.b("device_info") != null ? q.b("device_info") : q.header("User-Agent");
        oneDeviceRule(q, u, deviceId, o);
        st.otps.remove(phone);
        State.Session s = st.openSession(u, deviceId);
        recordDevice(u, deviceId, info);
        return ok(isNew ? "Welcome! Please complete your profile." : "Signed in.", v.profile(u, s.token));
    }

    /**
     * One account, one device: signing in on a device other than the one with a live session
     * answers 449 (a warning the app can retry with sign_out_other_devices=true, or by verifying the
     * same code again: the app's "sign out the other device" sends nothing else). Past the allowed
     * number of switches in the interval it answers 400. Both bodies carry the OneDeviceResponse
     * fields at the top level, next to success and message.
     */
    private void oneDeviceRule(Http.Req q, State.User u, String deviceId, State.Otp o) {
        Set<String> others = new LinkedHashSet<>();
        for (State.Session s : st.sessions.values()) {
            if (s.userId == u.id && !s.deviceId.equals(deviceId) && s.expiresAt.isAfter(st.now())) others.add(s.deviceId);
        }
        if (others.isEmpty()) return;
        Seed.DevicePolicy policy = st.seed.devicePolicy;
        LocalDateTime since = st.now().minusDays(policy.intervalDays);
        List<LocalDateTime> recent = new ArrayList<>();
        for (LocalDateTime t : u.deviceSwitches) if (t.isAfter(since)) recent.add(t);
        int left = policy.maxSwitches - recent.size();
        boolean force = q.bBool("sign_out_other_devices") || q.bBool("logout_other_devices") || q.bBool("force") || o.warned;
        if (left <= 0) {
            long days = Math.max(1, Duration.between(st.now(), recent.get(0).plusDays(policy.intervalDays)).toDays() + 1);
            throw new Http.ApiError(400, deviceBody(u, "device_switch_limit_reached",
                    "You have switched devices too often. You can sign in on a new device in " + days + " days.",
                    String.valueOf(days)));
        }
        if (!force) {
            o.warned = true;
            throw new Http.ApiError(449, deviceBody(u, "switch_device_warning",
                    "Your account is signed in on another device. Signing in here signs it out there.",
                    String.valueOf(left)));
        }
        u.deviceSwitches.add(st.now());
        st.closeSessions(u.id, "");
    }

    private JsonObject deviceBody(State.User u, String key, String message, String left) {
        State.Device last = u.devices.isEmpty() ? null : u.devices.get(u.devices.size() - 1);
        return obj("success", false, "message", message, "error_key", key,
                "interval", String.valueOf(st.seed.devicePolicy.intervalDays), "left", left,
                "last_device_info", last == null ? null : last.info,
                "last_sign_in_at", last == null ? null : last.lastSignInAt.atZone(st.zone).withZoneSameInstant(ZoneOffset.UTC).format(SIGNED_IN_AT),
                "devices_history", Json.map(u.devices, d -> obj("id", String.valueOf(d.id), "device_id", d.deviceId,
                        "last_sign_in_at", Views.dt(d.lastSignInAt), "last_device_info", d.info)));
    }

    private void recordDevice(State.User u, String deviceId, String info) {
        State.Device d = u.devices.stream().filter(x -> x.deviceId.equals(deviceId)).findFirst().orElse(null);
        if (d == null) {
            d = new State.Device();
            d.id = st.newId();
            d.deviceId = deviceId;
        } else {
            u.devices.remove(d);
        }
        d.info = info;
        d.lastSignInAt = st.now();
        u.devices.add(d);
    }

    private Object logout(Http.Req q) {
        st.sessions.remove(q.token);
        return obj("success", true, "message", "Signed out.");
    }

    // ---------------------------------------------------------------- profile

    private void checkEmail(State.User self, String email) {
        if (!EMAIL.matcher(email).matches()) throw invalid("email", "The email must be a valid email address.");
        for (State.User u : st.users.values()) {
            if (!u.deleted && u != self && email.equalsIgnoreCase(u.email)) throw invalid("email", "The email has already been taken.");
        }
    }

    private Object validateEmail(Http.Req q) {
        String email = q.b("email");
        if (email == null) throw invalid("email", "The email is required.");
        boolean valid = EMAIL.matcher(email).matches();
        String message = valid ? "The email can be used." : "The email must be a valid email address.";
        for (State.User u : st.users.values()) {
            if (valid && !u.deleted && u != q.user && email.equalsIgnoreCase(u.email)) throw invalid("email", "The email has already been taken.");
        }
        return obj("valid", valid, "message", message);
    }

    private Integer activityType(Http.Req q, String key) {
        Integer id = q.bInt(key);
        if (id != null && st.seed.activityTypes.stream().noneMatch(t -> t.id == id)) throw invalid(key, "The selected " + key + " is invalid.");
        return id;
    }

    private Integer cityId(Http.Req q) {
        Integer id = q.bInt("city_id");
        if (id != null && !st.seed.cityById.containsKey(id)) throw invalid("city_id", "The selected city is invalid.");
        return id;
    }

    /** Validates, then applies the fields both profile endpoints take: names, email, city, activity type. */
    private void applyProfile(Http.Req q, State.User u, Runnable moreChecks) {
        String email = q.b("email");
        if (email != null && !email.equalsIgnoreCase(u.email)) checkEmail(u, email);
        Integer city = cityId(q);
        Integer activity = activityType(q, "activity_type_id");
        moreChecks.run();
        if (q.b("first_name") != null) u.firstName = q.b("first_name");
        if (q.b("last_name") != null) u.lastName = q.b("last_name");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            u.email = email;
            u.emailValidated = false;
        }
        if (city != null) u.cityId = city;
        if (activity != null) u.activityTypeId = activity;
    }

    /** PUT user-profile/preferences: registration of a new user (and the older profile edit). */
    private Object register(Http.Req q) {
        State.User u = q.user();
        String dob = q.b("date_of_birth");
        applyProfile(q, u, () -> {
            if (q.b("first_name") == null && !u.registered()) throw invalid("first_name", "The first name is required.");
            if (dob == null) return;
            try {
                if (LocalDate.parse(dob).isAfter(st.today().minusYears(13))) throw invalid("date_of_birth", "You must be at least 13 years old.");
            } catch (DateTimeParseException e) {
                throw invalid("date_of_birth", "The date of birth must be a date like 1995-04-30.");
            }
        });
        if (dob != null) u.dateOfBirth = dob;
        Integer lang = q.bInt("interface_type_id");
        if (lang != null) u.locale = lang == 1 ? "ar" : "en";
        return v.oldProfile(u);
    }

    /** POST v2/user/profile/preferences: city, activity type, names, email, national id, notification setting. */
    private Object preferences(Http.Req q) {
        State.User u = q.user();
        String nid = q.b("national_id");
        applyProfile(q, u, () -> {
            String phone = q.b("phone_number");
            if (phone != null && !u.phone.equals(State.normalizePhone(phone))) {
                throw invalid("phone_number", "The phone number can only be changed by signing in with the new number.");
            }
            if (nid != null && !nid.matches("[12][0-9]{9}")) throw invalid("national_id", "The national id must be 10 digits.");
        });
        if (nid != null) u.nationalId = nid;
        JsonElement settings = q.body.get("settings");
        if (settings != null && settings.isJsonObject()) {
            String notify = Json.str(settings.getAsJsonObject(), "app_notify");
            if (notify != null) u.appNotify = notify.equals("1") || notify.equalsIgnoreCase("true");
        }
        return ok("Your preferences were saved.", v.profile(u, q.token));
    }

    private Object removeAccount(Http.Req q) {
        State.User u = q.user();
        Integer reason = q.bInt("delete_reason_id");
        String other = q.b("other_delete_reason");
        if (reason == null && other == null) throw invalid("delete_reason_id", "Please tell us why you are leaving.");
        if (reason != null && st.seed.deleteReasons.stream().noneMatch(d -> d.id == reason)) {
            throw invalid("delete_reason_id", "The selected reason is invalid.");
        }
        u.deleted = true;
        u.deleteReasonId = reason;
        st.closeSessions(u.id, "");
        return obj("success", true, "message", "Your account was deleted.");
    }

    private Object uploadIcon(Http.Req q) {
        String part = new String(q.raw, StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
        if (!m.find() || q.raw.length < 64) throw invalid("profilePicture", "The profile picture is required.");
        return setIcon(q.user(), m.group(1));
    }

    private Object putIcon(Http.Req q) {
        String data = q.b("profilePicture");
        if (data == null || !data.replaceAll("^data:[^,]*,", "").matches("[A-Za-z0-9+/=\\s]{16,}")) {
            throw invalid("profilePicture", "The profile picture must be a base64 image.");
        }
        JsonObject o = setIcon(q.user(), "photo.jpg");
        o.addProperty("status", "success");
        return o;
    }

    private JsonObject setIcon(State.User u, String original) {
        String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase() : ".jpg";
        u.iconFilename = "user-" + u.id + "-" + st.randomToken(4) + ext;
        u.iconUrl = "https://cdn.example/users/" + u.id + "/" + u.iconFilename;
        return obj("id", u.id, "filename", u.iconFilename, "icon_url", u.iconUrl);
    }

    private Object resendValidation(Http.Req q) {
        State.User u = q.user();
        if (u.email == null) throw invalid("email", "Add an email address first.");
        if (u.emailValidated) throw invalid("email", "The email is already validated.");
        return obj("success", true, "message", "A validation email was sent to " + u.email + ".");
    }

    // ---------------------------------------------------------------- cities

    private Object cities(Http.Req q) {
        boolean live = q.qFlag("only_live");
        boolean boundaries = q.qFlag("load-city-boundaries");
        List<JsonObject> out = new ArrayList<>();
        for (Seed.City c : st.seed.cities) if (!live || c.isLive) out.add(v.city(c, q.arabic(), boundaries));
        return out;
    }

    private Object cityByLocation(Http.Req q) {
        Double lat = q.qDbl("location[lat]");
        Double lng = q.qDbl("location[lng]");
        if (lat == null || lng == null) throw invalid("location", "The location is required.");
        Seed.City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Seed.City c : st.seed.cities) {
            if (Math.abs(lat - c.lat) <= c.halfSize && Math.abs(lng - c.lng) <= c.halfSize) return v.city(c, q.arabic(), true);
            double d = State.distanceMeters(lat, lng, c.lat, c.lng);
            if (c.isLive && d < bestDistance) {
                best = c;
                bestDistance = d;
            }
        }
        if (best == null || bestDistance > 100_000) throw error(404, "We are not in your city yet.");
        return v.city(best, q.arabic(), true);
    }

    // ---------------------------------------------------------------- notifications

    private JsonObject notification(State.Notification n, boolean ar) {
        JsonObject category = null;
        if ("category".equals(n.type) && n.typeId != null) {
            Seed.Category c = st.seed.categoryById.get(Integer.parseInt(n.typeId));
            if (c != null) category = obj("id", String.valueOf(c.id), "ar_name", c.arName, "en_name", c.enName, "image", c.image);
        }
        JsonObject trial = "free_trial".equals(n.type) ? obj("credit_amount", st.seed.freeTrial.creditAmount,
                "duration_in_days", st.seed.freeTrial.durationInDays) : null;
        return obj("id", n.id, "title", n.title, "body", n.body, "since", since(n.createdAt),
                "created_at", Views.dt(n.createdAt), "read_at", Views.dt(n.readAt),
                "custom_data", obj("type", n.type, "type_id", n.typeId, "url", n.url,
                        "category", category == null ? null : category.toString(), "free_trial", trial));
    }

    private String since(LocalDateTime t) {
        long s = Math.max(0, Duration.between(t, st.now()).getSeconds());
        if (s < 60) return "just now";
        if (s < 3600) return s / 60 + " minutes ago";
        if (s < 86400) return s / 3600 + " hours ago";
        return s / 86400 + " days ago";
    }

    private Object notifications(Http.Req q) {
        List<JsonObject> all = new ArrayList<>();
        for (State.Notification n : st.notificationsOf(q.user())) all.add(notification(n, q.arabic()));
        return v.paginate(all, q.qInt("page", 1), q.qInt("per_page", 10), "v2/user/notifications");
    }

    private Object notification(Http.Req q) {
        State.Notification n = st.notifications.get(q.path("notification"));
        if (n == null || n.userId != q.user().id) throw error(404, "Notification not found.");
        if (n.readAt == null) n.readAt = st.now();
        return ok("OK", notification(n, q.arabic()));
    }
}
