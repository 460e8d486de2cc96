/*
 * Gson model for one product tour card, holding its texts, action target, icon key, display order,
 * expiry and show limits. isValid combines field checks with hasExpired and checkForPreEffective,
 * which read DateFormatter and AppSession, to decide whether the card can still be shown. getIcon
 * maps the icon key to a drawable resource. The limit only takes effect if showCount is updated
 * through setShowCount.
 */
package app.producttour;

import android.text.TextUtils;

import app.member.state.AppSession;
import app.ui.DateFormatter;

import com.pelvotro.fepblue.R;
import com.google.gson.annotations.SerializedName;

public class ProductTour {
  @SerializedName("actionRequiresLogin")
  private Boolean actionRequiresLogin;

  @SerializedName("actionTarget")
  private String actionTarget;

  @SerializedName("actionText")
  private String actionText;

  @SerializedName("dismissText")
  private String dismissText;

  @SerializedName("displayOrder")
  private Integer displayOrder;

  @SerializedName("expiry")
  private String expiry;

  @SerializedName("iconId")
  private String iconId;

  @SerializedName("id")
  private String id;

  @SerializedName("maxShowLimit")
  private Integer maxShowLimit;

  /**
   * Primitive boolean, so a missing key reads as false and the tour is then rejected while the
   * session is pre-effective.
   */
  @SerializedName("validForPreEffective")
  private boolean validForPreEffective;

  /**
   * Starts at 0, so a fresh tour passes the limit check whenever maxShowLimit is at least 1.
   */
  private Integer showCount = 0;

  @SerializedName("subtitle")
  private String subtitle;

  @SerializedName("title")
  private String title;

  /**
   * True unless the session is pre-effective and this tour is not flagged for it: pre-effective
   * with the flag false gives false, every other combination gives true.
   */
  private boolean checkForPreEffective() {
    return !AppSession.isPreEffective() || validForPreEffective;
  }

  /**
   * A null or empty expiry counts as expired, so isValid rejects a tour that has no expiry date;
   * otherwise the result depends on DateFormatter.isDatePast reading the string.
   */
  private boolean hasExpired() {
    return TextUtils.isEmpty(expiry) || DateFormatter.isDatePast(expiry);
  }

  public Boolean getActionRequiresLogin() {
    return actionRequiresLogin;
  }

  public String getActionTarget() {
    return actionTarget;
  }

  public String getActionText() {
    return actionText;
  }

  public String getDismissText() {
    return dismissText;
  }

  public Integer getDisplayOrder() {
    return displayOrder;
  }

  public String getExpiry() {
    return expiry;
  }

  /**
   * Gets the icon resource identifier based on the iconId value.
   */
  public int getIcon() {
    // Switching on a null String throws NullPointerException, so null is mapped to "" first and
    // falls through to default. Unknown keys also yield 0, which is not a drawable resource id.
    switch (iconId == null ? "" : iconId) {
      case "memberIdCard":
        return R.drawable.ic_pt_member_id;
      case "findProviders":
        return R.drawable.ic_slight_provider_finder;
      case "getCare":
        return R.drawable.ic_slight_get_care;
      case "virtualDoctor":
        return R.drawable.ic_virtual_doctor_32;
      case "benefitsGuide":
        return R.drawable.ic_benefits;
      case "claims":
        return R.drawable.ic_claims;
      case "financialDashboard":
        return R.drawable.ic_udark_financial_dashboard;
      default:
        return 0;
    }
  }

  public String getIconId() {
    return iconId;
  }

  public String getId() {
    return id;
  }

  public Integer getMaxShowLimit() {
    return maxShowLimit;
  }

  public Integer getShowCount() {
    return showCount;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Every display text must be non-empty, displayOrder must be zero or more, and showCount must
   * stay below maxShowLimit, which must be given. For example, a limit of 3 allows counts 0, 1 and 2.
   */
  public boolean isValid(){
     // The checks run left to right and stop at the first false, so displayOrder and maxShowLimit
     // are null-checked before they are unboxed for comparison. subtitle, iconId and
     // actionRequiresLogin are not checked.
     return (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(title) && displayOrder != null
          && displayOrder >= 0 && !TextUtils.isEmpty(actionText)
          && !TextUtils.isEmpty(dismissText) && !TextUtils.isEmpty(actionTarget)
          && !hasExpired() && maxShowLimit != null && showCount < maxShowLimit
          && checkForPreEffective());
  }

  public boolean isValidForPreEffective() {
    return validForPreEffective;
  }

  public void setActionRequiresLogin(Boolean actionRequiresLogin) {
    this.actionRequiresLogin = actionRequiresLogin;
  }

  public void setActionTarget(String actionTarget) {
    this.actionTarget = actionTarget;
  }

  public void setActionText(String actionText) {
    this.actionText = actionText;
  }

  public void setDismissText(String dismissText) {
    this.dismissText = dismissText;
  }

  public void setDisplayOrder(Integer displayOrder) {
    this.displayOrder = displayOrder;
  }

  public void setExpiry(String expiry) {
    this.expiry = expiry;
  }

  public void setIconId(String iconId) {
    this.iconId = iconId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMaxShowLimit(Integer maxShowLimit) {
    this.maxShowLimit = maxShowLimit;
  }

  public void setShowCount(Integer showCount) {
    this.showCount = showCount;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setValidForPreEffective(boolean validForPreEffective) {
    this.validForPreEffective = validForPreEffective;
  }
}
