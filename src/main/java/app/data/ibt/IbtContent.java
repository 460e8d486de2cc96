/*
 * Holds the IBT articles from one shared API response and serves them per benefit plan, building
 * and caching categories, per-category lists and a content-ID lookup lazily. The first getInstance
 * call creates a plan-less root; initialize on it stores the response statically and builds one
 * instance each for the basic, standard and focus plans, whose constructors filter articles by
 * product and fill the caches. Later getInstance calls look up the instance for the session's
 * plan. Categories are ordered by the smallest sortOrder among their articles, All Benefits
 * sitting at 0.0, and article lists follow category order, then sortOrder.
 */
package app.data.ibt;

import app.logging.FepLog;
import app.member.state.AppSession;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Represents all IBT data.
 *
 */
public class IbtContent {

    /**
     * Gives the All Benefits pseudo-category a sortOrder of 0.0, so it sorts ahead of every
     * category whose smallest article sortOrder is positive.
     */
    private static final double SORT_ORDER_ALL           = 0.0;
    private static final String CATEGORY_ALL             = "All Benefits";
    private static final String PLAN_BASIC               = "basic";
    private static final String PLAN_STANDARD            = "standard";
    private static final String PLAN_FOCUS               = "focus";

    private static final String ENROLLMENT_OPTION_BASIC    = "BASIC";
    private static final String ENROLLMENT_OPTION_FOCUS    = "FOCUS";
    private static final String ENROLLMENT_OPTION_PPO      = "STANDARD";

    /**
     * Root instance whose contentMap holds the per-plan instances; getInstance creates it and
     * initialize fills its map.
     */
    private static IbtContent instance;
    /**
     * Shared by every instance, the per-plan ones included, and replaced by initialize; all
     * article data is read from here.
     */
    private static IbtContentResponse ibtContentResponse = new IbtContentResponse();

    /**
     * Keyed by lower-case plan name; filled only on the instance initialize is called on.
     */
    private final Map<String, IbtContent> contentMap = new HashMap<>();

    /**
     * Matched case-insensitively against each article's product; null on instances made by the
     * no-argument constructor, which then match no article because equalsIgnoreCase(null) is
     * false.
     */
    private String plan;

    private Map<String, Article> articlesMap;
    private Map<String, List<Article>> categoriesMap;

    private List<Article> articles;
    private List<String>  allCategories;
    private List<String>  categories;

    private IbtContent() {}

    /**
     * Runs initData at once, so the static response must already be set; initialize assigns it
     * before constructing the plan instances.
     */
    private IbtContent(final String plan) {
        this.plan = plan;
        initData();
    }

    // ~ Private/protected methods ----------------------------------------------------------------

    private void dumpArticles() {
        FepLog.logDebug("--> dumpArticles(): Size: " + findAllArticles().size());
        findAllArticles().forEach(article -> FepLog.logDebug("--> dumpArticles(): " + article.toString()));
    }

    /**
     * Filters the response's articles to this plan and sorts them by sortOrder, caching the
     * result; an empty result is rebuilt on every call, and the stream collects into a new list,
     * so the response's own list is left unchanged.
     */
    private List<Article> getArticles() {

        if (articles == null || articles.isEmpty()) {

            articles = new ArrayList<>();
            FepLog.logDebug("IbtContent#getArticles: hasArticles(): " + hasArticles());

            if (hasArticles()) {
                articles = ibtContentResponse.getData().getArticles();

                FepLog.logDebug("IbtContent#getArticles: articles.size(): " + articles.size());

                articles = articles.stream()
                        .filter(article -> article.getProduct().equalsIgnoreCase(plan))
                        .sorted(Comparator.comparing(Article::getSortOrder))
                        .collect(Collectors.toList());

            } else {
                FepLog.logDebug("IbtContent#getArticles:: Bad data: No article/s!");
            }

        }

        FepLog.logDebug("IbtContent#getArticles: articles.size(): final: " + articles.size());

        return articles;
    }

    // ~ Get/Set methods --------------------------------------------------------------------------

    public static IbtContent getInstance() {

        synchronized(IbtContent.class) {

            if (instance != null) {

                // getUserPlan yields an empty string when not logged in or when the option is
                // unknown; no map entry has that key, so the lookup misses.
                final String planName = getUserPlan().toLowerCase();
                IbtContent content = instance.contentMap.get(planName);

                if (content == null) {
                    FepLog.logDebug("--> IbtContent.getInstance(): Can't find IBT content for plan: " + planName);
                    // The fallback has no plan and is not stored, so each miss returns a new
                    // instance with no plan-matched articles.
                    content = new IbtContent();
                }
                return content;
            }

            synchronized ( IbtContent.class) {
                // The first call returns this plan-less root; until initialize is called on it,
                // later calls find an empty contentMap and fall back to new plan-less instances.
                instance = new IbtContent();
            }
        }

        return instance;
    }

