// Part of the stand-in backend for local runs and tests (not the real server).
// The server's in-memory state: users, sessions, one-time codes, bookings, check-ins, payments,
// cards and notifications, seeded from seed.json, plus the rules that change them. Everything is
// public so that a test can read it, or change it by its own code (e.g. set a payment's status to
// "confirmed", which is what the payment service would do; the server has no way to do that).
package com.brilatro.stubs.backend;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class State {
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public final Seed seed;
    public final ZoneId zone;
    /** Shifts the server clock, e.g. so that a test can move past a class start or a plan's end. */
    public volatile Duration clockOffset = Duration.ZERO;

    public final Map<Integer, User> users = new ConcurrentSkipListMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** One-time codes by normalized phone number. */
    public final Map<String, Otp> otps = new ConcurrentHashMap<>();
    public final Map<Integer, Booking> bookings = new ConcurrentSkipListMap<>();
    public final Map<Integer, CheckIn> checkIns = new ConcurrentSkipListMap<>();
    /** Payments sent to the payment service. They stay "pending" until something outside the server changes them. */
    public final Map<Integer, Payment> payments = new ConcurrentSkipListMap<>();
    /** Cards being registered with the payment service; "unregistered" until something outside changes them. */
    public final Map<Integer, Card> cards = new ConcurrentSkipListMap<>();
    public final Map<Integer, Notification> notifications = new ConcurrentSkipListMap<>();
    public final Map<String, CheckInCode> checkInCodes = new ConcurrentHashMap<>();
    public final List<IssueReport> issueReports = new CopyOnWriteArrayList<>();
    /** Push tokens by device_uid, as device-tokens/store-v2 last registered them. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    /** Where issued one-time codes are announced (the console by default). */
    volatile Consumer<String> otpListener = System.out::println;

    private final AtomicInteger ids = new AtomicInteger(10_000);
    private final SecureRandom random = new SecureRandom();

    // ---------------------------------------------------------------- records

    public static final class User {
        public final int id;
        public String phone, firstName = "", lastName = "", email, dateOfBirth, nationalId, iconFilename, iconUrl;
        public String locale = "en", referralCode;
        public Integer activityTypeId, cityId, referredBy, deleteReasonId;
        public double walletAmount, credits, topUpCredits;
        public boolean emailValidated, appNotify = true, referralCodeChanged, hadFreeTrial, referralRewarded, deleted;
        public LocalDateTime createdAt;
        public CreditSub creditSub;
        public OldPackageSub oldPackage;
        public final Set<Integer> favorites = new LinkedHashSet<>();
        public final List<Device> devices = new ArrayList<>();
        public final List<LocalDateTime> deviceSwitches = new ArrayList<>();
        public final List<Tx> transactions = new ArrayList<>();
        public final List<PlanRecord> planHistory = new ArrayList<>();
        /** Every change of walletAmount, oldest first. */
        public final List<WalletTx> walletHistory = new ArrayList<>();
        public final Set<String> usedPromos = new LinkedHashSet<>();

        User(int id) {
            this.id = id;
        }

        public boolean registered() {
            return firstName != null && !firstName.isBlank();
        }

        public String name() {
            return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
        }
    }

    public static final class Session {
        public final String token;
        public final int userId;
        public final String deviceId;
        public final LocalDateTime createdAt;
        /** A test may move this into the past to make the token expire. */
        public volatile LocalDateTime expiresAt;

        Session(String token, int userId, String deviceId, LocalDateTime createdAt, LocalDateTime expiresAt) {
            this.token = token;
            this.userId = userId;
            this.deviceId = deviceId;
            this.createdAt = createdAt;
            this.expiresAt = expiresAt;
        }
    }

    public static final class Otp {
        public String phone, code, signature;
        public LocalDateTime createdAt;
        public int attempts;
        /** A 449 was answered for this code: verifying it again is the user's consent to switch. */
        public boolean warned;
    }

    public static final class Device {
        public int id;
        public String deviceId, info;
        public LocalDateTime lastSignInAt;
    }

    public static final class CreditSub {
        public int id;
        public Integer packageId, autoRenewPackageId;
        public String name, type, image;
        public LocalDateTime startedAt, validUntil;
        public boolean autoRenew, trial;
        public double rolloverPercentage, planCredits;
    }

    public static final class OldPackageSub {
        public int bookingId, bookingItemId, packageId, pauseCount;
        public LocalDateTime startedAt, validUntil, suspendedAt;
        public boolean paused, autoRenew;
    }

    public static final class Booking {
        public int id, userId, refId, branchId;
        /** "class" or "service". */
        public String kind, name, description, staffName;
        public LocalDateTime start, end, createdAt, checkedInAt, cancelledAt;
        public double credits, refunded;
        /** "Added", "Visited" or "Cancelled" ("No-show" is derived when an added booking has ended). */
        public String status = "Added";
    }

    public static final class CheckIn {
        public int id, userId, branchId;
        public Integer bookingId;
        /** "gym_access", "class" or "service". */
        public String kind;
        public LocalDateTime at;
        public double credits;
    }

    public static final class Payment {
        public int id, userId, gatewayId;
        /** "package" or "topup". */
        public String kind, promoCode, paymentUrl;
        public Integer packageId, cardId;
        public double credits, amount, discount, amountWithoutVat, vatAmount, walletUsed, finalAmount;
        public int extraDays;
        public LocalDateTime createdAt;
        /** "pending" until the payment service (or a test) sets "confirmed", "failed" or "rejected". */
        public volatile String status = "pending";
        /** Set once the server has granted what a confirmed payment bought. */
        public volatile boolean granted;
    }

    public static final class Card {
        public int id, userId, gatewayId;
        public String channel, brand, bin, last4, holder, expiryMonth, expiryYear, token, checkoutId;
        public LocalDateTime createdAt;
        /** "unregistered" until the payment service (or a test) sets "registered". */
        public volatile String status = "unregistered";
    }

    public static final class Notification {
        public int id, userId;
        public String title, body, type, typeId, url;
        public LocalDateTime createdAt, readAt;
    }

    public static final class Tx {
        public int id;
        public String reason, action;
        public double amount;
        public LocalDateTime at;
    }

    public static final class WalletTx {
        public int id;
        public String reason, couponCode, productName;
        /** Positive for money added, negative for money spent. */
        public double amount;
        public LocalDateTime at;
    }

    public static final class PlanRecord {
        public int id;
        public String name, image, type, status, paymentMethod, paymentImage;
        public LocalDateTime createdAt;
        public double amount, discount, walletAmount, finalAmount;
    }

    public static final class CheckInCode {
        public String code, type;
        public int userId, branchId;
        public Integer bookingId;
        public LocalDateTime validUntil;
    }

    public static final class IssueReport {
        public int id, userId, branchId;
        public List<String> sections;
        public String description;
        public LocalDateTime createdAt;
    }

    // ---------------------------------------------------------------- set-up

    State(Seed seed) {
        this.seed = seed;
        this.zone = ZoneId.of(seed.timezone);
        for (Seed.SeedUser su : seed.users) seedUser(su);
        ids.set(Math.max(ids.get(), users.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1));
    }

    private void seedUser(Seed.SeedUser su) {
        User u = new User(su.id);
        u.phone = su.phone;
        u.firstName = su.firstName;
        u.lastName = su.lastName;
        u.email = su.email;
        u.dateOfBirth = su.dateOfBirth;
        u.activityTypeId = su.activityTypeId;
        u.cityId = su.cityId;
        u.walletAmount = su.walletAmount;
        u.referralCode = su.referralCode;
        u.emailValidated = true;
        u.createdAt = now().minusMonths(6);
        users.put(u.id, u);
        if (su.creditSubscription != null) {
            Seed.Plan plan = seed.planById.get(su.creditSubscription.packageId);
            CreditSub s = newPackageSub(plan, 0);
            s.startedAt = now().minusDays(su.creditSubscription.startedDaysAgo);
            s.validUntil = s.startedAt.plusDays(plan.durationInDays);
            u.creditSub = s;
            u.credits = su.creditSubscription.credits;
            addTx(u, plan.name + " plan credits", plan.creditAmount + plan.creditBonus, "add", s.startedAt);
            addTx(u, "Used credits", plan.creditAmount + plan.creditBonus - u.credits, "subtract", s.startedAt.plusDays(1));
            u.planHistory.add(planRecord(plan.name, plan.image, "subscription", s.startedAt, plan.price, 0, 0, plan.price * vatFactor(), "Card"));
        }
        if (su.oldPackage != null) {
            Seed.OldPackage op = seed.oldPackageById.get(su.oldPackage.packageId);
            OldPackageSub s = new OldPackageSub();
            s.packageId = op.id;
            s.bookingId = newId();
            s.bookingItemId = newId();
            s.startedAt = now().minusDays(su.oldPackage.startedDaysAgo);
            s.validUntil = s.startedAt.plusDays(op.durationInDays);
            s.autoRenew = true;
            u.oldPackage = s;
        }
    }

    // ---------------------------------------------------------------- basics

    public LocalDateTime now() {
        return LocalDateTime.now(zone).plus(clockOffset).truncatedTo(ChronoUnit.SECONDS);
    }

    public LocalDate today() {
        return now().toLocalDate();
    }

    int newId() {
        return ids.incrementAndGet();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + random.nextInt(9)); // no leading zero: the app sends the code as an Int
        while (sb.length() < n) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomToken(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    /** Keeps the national part of a Saudi mobile number: "+966 50 000 0001" and "0500000001" give "500000001". */
    public static String normalizePhone(String phone) {
        if (phone == null) return null;
        String d = phone.replaceAll("[^0-9]", "");
        if (d.startsWith("00")) d = d.substring(2);
        if (d.startsWith("966") && d.length() > 9) d = d.substring(3);
        if (d.startsWith("0")) d = d.substring(1);
        return d;
    }

    double vatFactor() {
        return 1 + seed.vatPercentage / 100.0;
    }

    // ---------------------------------------------------------------- auth

    public String lastOtp(String phone) {
        Otp o = otps.get(normalizePhone(phone));
        return o == null ? null : o.code;
    }

    Otp issueOtp(String phone) {
        Otp o = new Otp();
        o.phone = phone;
        o.code = randomDigits(Math.max(4, seed.otp.length));
        o.signature = randomToken(8);
        o.createdAt = now();
        otps.put(phone, o);
        Consumer<String> l = otpListener;
        if (l != null) l.accept("[stub-backend] OTP for +966" + phone + ": " + o.code);
        return o;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (!u.deleted && phone.equals(u.phone)) return u;
        return null;
    }

    User createUser(String phone) {
        User u = new User(newId());
        u.phone = phone;
        u.createdAt = now();
        u.referralCode = uniqueReferralCode();
        users.put(u.id, u);
        notify(u, seed.texts.get("welcome_title"), seed.texts.get("welcome_body"), "free_trial", "free_trial", null);
        return u;
    }

    private String uniqueReferralCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            if (userByReferralCode(sb.toString()) == null) return sb.toString();
        }
    }

    User userByReferralCode(String code) {
        for (User u : users.values()) if (!u.deleted && code.equalsIgnoreCase(u.referralCode)) return u;
        return null;
    }

    Session openSession(User u, String deviceId) {
        Session s = new Session(randomToken(24), u.id, deviceId, now(), now().plusDays(365));
        sessions.put(s.token, s);
        return s;
    }

    /** The user behind a token, or null when the token is unknown, expired or its user is gone. */
    User userForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt.isBefore(now())) return null;
        User u = users.get(s.userId);
        return u == null || u.deleted ? null : u;
    }

    void closeSessions(int userId, String exceptToken) {
        sessions.values().removeIf(s -> s.userId == userId && !s.token.equals(exceptToken));
    }

    // ---------------------------------------------------------------- subscriptions and credits

    /** "active", "grace" (three days after the end) or "expired". */
    String status(CreditSub s) {
        if (s == null) return null;
        LocalDateTime now = now();
        if (!now.isAfter(s.validUntil)) return "active";
        return now.isAfter(s.validUntil.plusDays(3)) ? "expired" : "grace";
    }

    boolean hasActivePlan(User u) {
        return u.creditSub != null && "active".equals(status(u.creditSub));
    }

    boolean oldPackageUsable(User u) {
        return u.oldPackage != null && !u.oldPackage.paused && !now().isAfter(u.oldPackage.validUntil);
    }

    void addTx(User u, String reason, double amount, String action, LocalDateTime at) {
        if (amount <= 0) return;
        Tx t = new Tx();
        t.id = newId();
        t.reason = reason;
        t.amount = Json.round2(amount);
        t.action = action;
        t.at = at;
        u.transactions.add(t);
    }

    /** Changes the wallet balance by amount and records why; returns the record. */
    WalletTx addWallet(User u, double amount, String reason, String couponCode, String productName) {
        u.walletAmount = Json.round2(Math.max(0, u.walletAmount + amount));
        WalletTx t = new WalletTx();
        t.id = newId();
        t.reason = reason;
        t.couponCode = couponCode;
        t.productName = productName;
        t.amount = Json.round2(amount);
        t.at = now();
        u.walletHistory.add(t);
        return t;
    }

    void spend(User u, double credits, String reason) {
        u.credits = Json.round2(u.credits - credits);
        u.topUpCredits = Math.min(u.topUpCredits, Math.max(0, u.credits));
        addTx(u, reason, credits, "subtract", now());
    }

    void refund(User u, double credits, String reason) {
        u.credits = Json.round2(u.credits + credits);
        addTx(u, reason, credits, "add", now());
    }

    /** What moves into a new plan: part of the plan credits, all top-up credits, all switched credits. */
    record Carry(double rollover, double topUp, double switched) {
        double total() {
            return rollover + topUp + switched;
        }
    }

    Carry carry(User u) {
        if (u.creditSub == null || "expired".equals(status(u.creditSub)) || u.credits <= 0) return new Carry(0, 0, 0);
        double topUp = Math.min(u.topUpCredits, u.credits);
        double plan = u.credits - topUp;
        if ("booking".equals(u.creditSub.type)) return new Carry(0, topUp, plan);
        return new Carry(Math.floor(plan * u.creditSub.rolloverPercentage / 100.0), topUp, 0);
    }

    private CreditSub newPackageSub(Seed.Plan plan, int extraDays) {
        CreditSub s = new CreditSub();
        s.id = newId();
        s.packageId = plan.id;
        s.autoRenewPackageId = plan.id;
        s.name = plan.name;
        s.image = plan.image;
        s.type = "package";
        s.startedAt = now();
        s.validUntil = s.startedAt.plusDays(plan.durationInDays + (long) extraDays);
        s.autoRenew = true;
        s.rolloverPercentage = plan.rolloverPercentage;
        s.planCredits = plan.creditAmount + plan.creditBonus;
        return s;
    }

    private void closePlanRecords(User u, String newStatus) {
        for (PlanRecord r : u.planHistory) if ("active".equals(r.status)) r.status = newStatus;
    }

    PlanRecord planRecord(String name, String image, String type, LocalDateTime at, double amount, double discount,
                          double wallet, double finalAmount, String method) {
        PlanRecord r = new PlanRecord();
        r.id = newId();
        r.name = name;
        r.image = image;
        r.type = type;
        r.status = "active";
        r.createdAt = at;
        r.amount = Json.round2(amount);
        r.discount = Json.round2(discount);
        r.walletAmount = Json.round2(wallet);
        r.finalAmount = Json.round2(finalAmount);
        r.paymentMethod = method;
        Seed.Gateway g = seed.paymentGateways.stream().filter(x -> x.name.equals(method)).findFirst().orElse(null);
        // A method that is no gateway (e.g. the wallet) gets its own image beside the gateways'.
        r.paymentImage = g != null ? g.image : method == null ? null
                : "https://cdn.example/payments/" + method.toLowerCase().replaceAll("[^a-z0-9]+", "") + ".webp";
        return r;
    }

    void grantPackage(User u, Seed.Plan plan, int extraDays, Payment p) {
        Carry c = carry(u);
        double before = u.credits;
        boolean renewing = hasActivePlan(u);
        CreditSub s = newPackageSub(plan, extraDays);
        if (u.creditSub != null) s.autoRenew = u.creditSub.autoRenew;
        u.creditSub = s;
        u.oldPackage = null;
        u.credits = Json.round2(s.planCredits + c.total());
        u.topUpCredits = c.topUp();
        addTx(u, plan.name + " plan credits", s.planCredits, "add", now());
        addTx(u, "Credits that did not roll over", before - c.total(), "subtract", now());
        closePlanRecords(u, renewing ? "renewed" : "expired");
        String method = p == null ? null : seed.gatewayById.get(p.gatewayId).name;
        u.planHistory.add(planRecord(plan.name, plan.image, "subscription", now(), p == null ? 0 : p.amount,
                p == null ? 0 : p.discount, p == null ? 0 : p.walletUsed, p == null ? 0 : p.finalAmount, method));
        notify(u, "Your " + plan.name + " plan is active", "You have " + fmt(u.credits) + " credits until "
                + s.validUntil.format(DATE) + ".", "package", String.valueOf(plan.id), null);
    }

    void grantTopUp(User u, Payment p) {
        u.credits = Json.round2(u.credits + p.credits);
        u.topUpCredits = Json.round2(u.topUpCredits + p.credits);
        addTx(u, "Top-up", p.credits, "add", now());
        u.planHistory.add(planRecord(fmt(p.credits) + " credits top-up", null, "top_up", now(), p.amount, p.discount,
                p.walletUsed, p.finalAmount, seed.gatewayById.get(p.gatewayId).name));
        u.planHistory.get(u.planHistory.size() - 1).status = "Successful Payment";
        notify(u, "Top-up added", fmt(p.credits) + " credits were added to your balance.", null, null, null);
    }

    boolean freeTrialAllowed(User u) {
        if (u.hadFreeTrial || u.creditSub != null || u.oldPackage != null) return false;
        for (Payment p : payments.values()) if (p.userId == u.id && p.granted) return false;
        return true;
    }

    void startFreeTrial(User u) {
        Seed.FreeTrial t = seed.freeTrial;
        CreditSub s = new CreditSub();
        s.id = newId();
        s.name = t.name;
        s.image = t.image;
        s.type = "package";
        s.trial = true;
        s.startedAt = now();
        s.validUntil = s.startedAt.plusDays(t.durationInDays);
        s.planCredits = t.creditAmount;
        u.creditSub = s;
        u.hadFreeTrial = true;
        u.credits = t.creditAmount;
        u.topUpCredits = 0;
        addTx(u, t.name + " credits", t.creditAmount, "add", now());
        u.planHistory.add(planRecord(t.name, t.image, "subscription", now(), 0, 0, 0, 0, null));
        notify(u, "Your free trial has started", "Enjoy " + fmt(t.creditAmount) + " credits for " + t.durationInDays
                + " days.", null, null, null);
    }

    /** The value left on an old package plan, converted to credits. */
    record Switch(long remainingDays, double remainingPrice, double converted, double bonus, double bonusPct) {
        double total() {
            return converted + bonus;
        }
    }

    Switch switchQuote(User u) {
        OldPackageSub s = u.oldPackage;
        Seed.OldPackage op = seed.oldPackageById.get(s.packageId);
        LocalDateTime end = s.paused ? s.validUntil.plus(Duration.between(s.suspendedAt, now())) : s.validUntil;
        long days = Math.max(0, ChronoUnit.DAYS.between(today(), end.toLocalDate()));
        double price = Json.round2(op.price * days / op.durationInDays);
        double converted = Math.floor(price / seed.topUp.defaultCreditPrice);
        double bonus = Math.floor(converted * op.switchBonusPercentage / 100.0);
        return new Switch(days, price, converted, bonus, op.switchBonusPercentage);
    }

    void switchToCredits(User u) {
        Switch q = switchQuote(u);
        Seed.OldPackage op = seed.oldPackageById.get(u.oldPackage.packageId);
        CreditSub s = new CreditSub();
        s.id = newId();
        s.name = op.name;
        s.image = op.image;
        s.type = "booking";
        s.startedAt = now();
        s.validUntil = now().plusDays(30);
        s.planCredits = q.total();
        u.creditSub = s;
        u.oldPackage = null;
        u.credits = Json.round2(u.credits + q.total());
        addTx(u, "Credits from " + op.name, q.total(), "add", now());
        closePlanRecords(u, "expired");
        u.planHistory.add(planRecord(op.name, op.image, "booking_to_credit", now(), 0, 0, 0, 0, null));
        notify(u, "You switched to credits", fmt(q.total()) + " credits were added to your balance.", null, null, null);
    }

    /** Grants what each newly confirmed payment bought. Runs before every request. */
    void settle() {
        for (Payment p : payments.values()) {
            if (p.granted || !"confirmed".equals(p.status)) continue;
            p.granted = true;
            User u = users.get(p.userId);
            if (u == null || u.deleted) continue;
            if (p.walletUsed > 0) addWallet(u, -p.walletUsed, "Paid from the wallet", p.promoCode,
                    p.packageId == null ? null : seed.planById.get(p.packageId).name);
            if (p.promoCode != null) u.usedPromos.add(p.promoCode.toUpperCase());
            if ("topup".equals(p.kind)) grantTopUp(u, p);
            else grantPackage(u, seed.planById.get(p.packageId), p.extraDays, p);
            if (u.referredBy != null && !u.referralRewarded) {
                u.referralRewarded = true;
                User sender = users.get(u.referredBy);
                if (sender != null && !sender.deleted) {
                    addWallet(sender, seed.referral.senderAmount, "Referral reward", null, null);
                    notify(sender, "You earned a referral reward", u.firstName + " joined with your code. "
                            + fmt(seed.referral.senderAmount) + " " + seed.currency.isoCode + " were added to your wallet.",
                            "referral", null, null);
                }
            }
        }
    }

    // ---------------------------------------------------------------- notifications

    void notify(User u, String title, String body, String type, String typeId, String url) {
        Notification n = new Notification();
        n.id = newId();
        n.userId = u.id;
        n.title = title;
        n.body = body;
        n.type = type;
        n.typeId = typeId;
        n.url = url;
        n.createdAt = now();
        notifications.put(n.id, n);
    }

    List<Notification> notificationsOf(User u) {
        List<Notification> out = new ArrayList<>();
        for (Notification n : notifications.values()) if (n.userId == u.id) out.add(n);
        out.sort(Comparator.comparing((Notification n) -> n.createdAt).thenComparing(n -> n.id).reversed());
        return out;
    }

    boolean hasUnread(User u) {
        for (Notification n : notifications.values()) if (n.userId == u.id && n.readAt == null) return true;
        return false;
    }

    // ---------------------------------------------------------------- branches, classes, slots

    /** Opening periods of a branch on a day (ISO day of week 1 = Monday). */
    List<Seed.Slot> hours(Seed.Branch b, DayOfWeek day) {
        for (Seed.WorkDays w : b.workDays) if (w.days.contains(day.getValue())) return w.slots;
        return List.of();
    }

    /** The app's "booking options" (branch details' has_classes): the branch holds classes or bookable services. */
    boolean hasBookingOptions(Seed.Branch b) {
        return seed.classes.stream().anyMatch(c -> c.branchId == b.id) || seed.services.stream().anyMatch(s -> s.branchId == b.id);
    }

    boolean isOpen(Seed.Branch b, LocalDateTime at) {
        LocalTime t = at.toLocalTime();
        for (Seed.Slot s : hours(b, at.getDayOfWeek())) {
            if (!t.isBefore(LocalTime.parse(s.from)) && t.isBefore(LocalTime.parse(s.to))) return true;
        }
        return false;
    }

    /** One scheduled class or service slot on a date. */
    record ScheduledSlot(int refId, String kind, int branchId, String name, String description, String staff, String image,
                         LocalDateTime start, LocalDateTime end, double credits, int capacity, int categoryId) {
    }

    /** The next half hour on the clock (in a day's last half hour, the next midnight). */
    LocalDateTime nextHalfHour() {
        LocalDateTime now = now();
        return now.truncatedTo(ChronoUnit.HOURS).plusMinutes(now.getMinute() < 30 ? 30 : 60);
    }

    /**
     * The schedule of the next half hour's day is laid from the clock, so that a session can be booked and checked
     * in to whenever the stand-in runs: a branch's seeded times of day move by one amount, so that its earliest one
     * falls on the next half hour. Other days keep the seeded times; a time moved past midnight is not held that day.
     */
    LocalDateTime scheduled(int branchId, LocalDate date, String time) {
        LocalDateTime at = date.atTime(LocalTime.parse(time)), anchor = nextHalfHour();
        if (!date.equals(anchor.toLocalDate())) return at;
        LocalTime first = LocalTime.MAX;
        for (Seed.ClassDef c : seed.classes) if (c.branchId == branchId && LocalTime.parse(c.start).isBefore(first)) first = LocalTime.parse(c.start);
        for (Seed.Service s : seed.services) if (s.branchId == branchId && LocalTime.parse(s.slotFrom).isBefore(first)) first = LocalTime.parse(s.slotFrom);
        return at.plus(Duration.between(date.atTime(first), anchor));
    }

    List<ScheduledSlot> classSessions(Seed.Branch b, LocalDate date) {
        List<ScheduledSlot> out = new ArrayList<>();
        for (Seed.ClassDef c : seed.classes) {
            if (c.branchId != b.id || !c.days.contains(date.getDayOfWeek().getValue())) continue;
            LocalDateTime start = scheduled(b.id, date, c.start);
            if (start.toLocalDate().equals(date)) out.add(classSession(c, start));
        }
        out.sort(Comparator.comparing(ScheduledSlot::start));
        return out;
    }

    ScheduledSlot classSession(Seed.ClassDef c, LocalDateTime start) {
        return new ScheduledSlot(c.id, "class", c.branchId, c.name, c.description, c.staffName, c.image, start,
                start.plusMinutes(c.durationMinutes), c.credits, c.capacity, c.categoryId);
    }

    List<ScheduledSlot> optionSlots(Seed.Option o, LocalDate date) {
        List<ScheduledSlot> out = new ArrayList<>();
        Seed.Service s = o.service;
        if (!s.slotDays.contains(date.getDayOfWeek().getValue())) return out;
        LocalDateTime end = scheduled(s.branchId, date, s.slotTo);
        for (LocalDateTime t = scheduled(s.branchId, date, s.slotFrom); !t.plusMinutes(o.durationMinutes).isAfter(end)
             && t.toLocalDate().equals(date); t = t.plusMinutes(s.slotStepMinutes)) {
            out.add(optionSlot(o, t));
        }
        return out;
    }

    ScheduledSlot optionSlot(Seed.Option o, LocalDateTime start) {
        Seed.Service s = o.service;
        String image = s.pictures.isEmpty() ? null : s.pictures.get(0).url;
        return new ScheduledSlot(o.id, "service", s.branchId, s.name + " - " + o.name, s.description, null, image, start,
                start.plusMinutes(o.durationMinutes), o.credits, s.capacityPerSlot, s.categoryId);
    }

    /** Finds the class session or service slot with this id that starts at the given time, if it is scheduled. */
    ScheduledSlot findSession(int refId, LocalDateTime start) {
        Seed.ClassDef c = seed.classById.get(refId);
        if (c != null) {
            if (!c.days.contains(start.getDayOfWeek().getValue()) || !start.equals(scheduled(c.branchId, start.toLocalDate(), c.start))) return null;
            return classSession(c, start);
        }
        Seed.Option o = seed.optionById.get(refId);
        if (o == null) return null;
        for (ScheduledSlot s : optionSlots(o, start.toLocalDate())) if (s.start().equals(start)) return s;
        return null;
    }

    /** Places left: a class counts its own bookings, a service slot counts the bookings of all its options. */
    int spotsLeft(ScheduledSlot s) {
        int taken = 0;
        for (Booking b : bookings.values()) {
            if ("Cancelled".equals(b.status) || !b.start.equals(s.start()) || !b.kind.equals(s.kind())) continue;
            boolean same = "class".equals(s.kind()) ? b.refId == s.refId()
                    : seed.optionById.get(b.refId).service == seed.optionById.get(s.refId()).service;
            if (same) taken++;
        }
        return Math.max(0, s.capacity() - taken);
    }

    Booking userBooking(User u, ScheduledSlot s) {
        if (u == null) return null;
        for (Booking b : bookings.values()) {
            if (b.userId == u.id && b.refId == s.refId() && b.start.equals(s.start()) && !"Cancelled".equals(b.status)) return b;
        }
        return null;
    }

    /** The state the app reads from status_key: an added booking whose end has passed is a no-show. */
    String statusKey(Booking b) {
        if ("Added".equals(b.status) && b.end.isBefore(now())) return "No-show";
        return b.status;
    }

    boolean upcoming(Booking b) {
        return "Added".equals(b.status) && b.end.isAfter(now());
    }

    /** Visits that count against a branch's monthly limit: bookings (not cancelled) and check-ins without a booking. */
    int visitsThisMonth(User u, int branchId) {
        if (u == null) return 0;
        LocalDate first = today().withDayOfMonth(1);
        int n = 0;
        for (Booking b : bookings.values()) {
            if (b.userId == u.id && b.branchId == branchId && !"Cancelled".equals(b.status)
                    && !b.start.toLocalDate().isBefore(first)) n++;
        }
        for (CheckIn c : checkIns.values()) {
            if (c.userId == u.id && c.branchId == branchId && c.bookingId == null && !c.at.toLocalDate().isBefore(first)) n++;
        }
        return n;
    }

    int checkInsAt(User u, int providerId) {
        int n = 0;
        for (CheckIn c : checkIns.values()) {
            if ((u == null || c.userId == u.id) && seed.branchById.get(c.branchId).provider.id == providerId) n++;
        }
        return n;
    }

    double avgRating(Seed.Branch b) {
        return b.reviews.isEmpty() ? 0 : Json.round2(b.reviews.stream().mapToDouble(r -> r.rating).average().orElse(0));
    }

    /** Whether the user's plan lets them into the branch (gender, plan, and old package network). */
    boolean canAccess(User u, Seed.Branch b) {
        if (u == null) return false;
        if (u.activityTypeId != null && !b.genders.contains(u.activityTypeId)) return false;
        if (oldPackageUsable(u)) return seed.oldPackageById.get(u.oldPackage.packageId).providerIds.contains(b.provider.id);
        return hasActivePlan(u);
    }

    /** The user's bookings at the branch that can be checked in now (from an hour before the start until the end). */
    List<Booking> pendingBookings(User u, Seed.Branch b) {
        List<Booking> out = new ArrayList<>();
        if (u == null) return out;
        LocalDateTime now = now();
        for (Booking k : bookings.values()) {
            if (k.userId == u.id && k.branchId == b.id && "Added".equals(k.status)
                    && !now.isBefore(k.start.minusMinutes(60)) && now.isBefore(k.end)) out.add(k);
        }
        out.sort(Comparator.comparing((Booking k) -> k.start));
        return out;
    }

    /**
     * Why the user may not check in at the branch without a booking (gym access), as {key, title,
     * message}, or null when they may. The keys are those of the app's CheckInErrorType and
     * BookClassValidationType where one fits.
     */
    String[] checkInBlock(User u, Seed.Branch b) {
        if (u == null) return new String[]{"required_login", "Sign in to check in", "Sign in or create an account to check in."};
        if (!isOpen(b, now())) return new String[]{"branch_closed", "The branch is closed", b.name + " is closed right now."};
        if (b.mandatoryClassBooking || !b.hasGymAccess) {
            return new String[]{"class_booking_required", "Booking required", "Book a class or a session to visit " + b.name + "."};
        }
        if (u.activityTypeId != null && !b.genders.contains(u.activityTypeId)) {
            return b.genders.contains(1) ? new String[]{"booking_restricted_only_men", "Men only", b.name + " is for men only."}
                    : new String[]{"booking_restricted_only_women", "Women only", b.name + " is for women only."};
        }
        boolean checkedInToday = false;
        int todayAnywhere = 0;
        for (CheckIn c : checkIns.values()) {
            if (c.userId != u.id || !c.at.toLocalDate().equals(today())) continue;
            todayAnywhere++;
            if (c.branchId == b.id && c.bookingId == null) checkedInToday = true;
        }
        if (checkedInToday) return new String[]{"you_checked_in_today", "Already checked in", "You already checked in here today."};
        if (oldPackageUsable(u)) {
            Seed.OldPackage op = seed.oldPackageById.get(u.oldPackage.packageId);
            if (!op.providerIds.contains(b.provider.id)) {
                return new String[]{"switch_to_credit_model", "Not in your package", "Switch to credits to visit " + b.name + "."};
            }
            if (todayAnywhere >= op.visitsPerDay) {
                return new String[]{"you_checked_in_today", "Daily visits used", "Your package allows " + op.visitsPerDay + " visit(s) a day."};
            }
            return null;
        }
        if (!hasActivePlan(u)) {
            return u.creditSub != null ? new String[]{"activate_your_plan", "Your plan has ended", "Renew your plan to check in."}
                    : new String[]{"plan_required", "No active plan", "Subscribe to a plan to check in."};
        }
        if (b.maxMonthlyVisits != null && visitsThisMonth(u, b.id) >= b.maxMonthlyVisits) {
            return new String[]{"no_visit_balance_for_selected_gym", "Monthly visits used",
                    "You used all " + b.maxMonthlyVisits + " visits to " + b.name + " this month."};
        }
        if (u.credits < b.fixedVisitCredit) {
            return new String[]{"insufficient_credits", "Not enough credits", "A visit costs " + fmt(b.fixedVisitCredit)
                    + " credits and you have " + fmt(u.credits) + "."};
        }
        return null;
    }

    static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Json.round2(d));
    }
}
