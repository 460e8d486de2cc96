/*
 * Collects the fields of an IdentityVerificationRequest through chained setters, each of which
 * returns the same builder. Every string starts as an empty string rather than null, and the
 * remember-device flag starts false. build() can be called any number of times, and each call
 * returns a new request built from the builder's current values.
 */
package app.auth.request;

public class IdentityVerificationRequestBuilder {

  /**
   * The empty-string defaults mean a field that is never set reaches the request as "" rather than
   * null.
   */
  private String userName = "";
  private String otpCode = "";
  private String csrCode = "";
  private String eobClaimNumber = "";
  private String serviceBeginDate = "";
  private String secondFactorAuthToken = "";
  /**
   * Left at Java's default of false unless isRememberDevice(true) is called.
   */
  private boolean isRememberDevice;
  private String deviceAppId = "";

  /**
   * Takes a snapshot of the current values, so later setter calls do not change a request that was
   * already built.
   */
  public IdentityVerificationRequest build() {
    return new IdentityVerificationRequest(userName, otpCode, csrCode, eobClaimNumber, serviceBeginDate, secondFactorAuthToken, isRememberDevice, deviceAppId);
  }

  /**
   * Each setter also accepts null and passes it through to build unchanged, which replaces the
   * empty-string default.
   */
  public IdentityVerificationRequestBuilder csrCode(final String csrCode) {
    this.csrCode = csrCode;
    return this;
  }

  public IdentityVerificationRequestBuilder deviceAppId(final String deviceAppId) {
    this.deviceAppId = deviceAppId;
    return this;
  }

  public IdentityVerificationRequestBuilder eobClaimNumber(final String eobClaimNumber) {
    this.eobClaimNumber = eobClaimNumber;
    return this;
  }

  public IdentityVerificationRequestBuilder isRememberDevice(final boolean isRememberDevice) {
    this.isRememberDevice = isRememberDevice;
    return this;
  }

  public IdentityVerificationRequestBuilder otpCode(final String otpCode) {
    this.otpCode = otpCode;
    return this;
  }

  public IdentityVerificationRequestBuilder secondFactorAuthToken(final String secondFactorAuthToken) {
    this.secondFactorAuthToken = secondFactorAuthToken;
    return this;
  }

  public IdentityVerificationRequestBuilder serviceBeginDate(final String serviceBeginDate) {
    this.serviceBeginDate = serviceBeginDate;
    return this;
  }

  public IdentityVerificationRequestBuilder userName(final String userName) {
    this.userName = userName;
    return this;
  }

}