    /**
     * Returns a lower-case plan name for the logged-in member's enrollment option, or an empty
     * string otherwise; for example an option of Standard, in any case, yields standard.
     */
    public static String getUserPlan() {

        if (AppSession.isLoggedIn()) {
            if (ENROLLMENT_OPTION_PPO.equalsIgnoreCase(AppSession.getOption())) {
                return PLAN_STANDARD;
            } else if (ENROLLMENT_OPTION_BASIC.equalsIgnoreCase(AppSession.getOption())) {
                return PLAN_BASIC;
            } else if (ENROLLMENT_OPTION_FOCUS.equalsIgnoreCase(AppSession.getOption())) {
                return PLAN_FOCUS;
            }
        }

        return "";
    }

    // ~ Private/protected methods ----------------------------------------------------------------

    private boolean hasArticles() {
        // True only for a successful response whose data and article list are both present; an
        // empty list still counts.
        return ibtContentResponse.isSuccessful() &&
               ibtContentResponse.getData() != null &&
               ibtContentResponse.getData().getArticles() != null;
    }

    /**
     * Indexes this plan's articles by content ID; when IDs repeat, the first article in sortOrder
     * is kept and later ones are logged and dropped. An empty map is rebuilt on the next call.
     */
    private void initArticlesMap() {

        if (articlesMap == null || articlesMap.isEmpty()) {

            articlesMap = new HashMap<>();
            getArticles().forEach(article -> {

                final String contentId = article.getContentId();

                if (!articlesMap.containsKey(contentId)) {

                    articlesMap.put(contentId, article);

                } else {
                    FepLog.logDebug("--> initArticlesMap(): Bad data: Another article with same ID");
                }
            });

            FepLog.logDebug("IbtContent#initArticlesMap: " + articlesMap);
        }
    }

    /**
     * Fills the category, per-category and content-ID caches at construction, then logs every
     * article.
     */
    private void initData() {
        findAllCategories();
        findAllArticles();
        initArticlesMap();
        dumpArticles();
    }

    /**
     * Returns a LinkedHashMap that iterates in ascending value order; e.g. {All Benefits=0.0,
     * A=2.0, B=1.0} comes back as All Benefits, B, A. Ties keep whatever order the source map's
     * entry set gave.
     */
    private static <K, V extends Comparable<? super V> > Map<K, V> sortByValue(Map<K, V> map) {

        List<Map.Entry<K, V>> list =
                new ArrayList<Map.Entry<K, V> >(map.entrySet());

        list.sort(Map.Entry.comparingByValue());

        Map<K, V> result = new LinkedHashMap<>();

        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }

