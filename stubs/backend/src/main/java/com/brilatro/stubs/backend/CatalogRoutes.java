// Part of the stand-in backend for local runs and tests (not the real server).
// Home, branch lists and search, categories, providers, branch details, pictures, reviews,
// services, class schedules, peak hours, favourites, issue reports and the update check.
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
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class CatalogRoutes {
    private final State st;
    private final Seed seed;
    private final Views v;

    CatalogRoutes(State st, Views v) {
        this.st = st;
        this.seed = st.seed;
        this.v = v;
    }

    void register(Http.Router r) {
        r.get("v2/home", PUBLIC, this::home);
        r.post("v2/check-for-updates", PUBLIC, this::checkForUpdates);
        r.get("v2/promotions", PUBLIC, this::promotions);
        r.get("v2/parent-categories", PUBLIC, this::parentCategories);
        r.get("v2/categories", PUBLIC, q -> v.paginate(Json.map(seed.categories, c -> obj("id", c.id,
                "name", seed.categoryName(c, q.arabic()), "image", c.image)).asList(), 1, q.qInt("limit", 50), "v2/categories"));
        r.get("v2/category-types", PUBLIC, this::categoryTypes);
        r.get("v2/branches", PUBLIC, this::branches);
        r.get("v2/branches/explore", PUBLIC, this::explore);
        r.get("branches/search", PUBLIC, this::legacySearch);
        r.get("products/list", PUBLIC, this::legacyProducts);
        r.get("v2/search", PUBLIC, this::search);
        r.get("v2/providers/{id}/show", PUBLIC, this::provider);
        r.get("v2/branches/{id}/details", PUBLIC, this::branchDetails);
        r.get("branches/{id}/pictures", PUBLIC, q -> v.resource(Json.map(branch(q).pictures, v::legacyPicture).asList(),
                q.qInt("page", 1), q.qInt("per_page", 5), "branches/" + q.params.get("id") + "/pictures"));
        r.get("branches/{id}/reviews", PUBLIC, this::reviews);
        r.post("issue-reports", PUBLIC, this::reportIssue);
        r.get("v2/services", PUBLIC, this::services);
        r.get("v2/branches/{id}/services", PUBLIC, this::branchServices);
        r.get("v2/branches/{id}/classes", PUBLIC, this::classes);
        r.get("branches/{id}/peak-hours", PUBLIC, this::peakHours);
        r.post("v2/branches/favorite-toggle", USER, this::toggleFavorite);
        r.get("v2/branches/favorite-branches", USER, this::favoriteBranches);
        r.get("favorite2s/by-city", USER, this::favoritesByCity);
        r.get("v2/top-providers-visits", PUBLIC, this::topProviders);
    }

    private Seed.Branch branch(Http.Req q) {
        Seed.Branch b = seed.branchById.get(q.path("id"));
        if (b == null) throw error(404, "Branch not found.");
        return b;
    }

    // ---------------------------------------------------------------- filters and sorting

    private boolean hasClasses(Seed.Branch b) {
        return seed.classes.stream().anyMatch(c -> c.branchId == b.id);
    }

    private boolean fitness(Seed.Branch b) {
        return b.categoryIds.stream().anyMatch(id -> seed.categoryById.get(id).categoryTypeId == 1);
    }

    private boolean matchesText(Seed.Branch b, String text) {
        if (text == null) return true;
        String t = text.toLowerCase(Locale.ROOT);
        if (b.name.toLowerCase(Locale.ROOT).contains(t) || b.provider.name.toLowerCase(Locale.ROOT).contains(t)) return true;
        for (int id : b.categoryIds) {
            Seed.Category c = seed.categoryById.get(id);
            if (c.enName.toLowerCase(Locale.ROOT).contains(t) || c.arName.contains(text)) return true;
        }
        for (Seed.ClassDef c : seed.classes) if (c.branchId == b.id && c.name.toLowerCase(Locale.ROOT).contains(t)) return true;
        for (Seed.Service s : seed.services) if (s.branchId == b.id && s.name.toLowerCase(Locale.ROOT).contains(t)) return true;
        return false;
    }

    /** Applies the list filters the app sends to v2/branches, v2/branches/explore and v2/search. */
    private List<Seed.Branch> filter(Http.Req q) {
        Integer city = q.qInt("filters[city_id]");
        List<Integer> tags = q.qInts("filters[tags][]");
        List<Integer> cats = q.qInts("filters[categories][]");
        Integer type = q.qInt("filters[category_type_id]");
        LocalDateTime now = st.now();
        List<Seed.Branch> out = new ArrayList<>();
        for (Seed.Branch b : seed.branchById.values()) {
            if (city != null && b.cityId != city) continue;
            if (!tags.isEmpty() && tags.stream().noneMatch(b.genders::contains)) continue;
            if (!cats.isEmpty() && cats.stream().noneMatch(b.categoryIds::contains)) continue;
            if (type != null && b.categoryIds.stream().noneMatch(id -> seed.categoryById.get(id).categoryTypeId == type)) continue;
            if (q.qFlag("filters[open_now]") && !st.isOpen(b, now)) continue;
            if (q.qFlag("filters[studio]") && !hasClasses(b)) continue;
            if (q.qFlag("filters[gym]") && !b.hasGymAccess) continue;
            if (q.qFlag("new") && LocalDateTime.parse(b.createdAt, State.DATE_TIME).isBefore(now.minusDays(180))) continue;
            if (q.qFlag("filters[based_on_subscription]") && !st.canAccess(q.user, b)) continue;
            if (q.qFlag("limited_access") && b.maxMonthlyVisits == null) continue;
            if (q.qFlag("can_visit_daily") && b.maxMonthlyVisits != null) continue;
            if (!matchesText(b, q.q("q"))) continue;
            out.add(b);
        }
        sort(out, q.q("sort_by"), q);
        return out;
    }

    private int trend(Seed.Branch b) {
        LocalDateTime since = st.now().minusDays(30);
        int n = b.popularity;
        for (State.Booking k : st.bookings.values()) if (k.branchId == b.id && k.createdAt.isAfter(since)) n += 5;
        for (State.CheckIn c : st.checkIns.values()) if (c.branchId == b.id && c.at.isAfter(since)) n += 3;
        return n;
    }

    private void sort(List<Seed.Branch> list, String sortBy, Http.Req q) {
        Double lat = q.qDbl("location[lat]"), lng = q.qDbl("location[lng]");
        Comparator<Seed.Branch> c;
        if ("newest".equals(sortBy)) c = Comparator.comparing((Seed.Branch b) -> b.createdAt).reversed();
        else if ("top_rated".equals(sortBy)) c = Comparator.comparingDouble((Seed.Branch b) -> st.avgRating(b)).reversed();
        else if ("most_visited".equals(sortBy)) c = Comparator.comparingInt((Seed.Branch b) -> st.checkInsAt(null, b.provider.id) * 1000 + b.popularity).reversed();
        else if ("high_price".equals(sortBy)) c = Comparator.comparingDouble((Seed.Branch b) -> b.fixedVisitCredit).reversed();
        else if ("low_price".equals(sortBy)) c = Comparator.comparingDouble(b -> b.fixedVisitCredit);
        else if (sortBy == null && lat != null && lng != null) c = Comparator.comparingDouble(b -> State.distanceMeters(lat, lng, b.lat, b.lng));
        else c = Comparator.comparingInt(this::trend).reversed();
        list.sort(c.thenComparingInt(b -> b.id));
    }

    private List<JsonElement> branchViews(List<Seed.Branch> list, Views.Ctx c) {
        List<JsonElement> out = new ArrayList<>();
        for (Seed.Branch b : list) out.add(v.branch(b, c));
        return out;
    }

    private Object branches(Http.Req q) {
        return v.paginate(branchViews(filter(q), Views.Ctx.of(q)), q.qInt("page", 1), q.qInt("limit", 5), "v2/branches");
    }

    private Object explore(Http.Req q) {
        List<Seed.Branch> list = filter(q);
        return obj("success", true, "message", "OK", "data", branchViews(list.subList(0, Math.min(list.size(), q.qInt("limit", 50))), Views.Ctx.of(q)));
    }

    // ---------------------------------------------------------------- home

    private boolean on(Http.Req q, String flag) {
        Integer v = q.qInt(flag);
        return v == null || v == 1;
    }

    private List<Seed.Branch> branchesFor(Integer city, Integer gender, Predicate<Seed.Branch> p) {
        List<Seed.Branch> out = new ArrayList<>();
        for (Seed.Branch b : seed.branchById.values()) {
            if ((city == null || b.cityId == city) && (gender == null || b.genders.contains(gender)) && p.test(b)) out.add(b);
        }
        out.sort(Comparator.comparingInt(this::trend).reversed().thenComparingInt(b -> b.id));
        return out;
    }

    private List<Seed.Provider> providersOf(List<Seed.Branch> branches) {
        List<Seed.Provider> out = new ArrayList<>();
        for (Seed.Branch b : branches) if (!out.contains(b.provider)) out.add(b.provider);
        return out;
    }

    private Object home(Http.Req q) {
        Views.Ctx c = Views.Ctx.of(q);
        State.User u = q.user;
        Integer city = q.qInt("filters[city_id]") != null ? q.qInt("filters[city_id]") : u == null ? null : u.cityId;
        List<Integer> tags = q.qInts("filters[tags][]");
        Integer gender = !tags.isEmpty() ? tags.get(0) : u == null ? null : u.activityTypeId;
        List<Seed.Branch> all = branchesFor(city, gender, b -> true);
        List<Seed.Branch> studios = branchesFor(city, gender, this::hasClasses);
        List<Seed.Branch> gyms = branchesFor(city, gender, b -> b.hasGymAccess);
        List<Seed.Branch> beyond = branchesFor(city, gender, b -> !fitness(b));
        List<Seed.Branch> newest = new ArrayList<>(all);
        newest.sort(Comparator.comparing((Seed.Branch b) -> b.createdAt).reversed());
        JsonObject d = new JsonObject();
        boolean trial = u == null || st.freeTrialAllowed(u);
        d.add("free_trial", on(q, "free_trial") && trial ? obj("image", seed.freeTrial.image, "package", v.freeTrialPlan()) : null);
        d.add("promotions", on(q, "promotions") ? Json.tree(promotionViews(city, gender, q.arabic())) : null);
        List<JsonObject> upcoming = new ArrayList<>();
        if (u != null) {
            st.bookings.values().stream().filter(b -> b.userId == u.id && st.upcoming(b))
                    .sorted(Comparator.comparing((State.Booking b) -> b.start)).limit(3).forEach(b -> upcoming.add(v.bookedClass(b, c)));
        }
        d.add("upcomming_classes", on(q, "upcomming_classes") ? Json.tree(upcoming) : null);
        d.add("old_subscription", on(q, "old_subscription") && u != null && u.oldPackage != null ? oldSubscription(u) : null);
        d.add("trending_studios", Json.tree(branchViews(studios.subList(0, Math.min(10, studios.size())), c)));
        d.add("trending_gyms", Json.tree(branchViews(gyms.subList(0, Math.min(10, gyms.size())), c)));
        d.add("beyond_fitness", Json.tree(branchViews(beyond.subList(0, Math.min(10, beyond.size())), c)));
        JsonArray newlyAdded = Views.providerSummaries(newest);
        d.add("newly_added", newlyAdded);
        d.add("recommended_branches_providers", on(q, "recommended_branches_providers")
                ? Json.map(providersOf(all), p -> v.providerResponse(p, c)) : null);
        d.add("trending_fitness_providers", on(q, "trending_fitness_providers")
                ? Json.map(providersOf(branchesFor(city, gender, this::fitness)), p -> v.providerResponse(p, c)) : null);
        d.add("beyond_fitness_providers", on(q, "beyond_fitness_providers")
                ? Json.map(providersOf(beyond), p -> v.providerResponse(p, c)) : null);
        d.add("newly_added_providers", on(q, "newly_added_providers") ? newlyAdded : null);
        List<Integer> catIds = new ArrayList<>();
        for (Seed.Branch b : all) for (int id : b.categoryIds) if (!catIds.contains(id)) catIds.add(id);
        catIds.sort(Comparator.comparingInt(id -> seed.categories.indexOf(seed.categoryById.get(id))));
        d.add("categories", on(q, "categories") ? v.categories(catIds, q.arabic()) : null);
        d.add("elevate_your_wellness", on(q, "elevate_your_wellness")
                ? obj("min_price", seed.packages.stream().mapToDouble(p -> p.price).min().orElse(0)) : null);
        d.add("explore_activities", on(q, "explore_activities") ? Views.providerSummaries(all) : null);
        return ok("OK", d);
    }

    private JsonObject oldSubscription(State.User u) {
        Seed.OldPackage op = seed.oldPackageById.get(u.oldPackage.packageId);
        List<Seed.Branch> branches = new ArrayList<>();
        for (Seed.Branch b : seed.branchById.values()) if (op.providerIds.contains(b.provider.id)) branches.add(b);
        long booked = st.bookings.values().stream().filter(b -> b.userId == u.id && !"Cancelled".equals(b.status)).count();
        return obj("subscription", obj("valid_until", Views.dt(v.oldPackageEnd(u.oldPackage)), "package", op.name,
                        "visits_count", op.visitsCount, "visits_per_day", op.visitsPerDay, "gender", v.genderName(u),
                        "color", op.color, "package_image", op.image, "booked_classes_count", booked,
                        "branches_count", branches.size()),
                "branches", Json.map(branches, b -> obj("id", b.id, "logo", b.provider.logo)));
    }

    private List<JsonObject> promotionViews(Integer city, Integer gender, boolean ar) {
        List<JsonObject> out = new ArrayList<>();
        for (Seed.Promotion p : seed.promotions) {
            if (p.cityId != null && city != null && !p.cityId.equals(city)) continue;
            if (p.genderId != null && gender != null && !p.genderId.equals(gender)) continue;
            out.add(obj("id", p.id, "title", p.title, "image", p.image, "link", p.link, "promotable_type", p.promotableType,
                    "promotable_id", p.promotableId,
                    "category", p.categoryId == null ? null : v.category(seed.categoryById.get(p.categoryId), ar)));
        }
        return out;
    }

    private Object promotions(Http.Req q) {
        Integer city = q.qInt("filters[city_id]") != null ? q.qInt("filters[city_id]") : q.user == null ? null : q.user.cityId;
        Integer gender = q.qInt("filters[gender_id]") != null ? q.qInt("filters[gender_id]") : q.user == null ? null : q.user.activityTypeId;
        return v.paginate(promotionViews(city, gender, q.arabic()), q.qInt("page", 1), q.qInt("limit", 10), "v2/promotions");
    }

    private Object checkForUpdates(Http.Req q) {
        String version = q.b("version");
        if (version == null) throw invalid("version", "The version is required.");
        String platform = q.b("platform") == null ? "android" : q.b("platform");
        Seed.AppVersion av = seed.appVersions.get(platform);
        if (av == null) throw invalid("platform", "The selected platform is invalid.");
        String key = compare(version, av.minSupported) < 0 ? "force_update" : compare(version, av.latest) < 0 ? "needs_update" : "no_updates";
        JsonObject info = switch (key) {
            case "force_update" -> obj("title", av.forceTitle, "message", av.forceMessage, "url", av.storeUrl);
            case "needs_update" -> obj("title", av.updateTitle, "message", av.updateMessage, "url", av.storeUrl);
            default -> obj("title", "", "message", "", "url", av.storeUrl);
        };
        return ok("OK", obj("key", key, "info", info, "latest_version", av.latest));
    }

    /** Compares dotted versions ("5.0.0203" < "5.1.0"); a non-numeric part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != r) return Long.compare(p, r);
        }
        return 0;
    }

    // ---------------------------------------------------------------- categories

    private Object parentCategories(Http.Req q) {
        Integer city = q.qInt("filters[city_id]");
        List<Integer> tags = q.qInts("filters[tags][]");
        List<Seed.Branch> branches = branchesFor(city, tags.isEmpty() ? null : tags.get(0), b -> true);
        List<JsonObject> out = new ArrayList<>();
        for (Seed.CategoryType t : seed.categoryTypes) {
            List<Integer> ids = new ArrayList<>();
            for (Seed.Category c : seed.categories) {
                if (c.categoryTypeId == t.id && branches.stream().anyMatch(b -> b.categoryIds.contains(c.id))) ids.add(c.id);
            }
            if (!ids.isEmpty()) out.add(obj("id", t.id, "name", q.arabic() ? t.arName : t.name, "categories", v.categories(ids, q.arabic())));
        }
        return v.paginate(out, q.qInt("page", 1), q.qInt("limit", 10), "v2/parent-categories");
    }

    private Object categoryTypes(Http.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (Seed.CategoryType t : seed.categoryTypes) {
            JsonArray cats = new JsonArray();
            for (Seed.Category c : seed.categories) {
                if (c.categoryTypeId == t.id) cats.add(obj("id", c.id, "name", seed.categoryName(c, q.arabic()), "image", c.image));
            }
            out.add(obj("id", t.id, "name", q.arabic() ? t.arName : t.name, "categories", cats));
        }
        return ok("OK", out);
    }

    // ---------------------------------------------------------------- search

    private Object search(Http.Req q) {
        Views.Ctx c = Views.Ctx.of(q);
        LocalDate date = date(q.q("date"));
        LocalTime from = time(q.q("time_from"), "time_from"), to = time(q.q("time_to"), "time_to");
        Integer min = q.qInt("min_credits"), max = q.qInt("max_credits");
        List<Integer> cats = q.qInts("filters[categories][]");
        boolean timeFilter = q.q("date") != null || from != null || to != null;
        LocalDateTime now = st.now();
        List<JsonElement> out = new ArrayList<>();
        for (Seed.Branch b : filter(q)) {
            List<JsonObject> sessions = new ArrayList<>();
            for (State.ScheduledSlot s : st.classSessions(b, date)) {
                LocalTime t = s.start().toLocalTime();
                if (s.start().isBefore(now) || (from != null && t.isBefore(from)) || (to != null && t.isAfter(to))) continue;
                if (!cats.isEmpty() && !cats.contains(s.categoryId())) continue;
                if ((min != null && s.credits() < min) || (max != null && s.credits() > max)) continue;
                sessions.add(v.session(s, q.user));
            }
            List<JsonObject> services = new ArrayList<>();
            for (Seed.Service s : seed.services) {
                if (s.branchId != b.id || (!cats.isEmpty() && !cats.contains(s.categoryId))) continue;
                double cheapest = s.options.stream().mapToDouble(o -> o.credits).min().orElse(0);
                if ((min != null && cheapest < min) || (max != null && cheapest > max)) continue;
                services.add(v.service(s));
            }
            boolean visitFits = (min == null || b.fixedVisitCredit >= min) && (max == null || b.fixedVisitCredit <= max);
            if (timeFilter && sessions.isEmpty() && services.isEmpty()) continue;
            if (!visitFits && sessions.isEmpty() && services.isEmpty()) continue;
            JsonObject o = v.branch(b, c);
            o.add("classes", Json.tree(sessions));
            o.add("products", Json.tree(services));
            out.add(o);
        }
        int limit = Math.max(1, q.qInt("limit", 30)), page = Math.max(1, q.qInt("page", 1));
        List<JsonElement> pageItems = out.subList(Math.min(out.size(), (page - 1) * limit), Math.min(out.size(), page * limit));
        return ok("OK", obj("branches", pageItems, "total", out.size()));
    }

    /** Without a date, the day whose schedule comes next: today, or in its last half hour, tomorrow. */
    private LocalDate date(String s) {
        if (s == null) return st.nextHalfHour().toLocalDate();
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            throw invalid("date", "The date must be like 2025-01-31.");
        }
    }

    private static LocalTime time(String s, String key) {
        if (s == null) return null;
        try {
            return LocalTime.parse(s.length() == 5 ? s : s.substring(0, Math.min(8, s.length())));
        } catch (DateTimeParseException e) {
            throw invalid(key, "The " + key + " must be like 18:30.");
        }
    }

    private Object legacySearch(Http.Req q) {
        List<JsonElement> out = new ArrayList<>();
        Views.Ctx c = Views.Ctx.of(q);
        for (Seed.Branch b : filter(q)) {
            JsonObject o = v.legacyBranch(b, c);
            if (!q.qFlag("load-pictures")) o.add("pictures", new JsonArray());
            out.add(o);
        }
        return v.resource(out, q.qInt("page", 1), 10, "branches/search");
    }

    /** The older package list (Plan1Pass, its main fields), built from the old package plans. */
    private Object legacyProducts(Http.Req q) {
        Integer city = q.qInt("filters[city_id]");
        List<Integer> tags = q.qInts("filters[tags][]");
        List<JsonElement> out = new ArrayList<>();
        for (Seed.OldPackage op : seed.oldPackages) {
            List<Seed.Branch> branches = new ArrayList<>();
            for (Seed.Branch b : seed.branchById.values()) {
                if (op.providerIds.contains(b.provider.id) && (city == null || b.cityId == city)
                        && (tags.isEmpty() || tags.stream().anyMatch(b.genders::contains))) branches.add(b);
            }
            if (branches.isEmpty()) continue;
            JsonObject duration = obj("id", op.id, "title", op.durationInDays + " days", "duration_type_id", 1,
                    "duration", op.durationInDays, "max_entries", op.visitsCount, "price", State.fmt(op.price),
                    "price_with_vat", State.fmt(Json.round2(op.price * st.vatFactor())), "old_price", null, "promo_text", "",
                    "promo_text2", "", "can_pause", 1, "max_pause_days", op.maxPauseDays, "max_pause_times", op.maxPauseTimes,
                    "is_recurring", 1, "duration_type", obj("id", 1, "name", "Days"), "payment_phases", List.of(),
                    "currency", seed.currency.isoCode, "free_trial_available", false, "free_trial_days", 0);
            List<Seed.Provider> providers = providersOf(branches);
            out.add(obj("id", op.id, "product_type_id", 1, "product_type", obj("id", 1, "name", "Package"),
                    "name", q.arabic() ? op.arName : op.name, "desc", op.visitsCount + " visits over " + op.durationInDays + " days",
                    "slug", "package-" + op.id, "promo_text", "", "promo_text2", "", "original_price", op.price,
                    "reduced_price", op.price, "old_price", null, "min_price", op.price, "currency", seed.currency.isoCode,
                    "is_free", false, "thumb_filename", Views.fileName(op.image), "thumb_url", Views.imageSet(op.image),
                    "provider", v.legacyProvider(providers.get(0)), "tags", v.genders(List.of(1, 2), q.arabic()),
                    "top_providers", Json.map(providers, v::legacyProvider), "extra_service_providers", List.of(),
                    "s_p_networks", List.of(), "package_branch_count", branches.size(), "favorite2", false,
                    "rating", null, "rating_count", 0, "app_key", q.q("filters[app_key]"), "group_level", 1,
                    "durations", q.q("load-durations") == null ? null : List.of(duration), "coming_soon", 0));
        }
        JsonObject page = v.resource(out, 1, Math.max(1, out.size()), "products/list");
        if (q.qFlag("countonly")) page.add("data", new JsonArray());
        return page;
    }

    // ---------------------------------------------------------------- providers and branch details

    private Object provider(Http.Req q) {
        Seed.Provider p = seed.providerById.get(q.path("id"));
        if (p == null) throw error(404, "Provider not found.");
        Views.Ctx c = Views.Ctx.of(q);
        JsonObject o = v.providerResponse(p, c);
        List<Seed.Branch> branches = v.branchesOf(p, q.qInt("filters[city_id]"));
        JsonArray list = new JsonArray();
        for (Seed.Branch b : branches) {
            JsonObject x = v.branch(b, c);
            x.add("pictures", Json.map(b.pictures, pic -> obj("id", pic.id, "url", pic.url, "description", pic.description)));
            list.add(x);
        }
        o.addProperty("branches_count", branches.size());
        o.addProperty("cover", p.cover);
        o.addProperty("about", p.about);
        o.addProperty("slug", p.slug);
        o.add("branches", list);
        JsonObject legacy = v.legacyProvider(p);
        for (String k : List.of("website", "twitter", "twitter_url", "facebook", "facebook_url", "instagram", "instagram_url",
                "youtube", "youtube_url", "whatsapp", "whatsapp_url", "snapchat", "snapchat_url")) o.add(k, legacy.get(k));
        return ok("OK", o);
    }

    private JsonObject checkInModel(String[] block, boolean allowedKeyOnly) {
        return obj("can_check_in", block == null || allowedKeyOnly, "check_in_error_key", block == null ? "" : block[0],
                "check_in_title", block == null ? null : block[1], "check_in_message", block == null ? null : block[2]);
    }

    private Object branchDetails(Http.Req q) {
        Seed.Branch b = branch(q);
        Views.Ctx c = Views.Ctx.of(q);
        State.User u = q.user;
        JsonObject o = v.branch(b, c);
        State.Booking pending = u == null ? null : st.pendingBookings(u, b).stream().findFirst().orElse(null);
        String[] soft = st.checkInBlock(u, b);
        JsonObject checkIn = pending != null ? checkInModel(new String[]{"you_have_active_booking", "You have a booking here",
                "Check in for " + pending.name + "."}, true) : checkInModel(soft, false);
        int visits = st.visitsThisMonth(u, b.id);
        o.add("three_d_view_url", Json.tree(b.threeDViewUrl));
        o.addProperty("pictures_count", b.pictures.size());
        o.add("pictures", Json.map(b.pictures, p -> obj("id", p.id, "url", p.url, "description", p.description)));
        o.addProperty("has_classes", st.hasBookingOptions(b));
        o.add("work_days", v.workDays(b));
        o.addProperty("mandatory_class_booking", b.mandatoryClassBooking);
        o.add("check_in", checkIn);
        o.add("swift_check_in", b.swiftCheckInEnabled ? checkInModel(soft, false)
                : checkInModel(new String[]{"swift_check_in_disabled", "Not available", "This branch does not offer quick check-in."}, false));
        o.addProperty("swift_check_in_enabled", b.swiftCheckInEnabled);
        o.addProperty("about", b.about);
        o.add("custom_notes", obj("title", b.customNotes.title, "body", b.customNotes.body));
        o.addProperty("address", b.address);
        JsonElement dist = o.get("distance_in_meters");
        o.add("distance_in_meters", dist.isJsonNull() ? dist : Json.tree(Double.parseDouble(dist.getAsString())));
        o.addProperty("ratings_count", (double) b.reviews.size());
        List<Seed.Review> latest = new ArrayList<>(b.reviews);
        latest.sort(Comparator.comparing((Seed.Review r) -> r.createdAt).reversed());
        o.add("reviews", Json.map(latest.subList(0, Math.min(3, latest.size())), v::review));
        o.addProperty("user_visits", visits);
        o.addProperty("visits_valid_until", Views.dt(st.today().withDayOfMonth(st.today().lengthOfMonth()).atTime(23, 59, 59)));
        o.addProperty("class_cancellation_policy", b.classCancellationPolicy);
        o.add("amenities", Json.map(b.amenities, a -> obj("id", a.id, "name", a.name, "is_paid", a.isPaid)));
        return ok("OK", o);
    }

    private Object reviews(Http.Req q) {
        List<Seed.Review> list = new ArrayList<>(branch(q).reviews);
        list.sort(Comparator.comparing((Seed.Review r) -> r.createdAt).reversed());
        return v.resource(Json.map(list, v::review).asList(), q.qInt("page", 1), q.qInt("per_page", 5),
                "branches/" + q.params.get("id") + "/reviews");
    }

    private Object reportIssue(Http.Req q) {
        Integer branchId = q.bInt("branch_id");
        if (branchId == null || !seed.branchById.containsKey(branchId)) throw invalid("branch_id", "The selected branch is invalid.");
        List<String> sections = new ArrayList<>();
        JsonElement e = q.body.get("sections");
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> sections.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
        else if (q.b("sections") != null) sections.add(q.b("sections"));
        if (sections.isEmpty() && q.b("description") == null) throw invalid("sections", "Choose what is wrong or describe it.");
        State.IssueReport r = new State.IssueReport();
        r.id = st.newId();
        r.userId = q.user == null ? 0 : q.user.id;
        r.branchId = branchId;
        r.sections = sections;
        r.description = q.b("description");
        r.createdAt = st.now();
        st.issueReports.add(r);
        return obj("success", true, "message", "Thank you! We will check the information.", "id", r.id);
    }

    // ---------------------------------------------------------------- services, classes, peak hours

    private Object services(Http.Req q) {
        Integer branchId = q.qInt("filters[service_provider_branch_id]");
        Integer category = q.qInt("filters[category_id]");
        if (branchId == null || !seed.branchById.containsKey(branchId)) throw invalid("service_provider_branch_id", "The selected branch is invalid.");
        List<JsonObject> out = new ArrayList<>();
        for (Seed.Service s : seed.services) {
            if (s.branchId == branchId && (category == null || s.categoryId == category)) out.add(v.service(s));
        }
        return ok("OK", out);
    }

    private Object branchServices(Http.Req q) {
        Seed.Branch b = branch(q);
        Map<Integer, JsonArray> byCategory = new LinkedHashMap<>();
        for (Seed.Service s : seed.services) {
            if (s.branchId == b.id) byCategory.computeIfAbsent(s.categoryId, k -> new JsonArray()).add(v.service(s));
        }
        List<JsonObject> out = new ArrayList<>();
        byCategory.forEach((id, list) -> {
            JsonObject c = v.category(seed.categoryById.get(id), q.arabic());
            c.add("services", list);
            out.add(c);
        });
        return ok("OK", out);
    }

    private Object classes(Http.Req q) {
        Seed.Branch b = branch(q);
        LocalDate date = date(q.q("date"));
        Integer category = q.qInt("category_id");
        Integer optionId = q.qInt("product_duration_id");
        List<State.ScheduledSlot> sessions;
        if (optionId != null) {
            Seed.Option o = seed.optionById.get(optionId);
            if (o == null || o.service.branchId != b.id) throw invalid("product_duration_id", "The selected option is invalid.");
            sessions = st.optionSlots(o, date);
        } else {
            sessions = st.classSessions(b, date);
        }
        LocalDateTime now = st.now();
        List<JsonObject> out = new ArrayList<>();
        for (State.ScheduledSlot s : sessions) {
            if (s.start().isAfter(now) && (category == null || s.categoryId() == category)) out.add(v.session(s, q.user));
        }
        return ok("OK", out);
    }

    private Object peakHours(Http.Req q) {
        Seed.Branch b = branch(q);
        LocalDate today = st.today();
        List<JsonObject> daily = new ArrayList<>();
        for (Seed.Slot s : st.hours(b, today.getDayOfWeek())) {
            int end = s.to.startsWith("23:59") ? 24 : LocalTime.parse(s.to).getHour();
            for (int h = LocalTime.parse(s.from).getHour(); h < end; h++) {
                daily.add(obj("traffic_level", level(b, today.getDayOfWeek(), h), "from_time", String.format("%02d:00", h),
                        "to_time", h + 1 == 24 ? "23:59" : String.format("%02d:00", h + 1)));
            }
        }
        List<JsonObject> weekly = new ArrayList<>();
        for (DayOfWeek d : List.of(DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY)) {
            weekly.add(obj("traffic_level", st.hours(b, d).isEmpty() ? "closed" : level(b, d, 19),
                    "weekday", d.getDisplayName(TextStyle.FULL, Locale.ENGLISH)));
        }
        return obj("daily", daily, "weekly", weekly);
    }

    /** Traffic from the branch's popularity, the time of day and the bookings and check-ins recorded at that hour. */
    private String level(Seed.Branch b, DayOfWeek day, int hour) {
        double curve = hour >= 18 && hour < 22 ? 1.0 : hour >= 6 && hour < 9 || hour >= 16 && hour < 18 ? 0.6 : hour >= 9 && hour < 16 ? 0.35 : 0.15;
        if (day == DayOfWeek.FRIDAY) curve *= 0.7;
        double load = curve * b.popularity / 100.0;
        for (State.Booking k : st.bookings.values()) {
            if (k.branchId == b.id && !"Cancelled".equals(k.status) && k.start.getDayOfWeek() == day && k.start.getHour() == hour) load += 0.1;
        }
        for (State.CheckIn c : st.checkIns.values()) {
            if (c.branchId == b.id && c.at.getDayOfWeek() == day && c.at.getHour() == hour) load += 0.1;
        }
        return load > 0.66 ? "high" : load > 0.33 ? "medium" : "low";
    }

    // ---------------------------------------------------------------- favourites

    private Object toggleFavorite(Http.Req q) {
        Integer id = q.bInt("branch_id");
        if (id == null) throw invalid("branch_id", "The branch is required.");
        if (!seed.branchById.containsKey(id)) throw error(404, "Branch not found.");
        State.User u = q.user();
        boolean now = !u.favorites.remove(id);
        if (now) u.favorites.add(id);
        return ok(now ? "Added to favourites." : "Removed from favourites.", obj("branch_id", id, "is_favorite", now));
    }

    private Object favoriteBranches(Http.Req q) {
        Integer city = q.qInt("city_id");
        List<JsonElement> out = new ArrayList<>();
        for (int id : q.user().favorites) {
            Seed.Branch b = seed.branchById.get(id);
            if (city == null || city == 0 || b.cityId == city) out.add(v.branch(b, Views.Ctx.of(q)));
        }
        return ok("OK", out);
    }

    private Object favoritesByCity(Http.Req q) {
        Map<Integer, JsonObject> byCity = new LinkedHashMap<>();
        Views.Ctx c = Views.Ctx.of(q);
        for (int id : q.user().favorites) {
            Seed.Branch b = seed.branchById.get(id);
            JsonObject group = byCity.computeIfAbsent(b.cityId, k -> obj("city_id", k, "city_name", seed.cityName(k, q.arabic()),
                    "branches", new JsonArray(), "extra_services_branches", new JsonArray()));
            boolean services = seed.services.stream().anyMatch(s -> s.branchId == b.id);
            group.getAsJsonArray(b.hasGymAccess || hasClasses(b) || !services ? "branches" : "extra_services_branches").add(v.branch(b, c));
        }
        return new ArrayList<>(byCity.values());
    }

    private Object topProviders(Http.Req q) {
        State.User u = q.user;
        Seed.Plan basis = u != null && u.creditSub != null && u.creditSub.packageId != null ? seed.planById.get(u.creditSub.packageId)
                : seed.packages.stream().filter(p -> p.isSuggested).findFirst().orElse(seed.packages.get(0));
        List<Seed.Provider> list = v.topProviders(u, q.qInt("limit", 10));
        return ok("OK", obj("providers", Json.map(list, p -> v.topProvider(p, u)), "expected_visits_count", basis.expectedVisitsCount));
    }
}
