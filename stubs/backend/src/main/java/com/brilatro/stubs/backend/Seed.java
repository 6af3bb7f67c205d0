// Part of the stand-in backend for local runs and tests (not the real server).
// The catalogue read from seed.json (cities, categories, providers with branches, classes,
// services, plans, payment methods, promotions, seed users), with lookup indexes.
package com.brilatro.stubs.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Seed {
    public String timezone;
    public Currency currency;
    public double vatPercentage;
    public Referral referral;
    public Otp otp;
    public DevicePolicy devicePolicy;
    public Map<String, AppVersion> appVersions;
    public Map<String, String> texts;
    public List<City> cities;
    public List<ActivityType> activityTypes;
    public List<CategoryType> categoryTypes;
    public List<Category> categories;
    public List<Provider> providers;
    public List<ClassDef> classes;
    public List<Service> services;
    public List<Plan> packages;
    public FreeTrial freeTrial;
    public List<OldPackage> oldPackages;
    public TopUp topUp;
    public List<Gateway> paymentGateways;
    public List<PromoCode> promoCodes;
    public List<Promotion> promotions;
    public List<DeleteReason> deleteReasons;
    public List<SeedUser> users;

    public static final class Currency { public String id, name, isoCode; }
    public static final class Referral { public double senderAmount, receiverAmount; }
    public static final class Otp { public int length, validMinutes, maxAttempts; }
    public static final class DevicePolicy { public int maxSwitches, intervalDays; }
    public static final class AppVersion {
        public String latest, minSupported, storeUrl, updateTitle, updateMessage, forceTitle, forceMessage;
    }
    public static final class Area { public int id; public String name; }
    public static final class City {
        public int id, countryId;
        public String enName, arName;
        public boolean isLive;
        public double lat, lng, halfSize;
        public List<Area> areas = new ArrayList<>();
    }
    public static final class ActivityType { public int id; public String name, arName, gender; }
    public static final class CategoryType { public int id; public String name, arName; }
    public static final class Category {
        public int id, categoryTypeId;
        public String enName, arName, classType, color, image;
    }
    public static final class Provider {
        public int id;
        public String name, slug, logo, cover, image, about, website, instagram, whatsapp;
        public List<Branch> branches = new ArrayList<>();
    }
    public static final class Slot { public String from, to; }
    public static final class WorkDays { public List<Integer> days; public List<Slot> slots; }
    public static final class Amenity { public int id; public String name; public boolean isPaid; }
    public static final class Picture { public int id; public String url, description; }
    public static final class Review { public int id; public String reviewerName, comment, createdAt; public double rating; }
    public static final class Note { public String title, body; }
    public static final class Branch {
        public int id, cityId, areaId, gymSessionMinutes, popularity, freeCancellationHours;
        public String name, address, telephone, whatsapp, image, threeDViewUrl, smartEntryCodeType, qrCode, about,
                createdAt, classCancellationPolicy;
        public double lat, lng, fixedVisitCredit, lateCancellationPenaltyPercentage;
        public List<Integer> genders = new ArrayList<>(), categoryIds = new ArrayList<>();
        public boolean smartEntry, hasGymAccess, mandatoryClassBooking, swiftCheckInEnabled;
        public Integer maxMonthlyVisits;
        public Note customNotes;
        public List<WorkDays> workDays = new ArrayList<>();
        public List<Amenity> amenities = new ArrayList<>();
        public List<Picture> pictures = new ArrayList<>();
        public List<Review> reviews = new ArrayList<>();
        public transient Provider provider;
    }
    public static final class ClassDef {
        public int id, branchId, categoryId, durationMinutes, capacity;
        public String name, description, staffName, image, start;
        public double credits;
        public List<Integer> days = new ArrayList<>();
    }
    public static final class Option {
        public int id, durationMinutes;
        public String name;
        public double credits;
        public transient Service service;
    }
    public static final class Service {
        public int id, branchId, categoryId, slotStepMinutes, capacityPerSlot;
        public String name, description, slotFrom, slotTo;
        public List<Integer> slotDays = new ArrayList<>();
        public List<Picture> pictures = new ArrayList<>();
        public List<Option> options = new ArrayList<>();
    }
    public static final class Plan {
        public int id, durationInDays, expectedVisitsCount;
        public String name, image, nameColor, backgroundColor, numberVisitsTextColor, numberVisitsBackgroundColor;
        public double creditAmount, rolloverPercentage, creditBonus, price;
        public Double oldPrice;
        public boolean isSuggested;
    }
    public static final class FreeTrial { public String name, image; public double creditAmount; public int durationInDays; }
    public static final class OldPackage {
        public int id, durationInDays, visitsCount, visitsPerDay, maxPauseTimes, maxPauseDays;
        public String name, arName, image, color;
        public double price, switchBonusPercentage;
        public List<Integer> providerIds = new ArrayList<>();
    }
    public static final class TopUpConfig { public int id, minCredits, maxCredits; public double pricePerCredit; }
    public static final class TopUp {
        public int minCredits, maxCredits;
        public double defaultCreditPrice;
        public List<TopUpConfig> configs = new ArrayList<>();
    }
    public static final class Gateway {
        public int id;
        public String name, image, channel;
        public boolean installmentEnabled;
        public Integer paymentPhasesCount;
    }
    public static final class PromoCode {
        public int id, extraDays;
        public String code;
        public double discountPercentage, refillAmount;
        /** Redeemed on its own (wallet "Add credit"): refills the wallet by refillAmount, else adds extraDays to the plan. */
        public boolean redeem;
        public List<Integer> packageIds = new ArrayList<>();
        public boolean topUp;
    }
    public static final class Promotion {
        public int id;
        public String title, image, link, promotableType;
        public Integer promotableId, cityId, genderId, categoryId;
    }
    public static final class DeleteReason { public int id; public String reason; }
    public static final class SeedCreditSub { public int packageId, startedDaysAgo; public double credits; }
    public static final class SeedOldPackage { public int packageId, startedDaysAgo; }
    public static final class SeedUser {
        public int id, activityTypeId, cityId;
        public String phone, firstName, lastName, email, dateOfBirth, referralCode;
        public double walletAmount;
        public SeedCreditSub creditSubscription;
        public SeedOldPackage oldPackage;
    }

    // Indexes, filled by load().
    public final transient Map<Integer, City> cityById = new LinkedHashMap<>();
    public final transient Map<Integer, Category> categoryById = new LinkedHashMap<>();
    public final transient Map<Integer, Provider> providerById = new LinkedHashMap<>();
    public final transient Map<Integer, Branch> branchById = new LinkedHashMap<>();
    public final transient Map<Integer, ClassDef> classById = new LinkedHashMap<>();
    public final transient Map<Integer, Service> serviceById = new LinkedHashMap<>();
    public final transient Map<Integer, Option> optionById = new LinkedHashMap<>();
    public final transient Map<Integer, Plan> planById = new LinkedHashMap<>();
    public final transient Map<Integer, OldPackage> oldPackageById = new LinkedHashMap<>();
    public final transient Map<Integer, Gateway> gatewayById = new LinkedHashMap<>();

    static Seed load(InputStream in) {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Seed s = gson.fromJson(r, Seed.class);
            s.index();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Seed loadDefault() {
        InputStream in = Seed.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("seed.json is not on the class path");
        return load(in);
    }

    private void index() {
        cities.forEach(c -> cityById.put(c.id, c));
        categories.forEach(c -> categoryById.put(c.id, c));
        for (Provider p : providers) {
            providerById.put(p.id, p);
            for (Branch b : p.branches) {
                b.provider = p;
                branchById.put(b.id, b);
            }
        }
        classes.forEach(c -> classById.put(c.id, c));
        for (Service s : services) {
            serviceById.put(s.id, s);
            for (Option o : s.options) {
                o.service = s;
                optionById.put(o.id, o);
            }
        }
        packages.forEach(p -> planById.put(p.id, p));
        oldPackages.forEach(p -> oldPackageById.put(p.id, p));
        paymentGateways.forEach(g -> gatewayById.put(g.id, g));
    }

    String cityName(int cityId, boolean arabic) {
        City c = cityById.get(cityId);
        return c == null ? null : arabic ? c.arName : c.enName;
    }

    String categoryName(Category c, boolean arabic) {
        return arabic && c.arName != null ? c.arName : c.enName;
    }
}