        return result;
    }

    // ~ Public methods ---------------------------------------------------------------------------

    public List<Article> findAllArticles() {

        // A new list is built on each call, not cached; it joins the per-category lists in
        // category order and leaves out All Benefits, so an article whose category is literally
        // All Benefits is not included.
        List<Article> allArticles = new LinkedList<>();

        List<String> allCategories = findAllCategories();

        allCategories.stream()
                .filter(category -> !CATEGORY_ALL.equals(category))
                .forEach(category -> allArticles.addAll(findArticlesByCategory(category)));

        FepLog.logDebug("%%%% ");

        return allArticles;
    }

    public List<String> findAllCategories() {

        // An empty category list is recomputed on every call, which happens whenever hasArticles
        // is false.
        if (allCategories == null || allCategories.isEmpty()) {
            allCategories = findAllCategories(getArticles());
        }

        return allCategories;
    }

    /**
     * Find article by content ID.
     *
     * @param contentId Content ID.
     *
     * @return Article instance.
     */
    public Article findArticleByContentId(final String contentId) {
        FepLog.logDebug("IbtContent#findArticleByContentId: contentId: " + contentId);
        FepLog.logDebug("IbtContent#findArticleByContentId: articlesMap: " + (articlesMap == null || articlesMap.isEmpty()));

        // Builds the index on first use; returns null when no article of this plan has the ID.
        if (articlesMap == null || articlesMap.isEmpty()) {
            initArticlesMap();
        }
        return articlesMap.get(contentId);
    }

    public List<Article> findArticlesByCategory(final String category) {

        FepLog.logDebug("IbtContent#findArticlesByCategory: category: " + category);

        // Cached lists are returned only when non-empty, so a category with no articles is
        // recomputed on each call.
        if (categoriesMap == null) {
            categoriesMap = new HashMap<>();
        } else {
            final List<Article> found = categoriesMap.get(category);
            if (found != null && !found.isEmpty()) {
                return found;
            }
        }

        List<Article> result;

        // All Benefits is matched case-insensitively and returns every article grouped by
        // category; other categories match exactly and are sorted by sortOrder.
        if (CATEGORY_ALL.equalsIgnoreCase(category)) {
            FepLog.logDebug("IbtContent#findArticlesByCategory: CATEGORY ALL");
            result = findAllArticles();
            FepLog.logDebug("IbtContent#findArticlesByCategory: CATEGORY ALL result: " + result.size());
        } else {

            result = getArticles().stream()
                      .filter(article -> article.getCategory().equals(category))
                      .sorted(Comparator.comparing(Article::getSortOrder))
                      .collect(Collectors.toList());

        }

        categoriesMap.put(category, result);

        return result;
    }

    /**
     * Returns whatever the last findAllCategories(List) call stored, which may be the categories
     * of a list passed to sortArticlesGrouped; null only if that method never ran on this
     * instance.
     */
    public List<String> getCategories() {
        return categories;
    }

    // ~ Public methods ---------------------------------------------------------------------------

    /**
     * Initializes IBT content based on the API response.
     * 
     * @param ibtContentResponse IBT content response instance.
     */
    public void initialize(final IbtContentResponse ibtContentResponse) {
        // The response is stored before the plan instances are built because their constructors
        // read it; calling again swaps the shared response and replaces all three entries with
        // fresh instances.
        IbtContent.ibtContentResponse = ibtContentResponse;
        contentMap.put(PLAN_BASIC, new IbtContent(PLAN_BASIC));
        contentMap.put(PLAN_STANDARD, new IbtContent(PLAN_STANDARD));
        contentMap.put(PLAN_FOCUS, new IbtContent(PLAN_FOCUS));
    }

    /**
     * Raw-typed form of sortArticlesGrouped; it returns the same grouped ArrayList.
     */
    public List sortArticles(final List articles) {
        return sortArticlesGrouped(articles);
    }

    /**
     * Orders the given articles by the category order derived from that list, then by sortOrder
     * inside a category; e.g. A(3), B(1), A(2) becomes B(1), A(2), A(3).
     * findAllCategories(articles) also overwrites this instance's categories field, and when the
     * shared response has no articles it reuses the stored categories instead.
     */
    public ArrayList<Article> sortArticlesGrouped(final List<Article> articles) {

        ArrayList<Article> sorted = new ArrayList<>();
        final List<String> allCategories = findAllCategories(articles);

        allCategories.stream()
                .filter(category -> !CATEGORY_ALL.equals(category))
                .forEach(category -> {

                    List<Article> result = articles.stream()
                            .filter(article -> article.getCategory().equals(category))
                            .sorted(Comparator.comparing(Article::getSortOrder))
                            .collect(Collectors.toList());

                    sorted.addAll(result);
                });

        return sorted;
    }

    public List<String> findAllCategories(final List<Article> articles) {

        FepLog.logDebug("IbtContent.findAllCategories(List<IbtArticle> articles): articles size: " + articles.size());

        // Without a successful response holding an article list, the categories field is left as
        // it was, or set to an empty list if it was never filled.
        if (hasArticles()) {

            final Map<String, Double> catMap = new HashMap<>();
            catMap.put(CATEGORY_ALL, SORT_ORDER_ALL);

            // Keeps the smallest sortOrder seen for each category; e.g. articles in A with 3.0 and
            // 2.0 leave A at 2.0.
            articles.forEach(article -> {

                final String category = article.getCategory();
                final double sortOrder = article.getSortOrder();

                FepLog.logDebug("IbtContent.findAllCategories: article category: " + category + " / sortOrder: " + sortOrder);

                if (catMap.containsKey(category)) {
                    if (sortOrder < catMap.get(category)) {
                        catMap.put(category, sortOrder);
                    }
                } else {
                    catMap.put(category, sortOrder);
                }
            });

            final Map<String, Double> catMapSorted = sortByValue(catMap);

            catMapSorted.keySet().forEach(category -> FepLog.logDebug("--> catMapSorted: " + category + ": " + catMapSorted.get(category)));

            // Replaced on every call made while articles exist, so it reflects the list passed in,
            // not necessarily this plan's full list.
            categories = new ArrayList<>(catMapSorted.keySet());

            FepLog.logDebug("IbtContent.findAllCategories: categories map 1" + categoriesMap);
            // Assigning categoriesMap before the loop matters: findArticlesByCategory for All
            // Benefits reaches findAllArticles and comes back into findAllCategories, and the
            // non-null map keeps that nested call from filling the map again.
            if (categoriesMap == null) {
                categoriesMap = new HashMap<>();
                categories.forEach(category -> categoriesMap.put(category, findArticlesByCategory(category)));
            }
        }

        if (categories == null) {
            categories = new ArrayList<>();
        }

        FepLog.logDebug("IbtContent.findAllCategories: categories size " + categories.size());
        FepLog.logDebug("IbtContent.findAllCategories: categories map 2" + categoriesMap);

        return categories;
    }

}
