/*
 * Declares no members of its own, so it carries only what SmcGetInquiryCreateResponse defines.
 */
package app.smc.inquiry;

public class EmptyDataResponse extends SmcGetInquiryCreateResponse {
}
