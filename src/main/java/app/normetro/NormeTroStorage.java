package app.normetro;

import app.member.state.AppSession;

/**
 * Both methods use one key, so each save replaces what the next read returns.
 */
public class NormeTroStorage {
  private static final String PRODUCT_TOUR_DATA_KEY = "DataService.normeTro";

  NormeTroResponse getNormeTroResponse() {
    return (NormeTroResponse) AppSession.parseStoredResponse(PRODUCT_TOUR_DATA_KEY,
      new NormeTroResponse());
  }

  void saveNormeTroResponse(NormeTroResponse response) {
    AppSession.storeResponse(PRODUCT_TOUR_DATA_KEY, response);
  }
}
