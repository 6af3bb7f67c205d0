// Part of the stand-in backend for local runs and tests (not the real server).
// Builds the JSON shapes of the app's model classes (their @SerializedName names) from the state.
// Where several app models read the same entity with different names, the shape carries the
// union of their fields.
package com.brilatro.stubs.backend;

import static com.brilatro.stubs.backend.Json.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class Views {
    private final State st;
    private final Seed seed;
    private final String baseUrl;

    Views(State st, String baseUrl) {
        this.st = st;
        this.seed = st.seed;
        this.baseUrl = baseUrl;
    }

    /** Who is asking and from where: the user (or null), the language and the location query. */
    record Ctx(State.User user, boolean ar, Double lat, Double lng) {
        static Ctx of(Http.Req r) {
            return new Ctx(r.user, r.arabic(), r.qDbl("location[lat]"), r.qDbl("location[lng]"));
        }
    }

    static String dt(LocalDateTime t) {
        return t == null ? null : t.format(State.DATE_TIME);
    }

    // ---------------------------------------------------------------- small shapes

    /** Every image-size key the app's image models read, all pointing at one placeholder URL. */
    static JsonObject imageSet(String url) {
        return obj("original", url, "lowres", url, "1x", url, "2x", url, "3x", url, "1x-web", url, "2x-web", url,
                "3x-web", url, "web-icon-1x", url, "web-icon-2x", url, "web-icon-3x", url);
    }

    static double r6(double d) {
        return Math.round(d * 1e6) / 1e6;
    }

    static JsonObject location(double lat, double lng) {
        return obj("type", "Point", "coordinates", List.of(lng, lat));
    }

    JsonObject city(Seed.City c, boolean ar, boolean withBoundaries) {
        JsonObject boundaries = null;
        if (withBoundaries) {
            double h = c.halfSize, w = r6(c.lng - h), e = r6(c.lng + h), s = r6(c.lat - h), n = r6(c.lat + h);
            boundaries = obj("type", "Polygon", "coordinates",
                    List.of(List.of(List.of(w, s), List.of(e, s), List.of(e, n), List.of(w, n), List.of(w, s))));
        }
        return obj("id", c.id, "name", ar ? c.arName : c.enName, "en_name", c.enName, "ar_name", c.arName,
                "country_id", c.countryId, "boundaries", boundaries,
                "areas", Json.map(c.areas, a -> obj("id", a.id, "name", a.name, "city_id", c.id)));
    }

    JsonObject city(int cityId, boolean ar) {
        Seed.City c = seed.cityById.get(cityId);
        return c == null ? null : city(c, ar, false);
    }

    JsonObject category(Seed.Category c, boolean ar) {
        return obj("id", c.id, "name", seed.categoryName(c, ar), "en_name", c.enName, "ar_name", c.arName,
                "image", c.image, "image_background_color", c.color, "class_type", c.classType,
                "category_type_id", c.categoryTypeId, "sort_order", seed.categories.indexOf(c) + 1, "is_active", true,
                "cover_filename", c.image.substring(c.image.lastIndexOf('/') + 1), "cover_url", imageSet(c.image));
    }

    JsonArray categories(List<Integer> ids, boolean ar) {
        JsonArray a = new JsonArray();
        for (int id : ids) a.add(category(seed.categoryById.get(id), ar));
        return a;
    }

    JsonObject gender(int id, boolean ar) {
        for (Seed.ActivityType t : seed.activityTypes) if (t.id == id) return obj("id", id, "name", ar ? t.arName : t.name);
        return obj("id", id, "name", null);
    }

    JsonArray genders(List<Integer> ids, boolean ar) {
        return Json.map(ids, id -> gender(id, ar));
    }

    static JsonObject providerInfo(Seed.Provider p) {
        return obj("id", p.id, "name", p.name, "logo", p.logo, "image", p.image);
    }

    /** The older, larger provider shape (onepass.Provider / data.home.model.Provider). */
    JsonObject legacyProvider(Seed.Provider p) {
        double rating = p.branches.stream().mapToDouble(st::avgRating).filter(x -> x > 0).average().orElse(0);
        int count = p.branches.stream().mapToInt(b -> b.reviews.size()).sum();
        return obj("id", p.id, "name", p.name, "about", p.about, "slug", p.slug, "url", p.website, "country_id", 1,
                "oficially_registered", 1, "trainer", 0, "logo", p.logo, "logo_filename", fileName(p.logo),
                "logo_url", imageSet(p.logo), "cover_filename", fileName(p.cover), "cover_url", imageSet(p.cover),
                "exterior_filename", fileName(p.cover), "exterior_url", imageSet(p.cover), "website", p.website,
                "twitter", null, "twitter_url", null, "facebook", null, "facebook_url", null, "instagram", p.instagram,
                "instagram_url", p.instagram == null ? null : "https://instagram.example/" + p.instagram,
                "youtube", null, "youtube_url", null, "whatsapp", p.whatsapp,
                "whatsapp_url", p.whatsapp == null ? null : "https://wa.me/" + p.whatsapp.replace("+", ""),
                "snapchat", null, "snapchat_url", null, "approval_status_id", 2, "commission_type_id", "1",
                "commission_value", "0", "added_by_id", 1, "location", location(p.branches.get(0).lat, p.branches.get(0).lng),
                "rating", State.fmt(Json.round2(rating)), "rating_count", count, "favorite2", false, "s_p_networks", List.of());
    }

    static String fileName(String url) {
        return url == null ? null : url.substring(url.lastIndexOf('/') + 1);
    }

    // ---------------------------------------------------------------- branches

    int todayClassesCount(Seed.Branch b) {
        LocalDateTime now = st.now();
        return (int) st.classSessions(b, now.toLocalDate()).stream().filter(s -> s.start().isAfter(now)).count();
    }

    int servicesCount(Seed.Branch b) {
        return (int) seed.services.stream().filter(s -> s.branchId == b.id).count();
    }

    Double distance(Seed.Branch b, Ctx c) {
        if (c.lat() == null || c.lng() == null) return null;
        return (double) Math.round(State.distanceMeters(c.lat(), c.lng(), b.lat, b.lng));
    }

    /** A branch in lists (home BranchResponse, SearchBranchModel, favourites, explore). */
    JsonObject branch(Seed.Branch b, Ctx c) {
        Double d = distance(b, c);
        int visits = st.visitsThisMonth(c.user(), b.id);
        // A daily gym takes one visit a day (State.checkInBlock), so its month holds as many visits as days.
        int max = b.maxMonthlyVisits != null ? b.maxMonthlyVisits : st.today().lengthOfMonth();
        return obj("id", b.id, "name", b.name, "image", b.image, "logo", b.provider.logo,
                "avg_rating", st.avgRating(b), "ratings_count", b.reviews.size(), "reviews_count", (double) b.reviews.size(),
                "location", location(b.lat, b.lng), "fixed_visit_credit", b.fixedVisitCredit,
                "today_classes_count", todayClassesCount(b), "services_count", servicesCount(b),
                "distance_in_meters", d == null ? null : State.fmt(d), "smart_entry", b.smartEntry,
                "smart_entry_code_type", b.smartEntryCodeType, "can_access", st.canAccess(c.user(), b),
                "city", city(b.cityId, c.ar()), "user_visits", visits, "max_monthly_visits", max,
                "remaining_visits", Math.max(0, max - visits),
                "provider", providerInfo(b.provider), "genders", genders(b.genders, c.ar()),
                "categories", categories(b.categoryIds, c.ar()), "is_open_now", st.isOpen(b, st.now()),
                "is_favorite", c.user() != null && c.user().favorites.contains(b.id));
    }

    /** The legacy search.model.Branch shape (branches/search, active passes). */
    JsonObject legacyBranch(Seed.Branch b, Ctx c) {
        int visits = st.visitsThisMonth(c.user(), b.id);
        Double d = distance(b, c);
        return obj("id", b.id, "service_provider_id", b.provider.id, "city_id", b.cityId, "name", b.name,
                "address", b.address, "telephone", b.telephone, "whatsapp", b.whatsapp, "location", location(b.lat, b.lng),
                "is_closed", st.isOpen(b, st.now()) ? 0 : 1, "joining_date", b.createdAt,
                "class_booking_enabled", seed.classes.stream().anyMatch(x -> x.branchId == b.id),
                "city", city(b.cityId, c.ar()), "provider", legacyProvider(b.provider), "qr_url", null,
                "thumb_filename", fileName(b.image), "thumb_url", imageSet(b.image), "three_d_view_id", null,
                "three_d_view_url", b.threeDViewUrl, "approval_status_id", 2, "branch_status", "active",
                "distance", d == null ? null : State.fmt(d),
                "pictures", Json.map(b.pictures, this::legacyPicture), "rating", State.fmt(st.avgRating(b)),
                "rating_count", b.reviews.size(), "max_monthly_visits", b.maxMonthlyVisits, "visits", visits,
                "remaining_visits", b.maxMonthlyVisits == null ? null : Math.max(0, b.maxMonthlyVisits - visits),
                "categories", categories(b.categoryIds, c.ar()), "tags", genders(b.genders, c.ar()));
    }

    /** The picture shape of the gallery pages (PictureModel). */
    JsonObject legacyPicture(Seed.Picture p) {
        return obj("id", p.id, "filename", fileName(p.url), "url", imageSet(p.url), "en_description", p.description,
                "ar_description", p.description, "description", p.description);
    }

    JsonArray workDays(Seed.Branch b) {
        JsonArray a = new JsonArray();
        LocalDateTime now = st.now();
        DayOfWeek[] order = {DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY};
        for (int i = 0; i < order.length; i++) {
            DayOfWeek d = order[i];
            boolean today = now.getDayOfWeek() == d;
            a.add(obj("id", i, "name", d.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "slots", Json.map(st.hours(b, d), s -> obj("from", s.from, "to", s.to)),
                    "is_today", today, "is_open_now", today && st.isOpen(b, now)));
        }
        return a;
    }

    JsonObject review(Seed.Review r) {
        return obj("id", r.id, "reviewer_name", r.reviewerName, "name", r.reviewerName, "rating", r.rating,
                "comment", r.comment, "comments", r.comment, "created_at", r.createdAt);
    }

    /** ProviderResponse of the home lists. */
    JsonObject providerResponse(Seed.Provider p, Ctx c) {
        List<Seed.Branch> branches = branchesOf(p, c.user() == null ? null : c.user().cityId);
        double min = p.branches.stream().mapToDouble(b -> b.fixedVisitCredit).min().orElse(0);
        List<String> cats = new ArrayList<>();
        for (Seed.Branch b : p.branches)
            for (int id : b.categoryIds) {
                String n = seed.categoryName(seed.categoryById.get(id), c.ar());
                if (!cats.contains(n)) cats.add(n);
            }
        int visits = st.checkInsAt(c.user(), p.id);
        return obj("id", p.id, "name", p.name, "logo", p.logo, "image", p.image,
                "check_ins_count", String.valueOf(st.checkInsAt(null, p.id)), "most_visited_sort", String.valueOf(visits),
                "price", Json.round2(min * seed.topUp.defaultCreditPrice),
                "user_credit_amount", c.user() == null ? null : State.fmt(c.user().credits),
                "visits_count", String.valueOf(visits), "visit_cost", State.fmt(min), "branches_count", branches.size(),
                "smart_entry", p.branches.stream().anyMatch(b -> b.smartEntry),
                "can_access", p.branches.stream().anyMatch(b -> st.canAccess(c.user(), b)), "categories", cats,
                "fixed_visit_credit", min);
    }

    List<Seed.Branch> branchesOf(Seed.Provider p, Integer cityId) {
        List<Seed.Branch> out = new ArrayList<>();
        for (Seed.Branch b : p.branches) if (cityId == null || b.cityId == cityId) out.add(b);
        return out.isEmpty() ? p.branches : out;
    }

    /** ProviderSummaryInfo of each provider in the list, placed at its first listed branch. */
    static JsonArray providerSummaries(List<Seed.Branch> branches) {
        JsonArray a = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (Seed.Branch b : branches) {
            if (seen.contains(b.provider.id)) continue;
            seen.add(b.provider.id);
            a.add(obj("id", b.provider.id, "logo", b.provider.logo, "name", b.provider.name, "location", location(b.lat, b.lng)));
        }
        return a;
    }

    /** Providers in the top-providers shape (planSwithing.data.models.Providers). */
    JsonObject topProvider(Seed.Provider p, State.User u) {
        int mine = st.checkInsAt(u, p.id);
        return obj("id", p.id, "name", p.name, "logo", p.logo, "image", p.image,
                "check_ins_count", st.checkInsAt(null, p.id), "most_visited_sort", String.valueOf(mine), "visits_count", mine);
    }

    // ---------------------------------------------------------------- classes and services

    /** A class session or service slot (BranchClassesResponse). */
    JsonObject session(State.ScheduledSlot s, State.User u) {
        State.Booking mine = st.userBooking(u, s);
        int left = st.spotsLeft(s);
        return obj("id", s.refId(), "name", s.name(), "image", s.image(), "description", s.description(),
                "staff_name", s.staff(), "type", s.kind(), "category_id", s.categoryId(), "branch_id", s.branchId(),
                "starts_at", dt(s.start()), "ends_at", dt(s.end()), "date", s.start().toLocalDate().format(State.DATE),
                "time", s.start().toLocalTime().toString() + ":00", "credit_amount", s.credits(),
                "session_duration", ChronoUnit.MINUTES.between(s.start(), s.end()), "capacity", s.capacity(),
                "available_slots", left, "is_full", left == 0, "user_already_booked", mine != null,
                "booked_class_id", mine == null ? null : mine.id);
    }

    JsonObject option(Seed.Option o, boolean withService) {
        return obj("id", o.id, "name", o.name, "credit_amount", o.credits, "duration_in_minutes", o.durationMinutes,
                "booked_service", withService ? service(o.service) : null);
    }

    JsonObject service(Seed.Service s) {
        return obj("id", s.id, "name", s.name, "description", s.description, "category_id", s.categoryId,
                "pictures", Json.map(s.pictures, p -> obj("id", p.id, "url", p.url, "description", p.description)),
                "min_credit_amount", s.options.stream().mapToDouble(o -> o.credits).min().orElse(0),
                "options", Json.map(s.options, o -> option(o, false)));
    }

    // ---------------------------------------------------------------- bookings

    JsonObject bookingBranch(Seed.Branch b, boolean ar) {
        return obj("id", b.id, "name", b.name, "image", b.image, "smart_entry", b.smartEntry,
                "smart_entry_code_type", b.smartEntryCodeType, "city", city(b.cityId, ar), "location", location(b.lat, b.lng),
                "provider", providerInfo(b.provider), "telephone", b.telephone, "whatsapp", b.whatsapp,
                "class_cancellation_policy", b.classCancellationPolicy);
    }

    static String statusText(String key) {
        return switch (key) {
            case "Added" -> "Upcoming";
            case "Visited" -> "Attended";
            case "Cancelled" -> "Cancelled";
            default -> "Missed";
        };
    }

    boolean canCheckIn(State.Booking b) {
        LocalDateTime now = st.now();
        return st.upcoming(b) && !now.isBefore(b.start.minusMinutes(60));
    }

    JsonObject bookedClass(State.Booking b, Ctx c) {
        String key = st.statusKey(b);
        long minutes = ChronoUnit.MINUTES.between(st.now(), b.start);
        return obj("id", b.id, "name", b.name, "description", b.description, "staff_name", b.staffName,
                "credit_amount", b.credits, "type", b.kind, "status", statusText(key), "status_key", key,
                "starts_at", dt(b.start), "ends_at", dt(b.end), "can_check_in", canCheckIn(b),
                "can_check_after_two_hours", st.upcoming(b) && minutes > 120, "minutes_to_start", Math.max(0, minutes),
                "branch", bookingBranch(seed.branchById.get(b.branchId), c.ar()));
    }

    /** What cancelling now would cost, by the branch's policy. */
    JsonObject cancellation(State.Booking b) {
        Seed.Branch br = seed.branchById.get(b.branchId);
        if (!st.upcoming(b) || !st.now().isBefore(b.start)) {
            return obj("can_cancel", false, "cancellation_penalty_percentage", null, "credit_amount_after_penalty", null,
                    "penalty_credit_amount", null, "error_key", "cannot_cancel", "title", "This booking can't be cancelled",
                    "message", "Only upcoming bookings that have not started can be cancelled.");
        }
        double pct = penaltyPercentage(b);
        double penalty = Json.round2(b.credits * pct / 100.0);
        return obj("can_cancel", true, "cancellation_penalty_percentage", pct, "credit_amount_after_penalty",
                Json.round2(b.credits - penalty), "penalty_credit_amount", penalty, "error_key", null,
                "title", pct > 0 ? "Late cancellation" : "Free cancellation", "message", br.classCancellationPolicy);
    }

    double penaltyPercentage(State.Booking b) {
        Seed.Branch br = seed.branchById.get(b.branchId);
        return st.now().isBefore(b.start.minusHours(br.freeCancellationHours)) ? 0 : br.lateCancellationPenaltyPercentage;
    }

    JsonObject bookedClassDetails(State.Booking b, Ctx c) {
        JsonObject o = bookedClass(b, c);
        Seed.Option opt = "service".equals(b.kind) ? seed.optionById.get(b.refId) : null;
        o.add("already_checked_in", Json.tree(b.checkedInAt != null));
        o.add("cancellation", cancellation(b));
        o.add("service_option", opt == null ? null : option(opt, true));
        o.add("class_cancellation_policy", Json.tree(seed.branchById.get(b.branchId).classCancellationPolicy));
        o.add("checked_in_at", Json.tree(dt(b.checkedInAt)));
        return o;
    }

    /** A booked service in the legacy active-pass shape (BookedServices). */
    JsonObject bookedService(State.Booking b, Ctx c) {
        Seed.Option o = seed.optionById.get(b.refId);
        String key = st.statusKey(b);
        return obj("id", b.id, "booking_id", b.id, "name", b.name, "booked_for_date", b.start.toLocalDate().format(State.DATE),
                "valid_until", dt(b.end), "expires_at", dt(b.end), "status", statusText(key), "status_key", key,
                "can_check_in_until", dt(b.end), "max_entries", 1, "used_entries", b.checkedInAt == null ? 0 : 1,
                "quantity", 1, "product_type_id", 3, "checked_in_at", dt(b.checkedInAt), "automatic_resume_date", null,
                "starts_at", dt(b.start), "ends_at", dt(b.end), "credit_amount", b.credits,
                "duration", obj("id", o.id, "title", o.name, "duration", o.durationMinutes, "duration_type", "minutes",
                        "product", obj("id", o.service.id, "name", o.service.name)),
                "branch", legacyBranch(seed.branchById.get(b.branchId), c));
    }

    // ---------------------------------------------------------------- user

    JsonObject referral(State.User u) {
        boolean canBeReferred = u.referredBy == null && !st.payments.values().stream().anyMatch(p -> p.userId == u.id && p.granted);
        return obj("code", u.referralCode, "sender_amount", State.fmt(seed.referral.senderAmount),
                "receiver_amount", State.fmt(seed.referral.receiverAmount), "can_be_referred", canBeReferred,
                "can_change", !u.referralCodeChanged);
    }

    JsonObject walletCurrency() {
        return obj("id", seed.currency.id, "name", seed.currency.name, "iso_code", seed.currency.isoCode);
    }

    String genderName(State.User u) {
        if (u.activityTypeId == null) return null;
        for (Seed.ActivityType t : seed.activityTypes) if (t.id == u.activityTypeId) return t.gender;
        return null;
    }

    LocalDateTime oldPackageEnd(State.OldPackageSub s) {
        return s.paused ? s.validUntil.plus(java.time.Duration.between(s.suspendedAt, st.now())) : s.validUntil;
    }

    /** The old package plan as the app's Campaigns model. */
    JsonObject campaign(State.User u) {
        State.OldPackageSub s = u.oldPackage;
        if (s == null) return null;
        Seed.OldPackage op = seed.oldPackageById.get(s.packageId);
        LocalDateTime end = oldPackageEnd(s);
        return obj("user_id", u.id, "image", op.image, "product_id", op.id, "product_en_name", op.name,
                "product_ar_name", op.arName, "product_app_key", null, "product_app_sub_key", null, "product_group_level", null,
                "duration_id", op.id, "duration_type_id", 1, "duration_value", op.durationInDays, "booking_id", s.bookingId,
                "booking_item_id", s.bookingItemId, "valid_until", dt(end), "gender_id", u.activityTypeId,
                "branch_network_ids", List.of(), "upaid_payment_phases", null, "unpaid_phases_count", 0,
                "payment_phases", List.of(), "next_payment_phase", null, "is_upgrade_available", false,
                "installment_enabled", 0, "is_trial", 0, "suspended_at", dt(s.suspendedAt), "is_recurring", 1,
                "is_paused", s.paused, "auto_renew", s.autoRenew, "package_id", null,
                "next_payment", s.autoRenew ? obj("plan_name", op.name, "credit_amount", 0,
                        "date", end.toLocalDate().format(State.DATE), "amount", Json.round2(op.price * st.vatFactor())) : null,
                "pause_count", s.pauseCount, "max_pause_times", op.maxPauseTimes);
    }

    JsonObject creditSub(State.User u) {
        State.CreditSub s = u.creditSub;
        if (s == null) return null;
        Seed.Plan next = s.autoRenewPackageId == null ? null : seed.planById.get(s.autoRenewPackageId);
        return obj("id", s.id, "name", s.name, "status", st.status(s), "type", s.type, "user_credit_amount", u.credits,
                "valid_until", dt(s.validUntil), "grace_period_end_date", dt(s.validUntil.plusDays(3)),
                "auto_renew", s.autoRenew, "package_id", s.autoRenewPackageId, "rollover_percentage", s.rolloverPercentage,
                "rollover_amount", st.carry(u).rollover(), "is_trial", s.trial,
                "next_payment", s.autoRenew && next != null ? obj("plan_name", next.name,
                        "credit_amount", (int) (next.creditAmount + next.creditBonus),
                        "date", s.validUntil.toLocalDate().format(State.DATE),
                        "amount", Json.round2(next.price * st.vatFactor())) : null);
    }

    /** The user as the app's UserProfile model; the token is included when given. */
    JsonObject profile(State.User u, String token) {
        JsonObject campaign = campaign(u);
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "name", u.name(), "email", u.email,
                "phone_number", "+966" + u.phone, "date_of_birth", u.dateOfBirth, "gender", genderName(u),
                "city_id", u.cityId, "city", u.cityId == null ? null : seed.cityName(u.cityId, false),
                "validated", u.emailValidated, "icon_filename", u.iconFilename, "icon_url", u.iconUrl, "locale", u.locale,
                "activity_type_id", u.activityTypeId, "wallet_amount", u.walletAmount, "wallet_currency", walletCurrency(),
                "company", null, "employee_id", null, "company_email", null, "campaign", campaign,
                "campaigns", campaign == null ? List.of() : List.of(campaign), "credit_subscription", creditSub(u),
                "mindbody_clients", List.of(), "national_id", u.nationalId, "referral", referral(u),
                "credit_amount", u.credits, "created_at", dt(u.createdAt), "access_token", token,
                "refresh_token", null, "expires_in", token == null ? null : 365 * 24 * 3600,
                "settings", obj("app_notify", u.appNotify, "has_unread_notifications", st.hasUnread(u)));
    }

    /** The user as the older OldUserProfile model (wallet_amount is an Int there). */
    JsonObject oldProfile(State.User u) {
        JsonObject campaign = campaign(u);
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "name", u.name(),
                "date_of_birth", u.dateOfBirth, "email", u.email, "city_id", u.cityId, "phone_number", "+966" + u.phone,
                "created_at", dt(u.createdAt), "validated", u.emailValidated, "icon_filename", u.iconFilename,
                "locale", u.locale, "activity_type_id", u.activityTypeId, "wallet_amount", (int) Math.floor(u.walletAmount),
                "wallet_currency", walletCurrency(), "employee_id", null, "employed_company", null,
                "campaigns", campaign == null ? List.of() : List.of(campaign), "mindbody_clients", List.of(),
                "national_id", u.nationalId, "company_email", null, "referral", referral(u), "gender", genderName(u),
                "credit_amount", u.credits);
    }

    // ---------------------------------------------------------------- plans and payments

    JsonArray gateways(double finalAmount) {
        return Json.map(seed.paymentGateways, g -> obj("id", g.id, "name", g.name, "image", g.image,
                "installment_enabled", g.installmentEnabled, "payment_phases_count", g.paymentPhasesCount,
                "payment_phase_amount", g.paymentPhasesCount == null ? null : Json.round2(finalAmount / g.paymentPhasesCount)));
    }

    List<Seed.Provider> topProviders(State.User u, int limit) {
        List<Seed.Provider> ps = new ArrayList<>(seed.providers);
        ps.sort((a, b) -> {
            int c = Integer.compare(st.checkInsAt(u, b.id), st.checkInsAt(u, a.id));
            if (c != 0) return c;
            return Integer.compare(b.branches.stream().mapToInt(x -> x.popularity).max().orElse(0),
                    a.branches.stream().mapToInt(x -> x.popularity).max().orElse(0));
        });
        return ps.subList(0, Math.min(limit, ps.size()));
    }

    /** A credit plan (PlanModel). */
    JsonObject plan(Seed.Plan p, State.User u) {
        State.CreditSub s = u == null ? null : u.creditSub;
        boolean current = s != null && s.packageId != null && s.packageId == p.id && !"expired".equals(st.status(s));
        return obj("id", p.id, "name", p.name, "image", p.image, "credit_amount", p.creditAmount,
                "rollover_percentage", p.rolloverPercentage, "credit_bonus", p.creditBonus, "duration_in_days", p.durationInDays,
                "price", p.price, "old_price", p.oldPrice, "is_suggested", p.isSuggested, "is_current_subscription", current,
                "current_subscription", current ? obj("id", s.id, "status", st.status(s), "valid_until", dt(s.validUntil),
                        "grace_period_end_date", dt(s.validUntil.plusDays(3)), "auto_renew", s.autoRenew) : null,
                "payment_gateways", gateways(p.price * st.vatFactor()), "expected_visits_count", p.expectedVisitsCount,
                "top_providers", Json.map(topProviders(u, 5), x -> topProvider(x, u)), "name_color", p.nameColor,
                "background_color", p.backgroundColor, "number_visits_text_color", p.numberVisitsTextColor,
                "number_visits_background_color", p.numberVisitsBackgroundColor);
    }

    JsonObject freeTrialPlan() {
        Seed.FreeTrial t = seed.freeTrial;
        return obj("id", 0, "name", t.name, "image", t.image, "credit_amount", t.creditAmount, "rollover_percentage", 0.0,
                "credit_bonus", 0.0, "duration_in_days", t.durationInDays, "price", 0.0, "old_price", null,
                "is_suggested", false, "is_current_subscription", false, "current_subscription", null,
                "payment_gateways", List.of(), "expected_visits_count", (int) (t.creditAmount / 6), "top_providers", List.of(),
                "name_color", null, "background_color", null, "number_visits_text_color", null,
                "number_visits_background_color", null);
    }

    JsonObject paymentStatus(State.Payment p) {
        return obj("id", String.valueOf(p.id), "amount", p.amount, "amount_without_vat", p.amountWithoutVat,
                "final_amount", p.finalAmount, "payment_transaction", obj("id", p.id, "status", p.status,
                        "payment_url", p.paymentUrl, "amount", p.finalAmount));
    }

    static JsonObject card(State.Card c) {
        return obj("id", c.id, "brand", c.brand, "bin", c.bin, "holder", c.holder, "binCountry", "SA",
                "expiryYear", c.expiryYear, "expiryMonth", c.expiryMonth, "last4Digits", c.last4, "token", c.token,
                "status", c.status, "payment_channel", c.channel);
    }

    // ---------------------------------------------------------------- paging

    /** Laravel's plain paginator: the fields of PagingResponse and BookedClassesResponse at the top level. */
    JsonObject paginate(List<? extends JsonElement> all, int page, int perPage, String path) {
        Page p = new Page(all, page, perPage, baseUrl + path);
        return obj("success", true, "message", "OK", "data", p.items, "current_page", p.page, "first_page_url", p.url(1),
                "from", p.from, "last_page", p.last, "last_page_url", p.url(p.last), "links", p.links(),
                "next_page_url", p.page < p.last ? p.url(p.page + 1) : null, "path", p.path, "per_page", perPage,
                "prev_page_url", p.page > 1 ? p.url(p.page - 1) : null, "to", p.to, "total", all.size());
    }

    /** Laravel's resource collection: data, links {first, last, prev, next} and meta. */
    JsonObject resource(List<? extends JsonElement> all, int page, int perPage, String path) {
        Page p = new Page(all, page, perPage, baseUrl + path);
        return obj("data", p.items, "links", obj("first", p.url(1), "last", p.url(p.last),
                        "prev", p.page > 1 ? p.url(p.page - 1) : null, "next", p.page < p.last ? p.url(p.page + 1) : null),
                "meta", obj("current_page", p.page, "from", p.from, "last_page", p.last, "links", p.links(),
                        "path", p.path, "per_page", perPage, "to", p.to, "total", all.size()));
    }

    private static final class Page {
        final int page, last, from, to;
        final String path;
        final JsonArray items = new JsonArray();

        Page(List<? extends JsonElement> all, int page, int perPage, String path) {
            this.path = path;
            int per = Math.max(1, perPage);
            this.last = Math.max(1, (all.size() + per - 1) / per);
            this.page = Math.max(1, page);
            int start = (this.page - 1) * per;
            for (int i = start; i < Math.min(all.size(), start + per); i++) items.add(all.get(i));
            // Laravel's paginator reports from and to as null when the page holds no items,
            // whether the list is empty or the page lies past the last one. Here both become 0
            // instead. With 25 items, 10 per page and page 4, start is 30, no item is copied, and
            // the reply carries from 0 and to 0.
            this.from = items.size() == 0 ? 0 : start + 1;
            this.to = items.size() == 0 ? 0 : start + items.size();
        }

        String url(int n) {
            return path + "?page=" + n;
        }

        JsonArray links() {
            JsonArray a = new JsonArray();
            a.add(obj("url", page > 1 ? url(page - 1) : null, "label", "&laquo; Previous", "active", false));
            // Every page from 1 to last gets its own link here, however many pages there are.
            // Laravel's paginator lists every page only for short lists. With its default of three
            // pages on each side, it cuts longer lists down to a window, and the gaps become "..."
            // entries whose url is null. With 40 pages this stub sends 42 links: the 40 pages plus
            // Previous and Next.
            for (int i = 1; i <= last; i++) a.add(obj("url", url(i), "label", String.valueOf(i), "active", i == page));
            a.add(obj("url", page < last ? url(page + 1) : null, "label", "Next &raquo;", "active", false));
            return a;
        }
    }
}
