/*
 * Subclass of AuthResponse that adds no fields or methods of its own.
 */
package app.model;

import app.fep.auth.AuthResponse;

public class DefaultResponse extends AuthResponse {
}
