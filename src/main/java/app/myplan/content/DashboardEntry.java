/*
 * Gson model for one dashboard entry: an id, a title and a subtitle, each of the latter two with a
 * separate "NotLoggedIn" variant, plus a CostTiers value. The ID_ constants hold the id strings
 * that can be compared with getId().
 */
package app.myplan.content;

import app.data.cost.CostTiers;

import com.google.gson.annotations.SerializedName;

public class DashboardEntry {
  /**
   * Known values for the id field; nothing here checks that a parsed id matches one of them, so
   * any string from the JSON is kept.
   */
  public static final String ID_BENEFITS = "BENEFITS";
  public static final String ID_Enrollment = "ENROLLMENT_MANAGEMENT";
  public static final String ID_CLAIMS = "CLAIMS";
  public static final String ID_FINANCIAL_DASHBOARD = "FINANCIAL_DASHBOARD";

  @SerializedName("costs")
  private CostTiers costs;

  @SerializedName("id")
  private String id;

  @SerializedName("subtitle")
  private String subtitle;

  /**
   * Held apart from subtitle, not derived from it; each of the four text fields stays null when
   * its key is absent.
   */
  @SerializedName("subtitleNotLoggedIn")
  private String subtitleNotLoggedIn;

  @SerializedName("title")
  private String title;

  @SerializedName("titleNotLoggedIn")
  private String titleNotLoggedIn;

  public CostTiers getCosts() {
    return costs;
  }

  public String getId() {
    return id;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getSubtitleNotLoggedIn() {
    return subtitleNotLoggedIn;
  }

  public String getTitle() {
    return title;
  }

  public String getTitleNotLoggedIn() {
    return titleNotLoggedIn;
  }

  public void setCosts(CostTiers costs) {
    this.costs = costs;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setSubtitleNotLoggedIn(String subtitleNotLoggedIn) {
    this.subtitleNotLoggedIn = subtitleNotLoggedIn;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitleNotLoggedIn(String titleNotLoggedIn) {
    this.titleNotLoggedIn = titleNotLoggedIn;
  }
}
