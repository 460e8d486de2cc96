/*
 * Maps source codes and category codes from the messaging service to display text, using session
 * data for the plan name and the member's name.
 */
package com.pelvotro.fepblue.communication.messages;

import app.member.state.AppSession;

public abstract class MessageLabels {

  /**
   * A null source gives an empty string. A GENERIC_NOTIFICATION source is split further by its
   * category, compared ignoring case, and any source not listed reads as customer service.
   */
  public static String getSourceLabel(String source, String category) {

    if (source == null) {
      return "";
    }

    String sourceLabel;
    switch (source) {
      case "NURSE_LINE":
        sourceLabel = "Nurse line";
        break;
      case "WEBMD_SECURE_MESSAGE":
        sourceLabel ="WebMD Health";
        break;
      case "GENERIC_NOTIFICATION":
        if (category.equalsIgnoreCase("NURSE_CARE_RECOM")) {
          sourceLabel = "Nurse line";
        } else if (category.equalsIgnoreCase("PSR_MESSAGE")) {
          sourceLabel = "WebMD Health";
        } else {
          sourceLabel = "Care Coverage Program";
        }
        break;
      default:
        sourceLabel = "Customer Service";
        break;
    }

    return sourceLabel;
  }

  /**
   * Same dispatch as getSourceLabel, but for the sender's full name. Sources not listed fall back
   * to the session's plan name, and a GENERIC_NOTIFICATION whose category is not NURSE_CARE_RECOM
   * gets the program name.
   */
  public static String getSourceFullName(String source, String category) {

    if (source == null) {
      return "";
    }

    String sourceFullName;
    switch (source) {
      case "NURSE_LINE":
        sourceFullName = "Nurse line";
        break;
      case "WEBMD_SECURE_MESSAGE":
        sourceFullName =  "Example Care Coverage Program";
        break;
      case "GENERIC_NOTIFICATION":
        if (category.equalsIgnoreCase("NURSE_CARE_RECOM")) {
          sourceFullName = "Nurse line";
        } else {
          sourceFullName = "Example Care Coverage Program";
        }
        break;
      default:
        sourceFullName = AppSession.getPlanName();
        break;
    }

    return sourceFullName;
  }

  /**
   * Matches category codes exactly and with case; codes not listed return an empty string. The
   * argument must not be null, because a switch on a null String throws NullPointerException.
   */
  public static String getCategoryLabel(String categoryString) {

    switch (categoryString) {
    case "BENEFITS":
        return "Benefits";
    case "ENROLLMENT":
        return "Enrollment";
    case "ID_CARD":
        return "ID Card";
    case "MEDICAL_CLAIM":
        return "Medical/Dental Claims";
    case "EOB_MAILING_PREFERENCE":
        return "EOB Mailing Preference";
    case "VIEW_PERMISSIONS":
        return "Viewing Permissions";
    case "CARE_MANAGEMENT_REFERRAL":
        return "Care Management Referral";
    case "WEBMD_SECURE_MESSAGE":
        return "Example Care Coverage Program";
    case "NURSE_LINE":
        return "Nurse line";
      case "OTHER":
        return "Other";
    default:
          return "";
    }
  }

  /**
   * Returns the cached full name; for "MEMBER" falls back to "Me" when the name is empty.
   */
  public static String getMemberDisplayName(String creatorId) {
    // Any other creator id returns the session name unchanged, even when it is empty.
    if ("MEMBER".equals(creatorId)){
      return !AppSession.getFullName().isEmpty() ? AppSession.getFullName() : "Me";
    } else {
      return AppSession.getFullName();
    }
  }
}
