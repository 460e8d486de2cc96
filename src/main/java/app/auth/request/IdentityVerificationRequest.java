/*
 * Holds the values entered during identity verification: user name, several one-time codes, claim
 * and date strings, a second-factor token, and device details. Its constructor is package-private,
 * so code outside this package creates instances through IdentityVerificationRequestBuilder. The
 * class exposes only getters, so the values cannot be changed after construction.
 */
package app.auth.request;

public class IdentityVerificationRequest {

  private String userName;
  private String otpCode;
  private String csrCode;
  private String eobClaimNumber;
  private String serviceBeginDate;
  private String secondFactorAuthToken;
  private boolean isRememberDevice;
  private String deviceAppId;

  public String getCsrCode() {
    return csrCode;
  }

  public String getDeviceAppId() {
    return deviceAppId;
  }

  public String getEobClaimNumber() {
    return eobClaimNumber;
  }

  /**
   * The getter keeps the field's "is" prefix, which gives the doubled name getIsRememberDevice.
   */
  public boolean getIsRememberDevice() {
    return isRememberDevice;
  }

  public String getOtpCode() {
    return otpCode;
  }

  public String getSecondFactorAuthToken() {
    return secondFactorAuthToken;
  }

  public String getServiceBeginDate() {
    return serviceBeginDate;
  }

  public String getUserName() {
    return userName;
  }

  /**
   * Private, so no caller can create an instance with every string field left null.
   */
  private IdentityVerificationRequest() {
    // no-op
  }

  /**
   * Stores each argument exactly as given, without null or format checks; the builder's
   * empty-string defaults are the only guard against nulls.
   */
  IdentityVerificationRequest(final String userName, final String otpCode, final String csrCode, final String eobClaimNumber, final String serviceBeginDate, final String secondFactorAuthToken, final boolean isRememberDevice, final String deviceAppId) {
    this.userName = userName;
    this.otpCode = otpCode;
    this.csrCode = csrCode;
    this.eobClaimNumber = eobClaimNumber;
    this.serviceBeginDate = serviceBeginDate;
    this.secondFactorAuthToken = secondFactorAuthToken;
    this.isRememberDevice = isRememberDevice;
    this.deviceAppId = deviceAppId;
  }
}
