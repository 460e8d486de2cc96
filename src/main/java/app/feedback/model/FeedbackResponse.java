package app.feedback.model;

import app.response.ApiResponse;

/**
 * Reply to the member feedback request. It carries only the common envelope.
 */
public class FeedbackResponse extends ApiResponse {
}
