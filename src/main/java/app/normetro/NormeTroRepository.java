package app.normetro;

import app.logging.FepLog;
import app.contentsync.RemoteConfigUpdater;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class NormeTroRepository {

  private final NormeTroStorage dataFactory;

  public NormeTroRepository(NormeTroStorage dataFactory) {
    this.dataFactory = dataFactory;
  }

  /**
   * Method that returns the first NormeTro in display order with valid aspects
   * and the lowest show count.
   *
   * @return NormeTro
   */
  public NormeTro getDisplayNormeTro() {
    List<NormeTro> productTours = this.getProductTours();
    if (!productTours.isEmpty()) {
      // Sorts by display order first. The stable sort by show count below then keeps display order
      // among tours with equal counts.
      productTours.sort(Comparator.comparingInt(NormeTro::getDisplayOrder));
      return productTours.stream().filter(NormeTro::isValid)
        .sorted(Comparator.comparing(NormeTro::getShowCount))
        .collect(Collectors.toList()).get(0);
    }
    return null;
  }

  /**
   * Gets the stored NormeTroResponse.
   */
  public NormeTroResponse getNormeTroResponse() {
    return this.dataFactory.getNormeTroResponse();
  }

  /**
   * Method that returns a list of the valid saved product tours.
   *
   * @return List<NormeTro>
   */
  public List<NormeTro> getProductTours() {
    NormeTroResponse normeTroResponse = getNormeTroResponse();
    FepLog.logDebug(
        "&&&& Inside NormeTroRepository#getProductTours: " + normeTroResponse
    );
    if (normeTroResponse == null || normeTroResponse.getData() == null) {
      return new ArrayList<>();
    }

    // Builds a new list on each call, so sorting it does not change the stored order.
    return normeTroResponse.getData().getEntries().stream()
      .filter(NormeTro::isValid)
      .collect(Collectors.toList());
  }

  /**
   * Checks if the NormeTroData is stale.
   */
  public boolean isNormeTroDataStale() {
    // Returns false when nothing is stored or the stored response has no data.
    NormeTroResponse response = getNormeTroResponse();
    return (response != null) && (response.getData() != null)
        && !RemoteConfigUpdater.isNormeTroStale(response);
  }

  /**
   * Saves the NormeTroData to the store.
   */
  public void saveNormeTroData(NormeTroResponse response) {
    this.dataFactory.saveNormeTroResponse(response);
  }

  /**
   * Method that sets the product tour show count to its max show limit, when the
   * product tour has been dismissed by the user.
   *
   * @param normeTro product tour
   */
  public void setNormeTroDismissed(NormeTro normeTro) {
    // The count is set to the limit here and then stored as the limit plus one. With a limit of 3
    // the stored count becomes 4, which fails isValid from then on.
    normeTro.setShowCount(normeTro.getMaxShowLimit());
    this.setNormeTroShown(normeTro);
  }

  /**
   * Method that sets the stored show count of the matching product tour to the given
   * tour's show count plus one, when it has been shown to the user.
   *
   * @param normeTro product tour
   */
  public void setNormeTroShown(NormeTro normeTro) {
    NormeTroResponse response = getNormeTroResponse();
    if (response != null && response.getData() != null && response.getData().getEntries() != null
        && !response.getData().getEntries().isEmpty()) {
      // Matches entries by id and bases the new count on the passed tour, not on the stored entry.
      // Every entry with that id gets the same count.
      response.getData().getEntries().forEach(entry -> {
        if (entry.getId().equals(normeTro.getId())) {
          entry.setShowCount(normeTro.getShowCount() + 1);
        }
      });
    }
    this.saveNormeTroData(response);
  }

  /**
   * Saves fetched product tour data, carrying over the stored show counts.
   */
  public void updateNormeTroData(NormeTroResponse fetchedResponse) {
    // The save below replaces the whole stored response, so stored show counts are copied onto the
    // fetched entries by id first.
    NormeTroResponse savedResponse = getNormeTroResponse();
    if (savedResponse != null && savedResponse.getData() != null
        && savedResponse.getData().getEntries() != null) {
      // If two stored entries share an id, toMap throws IllegalStateException.
      Map<String, Integer> showCounts = savedResponse.getData().getEntries().stream()
          .collect(Collectors.toMap(NormeTro::getId, NormeTro::getShowCount));
      fetchedResponse.getData().getEntries().forEach(normeTro -> normeTro
          .setShowCount(showCounts.getOrDefault(normeTro.getId(), normeTro.getShowCount())));
    }

    this.saveNormeTroData(fetchedResponse);
  }
}
