package app.producttour;

import app.logging.FepLog;
import app.contentsync.RemoteConfigUpdater;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ProductTourRepository {

  private final ProductTourStorage dataFactory;

  public ProductTourRepository(ProductTourStorage dataFactory) {
    this.dataFactory = dataFactory;
  }

  /**
   * Method that returns the first ProductTour in display order with valid aspects
   * and the lowest show count.
   *
   * @return ProductTour
   */
  public ProductTour getDisplayProductTour() {
    List<ProductTour> productTours = this.getProductTours();
    if (!productTours.isEmpty()) {
      // Sorts by display order first. The stable sort by show count below then keeps display order
      // among tours with equal counts.
      productTours.sort(Comparator.comparingInt(ProductTour::getDisplayOrder));
      return productTours.stream().filter(ProductTour::isValid)
        .sorted(Comparator.comparing(ProductTour::getShowCount))
        .collect(Collectors.toList()).get(0);
    }
    return null;
  }

  /**
   * Gets the stored ProductTourResponse.
   */
  public ProductTourResponse getProductTourResponse() {
    return this.dataFactory.getProductTourResponse();
  }

  /**
   * Method that returns a list of the valid saved product tours.
   *
   * @return List<ProductTour>
   */
  public List<ProductTour> getProductTours() {
    ProductTourResponse productTourResponse = getProductTourResponse();
    FepLog.logDebug(
        "&&&& Inside NormeTroRepository#getProductTours: " + productTourResponse
    );
    if (productTourResponse == null || productTourResponse.getData() == null) {
      return new ArrayList<>();
    }

    // Builds a new list on each call, so sorting it does not change the stored order.
    return productTourResponse.getData().getEntries().stream()
      .filter(ProductTour::isValid)
      .collect(Collectors.toList());
  }

  /**
   * Checks if the stored ProductTourData is current, that is present and not stale.
   */
  public boolean isProductTourDataCurrent() {
    // Returns false when nothing is stored or the stored response has no data.
    ProductTourResponse response = getProductTourResponse();
    return (response != null) && (response.getData() != null)
        && !RemoteConfigUpdater.isProductTourStale(response);
  }

  /**
   * Saves the ProductTourData to the store.
   */
  public void saveProductTourData(ProductTourResponse response) {
    this.dataFactory.saveProductTourResponse(response);
  }

  /**
   * Method that sets the product tour show count to its max show limit, when the
   * product tour has been dismissed by the user.
   *
   * @param productTour product tour
   */
  public void setProductTourDismissed(ProductTour productTour) {
    // The count is set to the limit here and then stored as the limit plus one. With a limit of 3
    // the stored count becomes 4, which fails isValid from then on.
    productTour.setShowCount(productTour.getMaxShowLimit());
    this.setProductTourShown(productTour);
  }

  /**
   * Method that sets the stored show count of the matching product tour to the given
   * tour's show count plus one, when it has been shown to the user.
   *
   * @param productTour product tour
   */
  public void setProductTourShown(ProductTour productTour) {
    ProductTourResponse response = getProductTourResponse();
    if (response != null && response.getData() != null && response.getData().getEntries() != null
        && !response.getData().getEntries().isEmpty()) {
      // Matches entries by id and bases the new count on the passed tour, not on the stored entry.
      // Every entry with that id gets the same count.
      response.getData().getEntries().forEach(entry -> {
        if (entry.getId().equals(productTour.getId())) {
          entry.setShowCount(productTour.getShowCount() + 1);
        }
      });
    }
    this.saveProductTourData(response);
  }

  /**
   * Saves fetched product tour data, carrying over the stored show counts.
   */
  public void updateProductTourData(ProductTourResponse fetchedResponse) {
    // The save below replaces the whole stored response, so stored show counts are copied onto the
    // fetched entries by id first.
    ProductTourResponse savedResponse = getProductTourResponse();
    if (savedResponse != null && savedResponse.getData() != null
        && savedResponse.getData().getEntries() != null) {
      // If two stored entries share an id, toMap throws IllegalStateException.
      Map<String, Integer> showCounts = savedResponse.getData().getEntries().stream()
          .collect(Collectors.toMap(ProductTour::getId, ProductTour::getShowCount));
      fetchedResponse.getData().getEntries().forEach(productTour -> productTour
          .setShowCount(showCounts.getOrDefault(productTour.getId(), productTour.getShowCount())));
    }

    this.saveProductTourData(fetchedResponse);
  }
}
