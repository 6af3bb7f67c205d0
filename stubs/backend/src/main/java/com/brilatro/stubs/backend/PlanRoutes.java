// Part of the stand-in backend for local runs and tests (not the real server).
// Credit plans, old package plans (pause, resume, switch to credits), auto-renewal, top-ups,
// the free trial, checkout, payments, cards, promo and referral codes, and plan/credit history.
//
// Payments go to a payment service (billing). The stand-in answers "unpaid": a checkout creates a
// payment that stays "pending" and grants nothing, and a new card stays "unregistered". Nothing in
// the server marks a payment paid; a test may set state().payments.get(id).status = "confirmed"
// (or a card's status = "registered") by its own code, after which the server grants what the
// payment bought on the next request.
package com.brilatro.stubs.backend;

import static com.brilatro.stubs.backend.Http.Access.PUBLIC;
import static com.brilatro.stubs.backend.Http.Access.USER;
import static com.brilatro.stubs.backend.Http.error;
import static com.brilatro.stubs.backend.Http.invalid;
import static com.brilatro.stubs.backend.Json.obj;
import static com.brilatro.stubs.backend.Json.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class PlanRoutes {
    private static final String TOP_UP_IMAGE = "https://cdn.example/packages/top-up.webp";
    private final State st;
    private final Seed seed;
    private final Views v;

    PlanRoutes(State st, Views v) {
        this.st = st;
        this.seed = st.seed;
        this.v = v;
    }

    void register(Http.Router r) {
        r.get("v2/packages", PUBLIC, q -> ok("OK", Json.map(seed.packages, p -> v.plan(p, q.user))));
        r.post("subscriptions/{booking_item_id}/pause", USER, q -> pauseOrResume(q, true));
        r.post("subscriptions/{booking_item_id}/resume", USER, q -> pauseOrResume(q, false));
        r.post("v2/user/subscriptions/auto-renewal-toggle", USER, this::autoRenew);
        r.get("v2/user/subscriptions/calculte-credits/{package_id}", USER, this::creditSummary);
        r.get("v2/user/subscriptions/switch-calculation", USER, this::switchQuote);
        r.post("v2/user/subscriptions/switch-to-credit", USER, this::switchToCredits);
        r.get("v2/credit/top-up", PUBLIC, q -> ok("OK", obj("min_credits", seed.topUp.minCredits,
                "max_credits", seed.topUp.maxCredits, "default_credit_price", seed.topUp.defaultCreditPrice,
                "top_up_configs", Json.map(seed.topUp.configs, c -> obj("id", c.id, "min_credits", c.minCredits,
                        "max_credits", c.maxCredits, "price_per_credit", c.pricePerCredit, "is_active", true)))));
        r.post("v2/credit/top-up/calculte-credits", USER, this::topUpSummary);
        r.post("v2/user/subscriptions/free-trial", USER, this::freeTrial);
        r.get("v2/user/plans-history", USER, this::plansHistory);
        r.get("v2/user/credit-transactions", USER, this::creditTransactions);
        r.post("v2/user/subscriptions/calculte", USER, q -> ok("OK", calculation(calc(q, false), q.user())));
        r.post("v2/user/subscriptions/checkout", USER, this::checkout);
        r.get("v2/user/payments/{financialId}/status", USER, this::paymentStatus);
        r.get("cards", USER, this::cards);
        r.post("cards", USER, this::addCard);
        r.delete("cards/{id}", USER, this::deleteCard);
        r.get("cards/{card_id}/status", USER, this::cardStatus);
        r.get("default-payment-gateway", USER, q -> {
            Seed.Gateway g = seed.paymentGateways.get(0);
            return obj("id", g.id, "ar_name", g.name, "en_name", g.name);
        });
        r.post("payment-phases/{phase_id}/pay", USER, this::payPhase);
        r.get("wallet/history", USER, this::walletHistory);
        r.post("promo-codes/check", USER, legacyErrors(this::checkPromo));
        r.post("referrals/apply", USER, legacyErrors(this::applyReferral));
        r.put("referrals", USER, legacyErrors(this::changeReferralCode));
        r.get("referrals/earnings", USER, this::earnings);
    }

    // ---------------------------------------------------------------- plans

    private Object pauseOrResume(Http.Req q, boolean pause) {
        State.User u = q.user();
        State.OldPackageSub s = u.oldPackage;
        if (s == null || s.bookingItemId != q.path("booking_item_id")) throw error(404, "Subscription not found.");
        Seed.OldPackage op = seed.oldPackageById.get(s.packageId);
        if (pause) {
            if (s.paused) throw error(422, "Your plan is already paused.");
            if (st.now().isAfter(s.validUntil)) throw error(422, "Your plan has ended.");
            if (s.pauseCount >= op.maxPauseTimes) throw error(422, "You can pause this plan " + op.maxPauseTimes + " time(s) only.");
            s.paused = true;
            s.suspendedAt = st.now();
            s.pauseCount++;
        } else {
            if (!s.paused) throw error(422, "Your plan is not paused.");
            s.validUntil = s.validUntil.plus(Duration.between(s.suspendedAt, st.now()));
            s.paused = false;
            s.suspendedAt = null;
        }
        return ok(pause ? "Your plan is paused." : "Your plan is active again.", v.campaign(u));
    }

    private Object autoRenew(Http.Req q) {
        State.User u = q.user();
        if (q.b("enabled") == null) throw invalid("enabled", "The enabled field is required.");
        boolean enabled = q.bBool("enabled");
        Integer packageId = q.bInt("package_id");
        if (packageId != null && packageId != 0 && !seed.planById.containsKey(packageId)) throw invalid("package_id", "The selected plan is invalid.");
        if (u.creditSub != null) {
            if (packageId != null && packageId != 0) u.creditSub.autoRenewPackageId = packageId;
            if (enabled && u.creditSub.autoRenewPackageId == null) throw invalid("package_id", "Choose the plan to renew into.");
            u.creditSub.autoRenew = enabled;
        } else if (u.oldPackage != null) {
            u.oldPackage.autoRenew = enabled;
        } else {
            throw error(422, "You have no plan to renew.");
        }
        return ok(enabled ? "Auto-renewal is on." : "Auto-renewal is off.", v.profile(u, q.token));
    }

    private Object creditSummary(Http.Req q) {
        Seed.Plan p = seed.planById.get(q.path("package_id"));
        if (p == null) throw error(404, "Plan not found.");
        State.Carry c = st.carry(q.user());
        return ok("OK", obj("credits", (int) p.creditAmount, "rollover_credits", c.rollover(), "top_up_credits", c.topUp(),
                "switched_credits", c.switched(), "credit_bonus", p.creditBonus,
                "total_credits", Json.round2(p.creditAmount + p.creditBonus + c.total()),
                "valid_until", Views.dt(st.now().plusDays(p.durationInDays))));
    }

    private Object switchQuote(Http.Req q) {
        State.User u = q.user();
        Integer pid = q.qInt("package_id");
        Seed.Plan plan = pid != null ? seed.planById.get(pid) : seed.packages.stream().filter(p -> p.isSuggested).findFirst().orElse(null);
        if (u.oldPackage == null) {
            return ok("You have no package plan to switch.", obj("can_switch", false, "remaining_days", 0, "remaining_days_price", 0.0,
                    "converted_credits", 0.0, "bonus_credits", 0.0, "credit_bonus_percentage", 0, "total_credits", 0.0,
                    "valid_until", null, "package", plan == null ? null : v.plan(plan, u)));
        }
        State.Switch s = st.switchQuote(u);
        return ok("OK", obj("can_switch", s.remainingDays() > 0, "remaining_days", s.remainingDays(),
                "remaining_days_price", s.remainingPrice(), "converted_credits", s.converted(), "bonus_credits", s.bonus(),
                "credit_bonus_percentage", (int) s.bonusPct(), "total_credits", s.total(),
                "valid_until", Views.dt(st.now().plusDays(30)), "package", plan == null ? null : v.plan(plan, u)));
    }

    private Object switchToCredits(Http.Req q) {
        State.User u = q.user();
        if (u.oldPackage == null) throw error(422, "You have no package plan to switch.");
        if (st.switchQuote(u).remainingDays() <= 0) throw error(422, "Your package plan has ended.");
        st.switchToCredits(u);
        return ok("You switched to credits.", v.creditSub(u));
    }

    private Object freeTrial(Http.Req q) {
        State.User u = q.user();
        if (!st.freeTrialAllowed(u)) throw error(422, "You are not eligible for a free trial.");
        st.startFreeTrial(u);
        String message = "Your free trial is active: " + State.fmt(seed.freeTrial.creditAmount) + " credits for "
                + seed.freeTrial.durationInDays + " days.";
        return ok(message, obj("message", message));
    }

    private double pricePerCredit(double credits) {
        for (Seed.TopUpConfig c : seed.topUp.configs) if (credits >= c.minCredits && credits <= c.maxCredits) return c.pricePerCredit;
        return seed.topUp.defaultCreditPrice;
    }

    private double topUpCredits(Http.Req q, Double credits) {
        if (credits == null) throw invalid("credits", "The number of credits is required.");
        if (credits != Math.rint(credits) || credits < seed.topUp.minCredits || credits > seed.topUp.maxCredits) {
            throw invalid("credits", "Choose between " + seed.topUp.minCredits + " and " + seed.topUp.maxCredits + " credits.");
        }
        if (!st.hasActivePlan(q.user())) throw error(422, "You need an active plan to top up.");
        return credits;
    }

    private Object topUpSummary(Http.Req q) {
        State.User u = q.user();
        double credits = topUpCredits(q, q.bDbl("credits"));
        return ok("OK", obj("current_credits", u.credits, "top_up_credits", credits, "total_credits", Json.round2(u.credits + credits),
                "price", Json.round2(credits * pricePerCredit(credits)), "valid_until", Views.dt(u.creditSub.validUntil)));
    }

    // ---------------------------------------------------------------- history

    private Object plansHistory(Http.Req q) {
        List<JsonElement> out = new ArrayList<>();
        List<State.PlanRecord> list = new ArrayList<>(q.user().planHistory);
        for (int i = list.size() - 1; i >= 0; i--) {
            State.PlanRecord r = list.get(i);
            out.add(obj("id", r.id, "name", r.name, "image", r.image == null ? TOP_UP_IMAGE : r.image, "type", r.type,
                    "status", r.status, "created_at", Views.dt(r.createdAt), "year", String.valueOf(r.createdAt.getYear()),
                    "payment_summary", obj("amount", r.amount, "discount", r.discount, "wallet_amount", r.walletAmount,
                            "final_amount", r.finalAmount),
                    "payment_method", r.paymentMethod == null ? null : obj("name", r.paymentMethod, "amount", r.finalAmount,
                            "image", r.paymentImage)));
        }
        return v.paginate(out, q.qInt("page", 1), 10, "v2/user/plans-history");
    }

    private Object creditTransactions(Http.Req q) {
        List<JsonElement> out = new ArrayList<>();
        List<State.Tx> list = q.user().transactions;
        for (int i = list.size() - 1; i >= 0; i--) {
            State.Tx t = list.get(i);
            out.add(obj("id", t.id, "reason", t.reason, "amount", t.amount, "action", t.action, "issued_at", Views.dt(t.at)));
        }
        return v.paginate(out, q.qInt("page", 1), 15, "v2/user/credit-transactions");
    }

    // ---------------------------------------------------------------- checkout

    private record Calc(String kind, Seed.Plan plan, double credits, double amount, double discount, double withoutVat,
                        double vat, double wallet, double finalAmount, Seed.PromoCode promo, Seed.Gateway gateway,
                        State.Card card) {
    }

    private Seed.PromoCode promo(String code, State.User u, Integer packageId, boolean topUp) {
        if (code == null) return null;
        for (Seed.PromoCode p : seed.promoCodes) {
            if (!p.code.equalsIgnoreCase(code)) continue;
            if (p.redeem) throw invalid("promo_code", "Redeem this code from your wallet.");
            if (u.usedPromos.contains(p.code.toUpperCase())) throw invalid("promo_code", "You already used this promo code.");
            if (topUp && !p.topUp) throw invalid("promo_code", "This promo code is not valid for top-ups.");
            if (!topUp && packageId != null && !p.packageIds.isEmpty() && !p.packageIds.contains(packageId)) {
                throw invalid("promo_code", "This promo code is not valid for this plan.");
            }
            return p;
        }
        throw invalid("promo_code", "The promo code is invalid.");
    }

    private Calc calc(Http.Req q, boolean forCheckout) {
        State.User u = q.user();
        boolean topUp = "topup".equals(q.b("product_type"));
        Seed.Plan plan = null;
        double credits = 0, amount;
        if (topUp) {
            credits = topUpCredits(q, q.bDbl("credits"));
            amount = credits * pricePerCredit(credits);
        } else {
            Integer pid = q.bInt("package_id");
            if (pid == null) throw invalid("package_id", "Choose a plan.");
            plan = seed.planById.get(pid);
            if (plan == null) throw invalid("package_id", "The selected plan is invalid.");
            amount = plan.price;
        }
        Seed.PromoCode promo = promo(q.b("promo_code"), u, plan == null ? null : plan.id, topUp);
        State.Card card = null;
        Integer cardId = q.bInt("card_id");
        if (cardId != null) {
            card = st.cards.get(cardId);
            if (card == null || card.userId != u.id || !"registered".equals(card.status)) throw invalid("card_id", "The selected card is invalid.");
        }
        Integer gid = q.bInt("payment_gateway_id");
        Seed.Gateway gateway = gid != null ? seed.gatewayById.get(gid) : card != null ? seed.gatewayById.get(card.gatewayId) : null;
        if (gid != null && gateway == null) throw invalid("payment_gateway_id", "The selected payment method is invalid.");
        if (forCheckout && gateway == null) throw invalid("payment_gateway_id", "Choose a payment method.");
        double discount = Json.round2(promo == null ? 0 : amount * promo.discountPercentage / 100.0);
        double withoutVat = Json.round2(amount - discount);
        double vat = Json.round2(withoutVat * seed.vatPercentage / 100.0);
        double wallet = q.bBool("use_wallet_amount") ? Json.round2(Math.min(u.walletAmount, withoutVat + vat)) : 0;
        double finalAmount = Json.round2(withoutVat + vat - wallet);
        return new Calc(topUp ? "topup" : "package", plan, credits, Json.round2(amount), discount, withoutVat, vat, wallet,
                finalAmount, promo, gateway, card);
    }

    private JsonObject calculation(Calc c, State.User u) {
        int extra = c.promo == null ? 0 : c.promo.extraDays;
        LocalDateTime validUntil = c.plan != null ? st.now().plusDays(c.plan.durationInDays + (long) extra) : u.creditSub.validUntil;
        return obj("amount", c.amount, "discount", c.discount, "amount_without_vat", c.withoutVat,
                "vat_percentage", seed.vatPercentage, "vat_amount", c.vat, "final_amount", c.finalAmount,
                "personal_wallet_amount", c.wallet, "promo_code_id", c.promo == null ? null : c.promo.id,
                "promo_code", c.promo == null ? null : c.promo.code, "package_id", c.plan == null ? null : c.plan.id,
                "package_name", c.plan == null ? State.fmt(c.credits) + " credits" : c.plan.name,
                "valid_until", Views.dt(validUntil), "credit_bonus", c.plan == null ? null : State.fmt(c.plan.creditBonus),
                "duration_in_days", c.plan == null ? null : c.plan.durationInDays + extra, "credits", c.plan == null ? c.credits
                        : c.plan.creditAmount, "user", obj("wallet_amount", u.walletAmount, "credit_amount", u.credits),
                "payment_gateways", v.gateways(c.finalAmount), "installments", obj("final_amount", c.finalAmount, "vat_amount", c.vat));
    }

    private Object checkout(Http.Req q) {
        State.User u = q.user();
        Calc c = calc(q, true);
        State.Payment p = new State.Payment();
        p.id = st.newId();
        p.userId = u.id;
        p.kind = c.kind;
        p.packageId = c.plan == null ? null : c.plan.id;
        p.credits = c.credits;
        p.amount = c.amount;
        p.discount = c.discount;
        p.amountWithoutVat = c.withoutVat;
        p.vatAmount = c.vat;
        p.walletUsed = c.wallet;
        p.finalAmount = c.finalAmount;
        p.gatewayId = c.gateway.id;
        p.cardId = c.card == null ? null : c.card.id;
        p.promoCode = c.promo == null ? null : c.promo.code;
        p.extraDays = c.promo == null ? 0 : c.promo.extraDays;
        p.createdAt = st.now();
        p.paymentUrl = "https://pay.example/checkout/" + st.randomToken(12);
        st.payments.put(p.id, p);
        return ok("Complete the payment to finish.", obj("payment_id", String.valueOf(p.id), "payment_gateway", c.gateway.name,
                "payment_gateway_status", p.status, "qr_code", null, "redirect_url", p.paymentUrl));
    }

    private Object paymentStatus(Http.Req q) {
        State.Payment p = st.payments.get(q.path("financialId"));
        if (p == null || p.userId != q.user().id) throw error(404, "Payment not found.");
        return ok("OK", v.paymentStatus(p));
    }

    // ---------------------------------------------------------------- cards

    private Object cards(Http.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (State.Card c : st.cards.values()) if (c.userId == q.user().id && "registered".equals(c.status)) out.add(Views.card(c));
        return out;
    }

    private Object addCard(Http.Req q) {
        State.User u = q.user();
        Integer gid = q.bInt("payment_gateway_id");
        Seed.Gateway g = gid == null ? seed.paymentGateways.get(0) : seed.gatewayById.get(gid);
        if (g == null) throw invalid("payment_gateway_id", "The selected payment method is invalid.");
        String channel = q.b("payment_channel");
        if (channel == null) throw invalid("payment_channel", "The payment channel is required.");
        State.Card c = new State.Card();
        c.id = st.newId();
        c.userId = u.id;
        c.gatewayId = g.id;
        c.channel = channel;
        // What the payment page will report once the card is registered there.
        String digits = st.randomDigits(10);
        c.brand = digits.charAt(1) < '5' ? "VISA" : "MASTER";
        c.bin = ("VISA".equals(c.brand) ? "4" : "5") + digits.substring(0, 5);
        c.last4 = digits.substring(6);
        c.holder = u.name().isEmpty() ? "Card holder" : u.name();
        c.expiryMonth = String.format("%02d", st.now().getMonthValue());
        c.expiryYear = String.valueOf(st.now().getYear() + 3);
        c.token = st.randomToken(16);
        c.checkoutId = st.randomToken(10);
        c.createdAt = st.now();
        st.cards.put(c.id, c);
        return obj("status", "pending", "checkout_id", c.checkoutId, "card_id", String.valueOf(c.id),
                "redirect", "https://pay.example/cards/" + c.checkoutId);
    }

    private Object deleteCard(Http.Req q) {
        State.Card c = st.cards.get(q.path("id"));
        if (c == null || c.userId != q.user().id) throw error(404, "Card not found.");
        st.cards.remove(c.id);
        return obj("success", true, "message", "The card was removed.");
    }

    /** Instalment phases belong to instalment plans, which the stand-in does not sell: no phase is found. */
    private Object payPhase(Http.Req q) {
        Integer cardId = q.bInt("card_id");
        State.Card card = cardId == null ? null : st.cards.get(cardId);
        if (cardId != null && (card == null || card.userId != q.user().id)) throw invalid("card_id", "The selected card is invalid.");
        throw error(404, "Payment phase " + q.path("phase_id") + " not found.");
    }

    // ---------------------------------------------------------------- wallet

    private Object walletHistory(Http.Req q) {
        State.User u = q.user();
        List<JsonElement> out = new ArrayList<>();
        for (int i = u.walletHistory.size() - 1; i >= 0; i--) {
            State.WalletTx t = u.walletHistory.get(i);
            out.add(obj("id", t.id, "reason_id", null, "reason_name", t.reason, "amount", (int) Math.round(t.amount),
                    "coupon_code", t.couponCode, "product_name", t.productName, "expire_on", null, "is_expired", 0,
                    "wallet_transaction_id", String.valueOf(t.id), "remaining_amount", null, "created_at", Views.dt(t.at)));
        }
        return obj("data", out, "summary", obj("wallet_amount", State.fmt(u.walletAmount)));
    }

    private Object cardStatus(Http.Req q) {
        State.Card c = st.cards.get(q.path("card_id"));
        if (c == null || c.userId != q.user().id) throw error(404, "Card not found.");
        return Views.card(c);
    }

    // ---------------------------------------------------------------- codes

    /** The legacy screens (promo and referral codes) read a 422's errors as an array of texts. */
    private static Http.Handler legacyErrors(Http.Handler h) {
        return q -> {
            try {
                return h.handle(q);
            } catch (Http.ApiError e) {
                if (e.status != 422 || !e.body.has("errors") || !e.body.get("errors").isJsonObject()) throw e;
                JsonArray texts = new JsonArray();
                e.body.getAsJsonObject("errors").entrySet().forEach(x -> texts.add(x.getValue()));
                JsonObject body = e.body.deepCopy();
                body.add("errors", texts);
                return new Http.Reply(422, body);
            }
        };
    }

    private Object checkPromo(Http.Req q) {
        String code = q.b("promo_code");
        if (code == null) throw invalid("promo_code", "Enter a promo code.");
        for (Seed.PromoCode p : seed.promoCodes) if (p.redeem && p.code.equalsIgnoreCase(code)) return redeem(q.user(), p);
        Integer product = q.bInt("product_id");
        Seed.PromoCode p = promo(code, q.user(), product, product == null && seed.promoCodes.stream()
                .anyMatch(x -> x.code.equalsIgnoreCase(code) && x.topUp && x.packageIds.isEmpty()));
        String result = p.discountPercentage > 0 ? State.fmt(p.discountPercentage) + "% off" : p.extraDays + " extra days";
        return obj("result", result, "extra_days", p.extraDays, "code", p.code, "discount_percentage", p.discountPercentage);
    }

    /** A wallet refill or extra-days code, applied once per user when checked. */
    private Object redeem(State.User u, Seed.PromoCode p) {
        if (u.usedPromos.contains(p.code.toUpperCase())) throw invalid("promo_code", "You already used this code.");
        if (p.refillAmount > 0) {
            st.addWallet(u, p.refillAmount, "Refill code " + p.code, p.code, null);
        } else if (st.hasActivePlan(u)) {
            u.creditSub.validUntil = u.creditSub.validUntil.plusDays(p.extraDays);
        } else if (st.oldPackageUsable(u)) {
            u.oldPackage.validUntil = u.oldPackage.validUntil.plusDays(p.extraDays);
        } else {
            throw invalid("promo_code", "You need an active plan to add days.");
        }
        u.usedPromos.add(p.code.toUpperCase());
        return obj("result", p.refillAmount > 0 ? "REFILLED_WALLET" : "EXTRA_DAYS_PROMO", "extra_days", p.extraDays,
                "code", p.code, "discount_percentage", 0);
    }

    private String codeOf(Http.Req q) {
        String code = q.b("code");
        if (code == null) code = q.b("referral_code");
        if (code == null) code = q.b("custom_code");
        if (code == null) throw invalid("code", "Enter a code.");
        return code;
    }

    private Object applyReferral(Http.Req q) {
        State.User u = q.user();
        String code = codeOf(q);
        State.User sender = st.userByReferralCode(code);
        if (sender == null) throw invalid("code", "The referral code is invalid.");
        if (sender == u) throw invalid("code", "You can't use your own referral code.");
        if (!v.referral(u).get("can_be_referred").getAsBoolean()) throw invalid("code", "You can't use a referral code anymore.");
        u.referredBy = sender.id;
        State.WalletTx t = st.addWallet(u, seed.referral.receiverAmount, "Referral code " + sender.referralCode, null, null);
        return obj("code_owner", sender.name(), "amount", seed.referral.receiverAmount, "wallet_transaction_id", t.id);
    }

    private Object changeReferralCode(Http.Req q) {
        State.User u = q.user();
        String code = codeOf(q).toUpperCase();
        if (u.referralCodeChanged) throw invalid("code", "You can change your code once only.");
        if (!code.matches("[A-Z0-9]{3,15}")) throw invalid("code", "Use 3 to 15 letters and digits.");
        State.User other = st.userByReferralCode(code);
        if (other != null && other != u) throw invalid("code", "This code is taken.");
        u.referralCode = code;
        u.referralCodeChanged = true;
        return obj("status", "done");
    }

    private Object earnings(Http.Req q) {
        State.User u = q.user();
        List<JsonElement> out = new ArrayList<>();
        double total = 0;
        for (State.User r : st.users.values()) {
            if (r.referredBy == null || r.referredBy != u.id) continue;
            double amount = r.referralRewarded ? seed.referral.senderAmount : 0;
            total += amount;
            LocalDateTime expires = r.creditSub != null ? r.creditSub.validUntil : r.createdAt.plusDays(30);
            out.add(obj("first_name", r.firstName, "is_expired", expires.isBefore(st.now()) ? 1 : 0,
                    "expire_on", Views.dt(expires), "amount", State.fmt(amount)));
        }
        JsonObject page = v.paginate(out, q.qInt("page", 1), 20, "referrals/earnings");
        page.addProperty("total_earnings", String.format("%.2f", total));
        return page;
    }
}
