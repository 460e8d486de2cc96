/*
 * Adds no members; it holds exactly what AuthResponse holds.
 */
package app.request.base;

import app.fep.auth.AuthResponse;

public class ApiRequestWrapper extends AuthResponse {
}
