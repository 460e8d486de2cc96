package portal;

import static portal.PortalData.flag;
import static portal.PortalData.list;
import static portal.PortalData.number;
import static portal.PortalData.text;
import static portal.PortalServer.failure;
import static portal.PortalServer.success;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the member portal's content service (content by id, all content of a type, the
 * product tour) and its Rx cost tool look-ups (drugs by name, pharmacies by ZIP code and distance),
 * answered by {@link PortalServer} from portal-data.json.
 */
final class ContentCommands {

    private static final double EARTH_RADIUS_MILES = 3958.8;
    private static final int DEFAULT_DISTANCE_MILES = 5;

    private final PortalData data;

    ContentCommands(PortalData data) {
        this.data = data;
    }

    JsonObject contentById(PortalRequest request) {
        return content(data.content(), request.param("contentId"));
    }

    JsonObject protectedContentById(PortalRequest request) {
        return content(data.protectedContent(), request.param("contentId"));
    }

    private static JsonObject content(JsonObject store, String contentId) {
        if (!store.has(contentId)) {
            return failure(404, "No content with id " + contentId);
        }
        return success(store.get(contentId).deepCopy());
    }

    /** All content of a type; benefits guide articles are narrowed to the year the app asks for. */
    JsonObject contentByType(PortalRequest request) {
        String type = request.param("type");
        if (!data.contentByType().has(type)) {
            return failure(404, "No content of type " + type);
        }
        JsonObject content = data.contentByType().getAsJsonObject(type).deepCopy();
        String year = filterValue(request, "year");
        if (content.has("articles") && !year.isEmpty()) {
            JsonArray articles = new JsonArray();
            for (JsonElement element : list(content, "articles")) {
                JsonObject article = element.getAsJsonObject();
                // An article without a year holds for every plan year.
                if (text(article, "year").isEmpty()) {
                    article.addProperty("year", year);
                }
                if (text(article, "year").equals(year)) {
                    articles.add(article);
                }
            }
            content.add("articles", articles);
        }
        return success(content);
    }

    /** The value of the named filter criterion, whatever the two fields of a criterion are called. */
    private static String filterValue(PortalRequest request, String name) {
        JsonElement criteria = request.params.get("filterCriteria");
        if (criteria == null || !criteria.isJsonArray()) {
            return "";
        }
        for (JsonElement criterion : criteria.getAsJsonArray()) {
            if (!criterion.isJsonObject()) {
                continue;
            }
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, JsonElement> entry : criterion.getAsJsonObject().entrySet()) {
                values.add(entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "");
            }
            if (values.size() == 2 && values.contains(name)) {
                return values.get(values.indexOf(name) == 0 ? 1 : 0);
            }
        }
        return "";
    }

    /** Drugs whose brand or generic name, or a word of it, starts with the text typed. */
    JsonObject drugsByName(PortalRequest request, JsonObject member) {
        String search = request.param("searchText").toLowerCase(Locale.ENGLISH);
        JsonArray found = new JsonArray();
        if (!search.isEmpty()) {
            for (JsonElement element : data.drugs()) {
                JsonObject drug = element.getAsJsonObject();
                if (startsWord(text(drug, "drugName"), search) || startsWord(text(drug, "genericName"), search)) {
                    found.add(drug.deepCopy());
                }
            }
        }
        if (found.size() == 0) {
            return failure(404, "No drugs match " + request.param("searchText"));
        }
        JsonObject result = new JsonObject();
        result.add("result", found);
        return success(result);
    }

    private static boolean startsWord(String name, String search) {
        String lower = name.toLowerCase(Locale.ENGLISH);
        return lower.startsWith(search) || lower.contains(" " + search);
    }

    /** Pharmacies within the distance (miles) of the ZIP code's centre, nearest first. */
    JsonObject findPharmacy(PortalRequest request, JsonObject member) {
        String zipCode = request.param("zipCode");
        JsonObject centre = data.zipCodes().getAsJsonObject(zipCode);
        if (centre == null) {
            return failure(404, "Unknown ZIP code " + zipCode);
        }
        int distance = request.intParam("distance", DEFAULT_DISTANCE_MILES);
        if (distance <= 0) {
            distance = DEFAULT_DISTANCE_MILES;
        }
        List<JsonObject> nearby = new ArrayList<>();
        boolean preferredFound = false;
        for (JsonElement element : data.pharmacies()) {
            JsonObject pharmacy = element.getAsJsonObject();
            double miles = miles(number(centre, "latitude"), number(centre, "longitude"),
                    number(pharmacy, "latitude"), number(pharmacy, "longitude"));
            if (miles <= distance) {
                JsonObject found = pharmacy.deepCopy();
                found.addProperty("distance", Math.round(miles * 10) / 10.0);
                found.addProperty("prefPharmInd", flag(pharmacy, "preferred") ? "Y" : "N");
                nearby.add(found);
                preferredFound |= flag(pharmacy, "preferred");
            }
        }
        if (nearby.isEmpty()) {
            return failure(404, "No pharmacies within " + distance + " miles of " + zipCode);
        }
        nearby.sort(Comparator.comparingDouble(pharmacy -> number(pharmacy, "distance")));
        JsonArray pharmacies = new JsonArray();
        nearby.forEach(pharmacies::add);
        JsonObject group = new JsonObject();
        group.addProperty("prefPlanLevelPharInd", preferredFound);
        group.add("pharmacyList", pharmacies);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject result = new JsonObject();
        result.add("result", groups);
        return success(result);
    }

    /** Great-circle distance between two points, in miles. */
    private static double miles(double latitude1, double longitude1, double latitude2, double longitude2) {
        double latitudeDelta = Math.toRadians(latitude2 - latitude1);
        double longitudeDelta = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(latitudeDelta / 2), 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(longitudeDelta / 2), 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }
}
