/*
 * Adds no members to AuthResponse, so instances carry only what AuthResponse defines.
 */
package app.auth.request;

import app.fep.auth.AuthResponse;

public class EmptyVerificationRequest extends AuthResponse {
}
