/*
 * Reads and writes the product tour reply in the app session under one fixed key;
 * ProductTourRepository loads and saves only through these two methods.
 */
package app.producttour;

import app.member.state.AppSession;

public class ProductTourStorage {
  private static final String PRODUCT_TOUR_DATA_KEY = "DataService.normeTro";

  ProductTourResponse getProductTourResponse() {
    return (ProductTourResponse) AppSession.parseStoredResponse(PRODUCT_TOUR_DATA_KEY,
      new ProductTourResponse());
  }

  void saveProductTourResponse(ProductTourResponse response) {
    AppSession.storeResponse(PRODUCT_TOUR_DATA_KEY, response);
  }
}
