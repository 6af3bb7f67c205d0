// Part of the stand-in backend for local runs and tests (not the real server).
// Booking classes and service slots with credits, my bookings, cancelling, and check-in
// (pending bookings, check-in options, confirming with a branch QR code value, smart-entry codes).
package com.brilatro.stubs.backend;

import static com.brilatro.stubs.backend.Http.Access.PUBLIC;
import static com.brilatro.stubs.backend.Http.Access.USER;
import static com.brilatro.stubs.backend.Http.error;
import static com.brilatro.stubs.backend.Http.invalid;
import static com.brilatro.stubs.backend.Json.obj;
import static com.brilatro.stubs.backend.Json.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class BookingRoutes {
    private static final String ERROR_IMAGE = "https://cdn.example/check-in/error.webp";
    private final State st;
    private final Seed seed;
    private final Views v;

    BookingRoutes(State st, Views v) {
        this.st = st;
        this.seed = st.seed;
        this.v = v;
    }

    void register(Http.Router r) {
        r.post("v2/branches/{id}/calculate-classes", PUBLIC, q -> bookOrQuote(q, false));
        r.post("v2/branches/{id}/classes", PUBLIC, q -> bookOrQuote(q, true));
        r.get("v2/user/booked-classes", USER, this::bookedClasses);
        r.get("v2/user/booked-classes/{id}", USER, q -> ok("OK", v.bookedClassDetails(ownBooking(q), Views.Ctx.of(q))));
        r.post("v2/user/booked-classes/{id}/cancel", USER, q -> cancel(q, ownBooking(q)));
        r.get("bookings/active-pass", USER, this::activePasses);
        r.delete("bookings/{id}", USER, this::cancelService);
        r.post("v2/branches/{id}/generate-code", USER, this::generateCode);
        r.get("v2/check-ins/pending", USER, this::pending);
        r.get("v2/check-ins/calculate", USER, this::options);
        r.post("v2/check-ins", USER, this::checkIn);
    }

    // ---------------------------------------------------------------- booking

    /** A refusal in the shape the app's book/calculate converters parse: ApiResponse<ClassCalculateCreditsModel>. */
    private Http.ApiError refuse(String key, String title, String message, Double cost, State.User u) {
        Double credits = u == null ? null : u.credits;
        return new Http.ApiError(400, obj("success", false, "message", message, "data", obj("can_book", false,
                "error_key", key, "title", title, "message", message, "credit_amount", cost,
                "remaining_credits", credits == null || cost == null ? null : Json.round2(credits - cost), "user_credits", credits)));
    }

    private State.ScheduledSlot findSession(Http.Req q, Seed.Branch b, int refId) {
        LocalDate date;
        LocalTime time;
        try {
            String d = q.b("date"), t = q.b("time");
            date = d == null ? null : LocalDate.parse(d.length() > 10 ? d.substring(0, 10) : d);
            time = t == null ? null : LocalTime.parse(t.length() == 5 ? t : t.substring(0, Math.min(8, t.length())));
        } catch (DateTimeParseException e) {
            throw invalid("date", "The date and time must be like 2025-01-31 and 18:30:00.");
        }
        LocalDateTime now = st.now();
        if (date != null && time != null) {
            State.ScheduledSlot s = st.findSession(refId, LocalDateTime.of(date, time));
            return s != null && s.branchId() == b.id ? s : null;
        }
        for (int i = 0; i < 14; i++) {
            LocalDate day = date != null ? date : now.toLocalDate().plusDays(i);
            List<State.ScheduledSlot> list = seed.classById.containsKey(refId) ? st.classSessions(b, day)
                    : seed.optionById.containsKey(refId) ? st.optionSlots(seed.optionById.get(refId), day) : List.of();
            for (State.ScheduledSlot s : list) if (s.refId() == refId && s.branchId() == b.id && s.start().isAfter(now)) return s;
            if (date != null) break;
        }
        return null;
    }

    private Object bookOrQuote(Http.Req q, boolean book) {
        Seed.Branch b = seed.branchById.get(q.path("id"));
        if (b == null) throw error(404, "Branch not found.");
        Integer refId = q.bInt("class_id");
        if (refId == null) throw invalid("class_id", "The class is required.");
        State.User u = q.user;
        if (u == null) throw refuse("required_login", "Sign in to book", "Sign in or create an account to book.", null, null);
        State.ScheduledSlot s = findSession(q, b, refId);
        if (s == null || !s.start().isAfter(st.now())) {
            throw refuse("no_longer_available", "No longer available", "This session is no longer available.", null, u);
        }
        double cost = s.credits();
        if (u.activityTypeId != null && !b.genders.contains(u.activityTypeId)) {
            throw b.genders.contains(1) ? refuse("booking_restricted_only_men", "Men only", b.name + " is for men only.", cost, u)
                    : refuse("booking_restricted_only_women", "Women only", b.name + " is for women only.", cost, u);
        }
        if (!st.hasActivePlan(u)) {
            if (u.oldPackage != null) throw refuse("switch_to_credit_model", "Switch to credits", "Booking classes needs credits. Switch your package to credits to book.", cost, u);
            if (u.creditSub != null) throw refuse("activate_your_plan", "Your plan has ended", "Renew your plan to book.", cost, u);
            throw refuse("plan_required", "No active plan", "Subscribe to a plan to book.", cost, u);
        }
        for (State.Booking k : st.bookings.values()) {
            if (k.userId == u.id && "Added".equals(k.status) && k.start.isBefore(s.end()) && s.start().isBefore(k.end)) {
                throw refuse("another_booking_scheduled", "You have a booking at this time",
                        "You already booked " + k.name + " at " + k.start.toLocalTime() + ".", cost, u);
            }
        }
        if (st.spotsLeft(s) == 0) throw refuse("no_longer_available", "Fully booked", "This session is full.", cost, u);
        if (b.maxMonthlyVisits != null && st.visitsThisMonth(u, b.id) >= b.maxMonthlyVisits) {
            throw refuse("no_visit_balance_for_selected_gym", "Monthly visits used",
                    "You used all " + b.maxMonthlyVisits + " visits to " + b.name + " this month.", cost, u);
        }
        if (u.credits < cost) {
            throw refuse("insufficient_credits", "Not enough credits", "This booking costs " + State.fmt(cost)
                    + " credits and you have " + State.fmt(u.credits) + ".", cost, u);
        }
        double before = u.credits;
        Integer bookingId = null;
        if (book) {
            State.Booking k = new State.Booking();
            k.id = st.newId();
            k.userId = u.id;
            k.kind = s.kind();
            k.refId = s.refId();
            k.branchId = b.id;
            k.name = s.name();
            k.description = s.description();
            k.staffName = s.staff();
            k.start = s.start();
            k.end = s.end();
            k.credits = cost;
            k.createdAt = st.now();
            st.bookings.put(k.id, k);
            st.spend(u, cost, "Booked " + s.name());
            st.notify(u, "Booking confirmed", s.name() + " at " + b.name + " on " + Views.dt(s.start()) + ".",
                    "branch", String.valueOf(b.id), null);
            bookingId = k.id;
        }
        return ok(book ? "Booked." : "You can book this session.", obj("can_book", true, "error_key", null, "title", null,
                "message", null, "credit_amount", cost, "remaining_credits", Json.round2(before - cost), "user_credits", before,
                "booked_class_id", bookingId, "starts_at", Views.dt(s.start()), "available_slots", st.spotsLeft(s)));
    }

    // ---------------------------------------------------------------- my bookings

    private State.Booking ownBooking(Http.Req q) {
        State.Booking k = st.bookings.get(q.path("id"));
        if (k == null || k.userId != q.user().id) throw error(404, "Booking not found.");
        return k;
    }

    private Object bookedClasses(Http.Req q) {
        boolean history = q.qFlag("history");
        State.User u = q.user();
        List<State.Booking> list = new ArrayList<>();
        for (State.Booking k : st.bookings.values()) if (k.userId == u.id && st.upcoming(k) != history) list.add(k);
        Comparator<State.Booking> byStart = Comparator.comparing(k -> k.start);
        list.sort(history ? byStart.reversed() : byStart);
        List<JsonElement> out = new ArrayList<>();
        for (State.Booking k : list) out.add(v.bookedClass(k, Views.Ctx.of(q)));
        return v.paginate(out, q.qInt("page", 1), q.qInt("per_page", 10), "v2/user/booked-classes");
    }

    private Object cancel(Http.Req q, State.Booking k) {
        JsonObject c = v.cancellation(k);
        if (!c.get("can_cancel").getAsBoolean()) throw error(422, c.get("message").getAsString());
        double penalty = c.get("penalty_credit_amount").getAsDouble();
        State.User u = q.user();
        k.status = "Cancelled";
        k.cancelledAt = st.now();
        k.refunded = Json.round2(k.credits - penalty);
        st.refund(u, k.refunded, "Cancelled " + k.name);
        st.notify(u, "Booking cancelled", k.name + " was cancelled. " + State.fmt(k.refunded) + " credits were returned.",
                "branch", String.valueOf(k.branchId), null);
        return ok("Your booking was cancelled.", obj("id", k.id, "refunded_credits", k.refunded,
                "penalty_credit_amount", penalty, "user_credits", u.credits));
    }

    private Object activePasses(Http.Req q) {
        List<JsonElement> out = new ArrayList<>();
        for (State.Booking k : st.bookings.values()) {
            if (k.userId == q.user().id && "service".equals(k.kind) && st.upcoming(k)) out.add(v.bookedService(k, Views.Ctx.of(q)));
        }
        return v.resource(out, q.qInt("page", 1), 20, "bookings/active-pass");
    }

    private Object cancelService(Http.Req q) {
        State.Booking k = ownBooking(q);
        if (!"service".equals(k.kind)) throw error(404, "Booking not found.");
        cancel(q, k);
        return obj("success", true, "message", "Your booking was cancelled.");
    }

    // ---------------------------------------------------------------- check-in

    /** A check-in refusal in the shape the app's check-in parsers read: data is CheckInErrorData. */
    private Http.ApiError checkInRefusal(String[] block) {
        return new Http.ApiError(400, obj("success", false, "message", block[2], "data", obj("can_check_in", false,
                "check_in_error_key", block[0], "check_in_title", block[1], "check_in_message", block[2], "image", ERROR_IMAGE)));
    }

    private Seed.Branch branchFor(Http.Req q, Integer branchId, String qr) {
        if (qr != null) {
            for (Seed.Branch b : seed.branchById.values()) if (b.qrCode.equalsIgnoreCase(qr)) return b;
            throw checkInRefusal(new String[]{"invalid_qr_code", "Unknown code", "This code does not belong to a partner branch."});
        }
        if (branchId == null) throw invalid("qr_text", "Scan the branch's QR code or choose a branch.");
        Seed.Branch b = seed.branchById.get(branchId);
        if (b == null) throw error(404, "Branch not found.");
        return b;
    }

    private JsonObject pendingItem(State.Booking k) {
        boolean service = "service".equals(k.kind);
        return obj("name", k.name, "booking_item_id", service ? k.id : null, "booked_class_id", service ? null : k.id,
                "starts_at", Views.dt(k.start), "ends_at", Views.dt(k.end));
    }

    private Object pending(Http.Req q) {
        Seed.Branch b = branchFor(q, q.qInt("branch_id"), q.q("qr_text"));
        List<JsonObject> items = new ArrayList<>();
        for (State.Booking k : st.pendingBookings(q.user(), b)) items.add(pendingItem(k));
        return obj("success", true, "message", items.isEmpty() ? "No booking to check in to." : "OK", "data", items);
    }

    private JsonObject branchInfo(Seed.Branch b, boolean ar) {
        return obj("id", b.id, "name", b.name, "image", b.image, "provider", Views.providerInfo(b.provider),
                "city", v.city(b.cityId, ar));
    }

    private Object options(Http.Req q) {
        Seed.Branch b = branchFor(q, q.qInt("branch_id"), q.q("qr_text"));
        State.User u = q.user();
        String[] block = st.checkInBlock(u, b);
        boolean pkg = st.oldPackageUsable(u);
        double cost = pkg ? 0 : b.fixedVisitCredit;
        List<JsonObject> gym = new ArrayList<>(), services = new ArrayList<>();
        for (State.Booking k : st.pendingBookings(u, b)) (("service".equals(k.kind)) ? services : gym).add(v.bookedClass(k, Views.Ctx.of(q)));
        JsonObject branch = branchInfo(b, q.arabic());
        branch.addProperty("today_classes_count", v.todayClassesCount(b));
        branch.addProperty("smart_entry", b.smartEntry);
        branch.addProperty("smart_entry_code_type", b.smartEntryCodeType);
        branch.addProperty("has_gym_access", b.hasGymAccess);
        branch.addProperty("has_classes", st.hasBookingOptions(b));
        branch.addProperty("mandatory_class_booking", b.mandatoryClassBooking);
        branch.addProperty("is_open_now", st.isOpen(b, st.now()));
        String title = seed.texts.get("check_in_title").replace("{branch}", b.name);
        return ok("OK", obj("can_check_in", block == null, "check_in_error_key", block == null ? "" : block[0],
                "check_in_title", block == null ? title : block[1], "check_in_message", block == null ? "" : block[2],
                "image", block == null ? b.image : ERROR_IMAGE,
                "messages", obj("title", title, "sub_title", seed.texts.get("check_in_sub_title")),
                "session_duration_in_minutes", b.gymSessionMinutes,
                "pricing", obj("credit_amount", cost, "user_credit_amount", u.credits, "remaining_amount", Json.round2(u.credits - cost)),
                "branch", branch, "booked_gym_access_classes", gym, "booked_services", services));
    }

    private Object checkIn(Http.Req q) {
        State.User u = q.user();
        String qr = q.b("qr_text");
        if (qr == null) throw invalid("qr_text", "Scan the branch's QR code.");
        Seed.Branch b = branchFor(q, null, qr);
        Integer bookingId = q.bInt("booked_class_id") != null ? q.bInt("booked_class_id") : q.bInt("booking_item_id");
        State.CheckIn c = new State.CheckIn();
        c.id = st.newId();
        c.userId = u.id;
        c.branchId = b.id;
        c.at = st.now();
        String name;
        if (bookingId != null) {
            State.Booking k = st.bookings.get(bookingId);
            if (k == null || k.userId != u.id || k.branchId != b.id) {
                throw checkInRefusal(new String[]{"booking_not_found", "Booking not found", "This booking is not at " + b.name + "."});
            }
            if (!st.pendingBookings(u, b).contains(k)) {
                throw checkInRefusal(new String[]{"booking_not_open", "Not yet", "Check-in opens an hour before the start and closes at the end."});
            }
            k.status = "Visited";
            k.checkedInAt = c.at;
            c.bookingId = k.id;
            c.kind = k.kind;
            name = k.name;
        } else {
            String[] block = st.checkInBlock(u, b);
            if (block != null) throw checkInRefusal(block);
            c.kind = "gym_access";
            name = b.name + " visit";
            if (!st.oldPackageUsable(u)) {
                c.credits = b.fixedVisitCredit;
                st.spend(u, b.fixedVisitCredit, "Visit to " + b.name);
            }
        }
        st.checkIns.put(c.id, c);
        return obj("success", true, "message", "Checked in at " + b.name + ".", "data", obj("id", c.id, "name", name,
                "booking_item_id", c.bookingId, "checkin_at", Views.dt(c.at), "branch", branchInfo(b, q.arabic()),
                "service_provider_branch_id", b.id, "credit_amount", c.credits, "user_credits", u.credits));
    }

    private Object generateCode(Http.Req q) {
        Seed.Branch b = seed.branchById.get(q.path("id"));
        if (b == null) throw error(404, "Branch not found.");
        State.User u = q.user();
        if (!b.smartEntry) throw error(422, b.name + " does not use smart entry.");
        Integer bookingId = q.bInt("booked_class_id") != null ? q.bInt("booked_class_id") : q.bInt("booking_item_id");
        if (bookingId != null) {
            State.Booking k = st.bookings.get(bookingId);
            if (k == null || k.userId != u.id || k.branchId != b.id || !st.pendingBookings(u, b).contains(k)) {
                throw error(422, "This booking can't be checked in to right now.");
            }
        } else {
            String[] block = st.checkInBlock(u, b);
            if (block != null) throw checkInRefusal(block);
        }
        State.CheckInCode c = new State.CheckInCode();
        c.type = "barcode".equals(b.smartEntryCodeType) ? "barcode" : "qr_code";
        c.code = "barcode".equals(c.type) ? st.randomDigits(12) : "CHK-" + st.randomToken(8).toUpperCase();
        c.userId = u.id;
        c.branchId = b.id;
        c.bookingId = bookingId;
        c.validUntil = st.now().plusMinutes(5);
        st.checkInCodes.values().removeIf(x -> x.userId == u.id && x.branchId == b.id);
        st.checkInCodes.put(c.code, c);
        return ok("OK", obj("id", st.newId(), "code", c.code, "valid_until", Views.dt(c.validUntil), "type", c.type));
    }
}
