package app.data.push;

import app.response.ApiResponse;

/**
 * Reply to the push-notification device registration. It carries only the common envelope.
 */
public class PushRegistrationResponse extends ApiResponse {
}
