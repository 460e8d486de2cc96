/*
 * Empty holder for a delete reply's "data" value; with no fields, Gson skips whatever keys that
 * object contains.
 */
package app.smc.inquiry;

public class SmcGetInquiryDeleteData {
}
