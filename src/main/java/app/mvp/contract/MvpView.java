package app.mvp.contract;

/**
 * Base view interface for MVP pattern.
 */
public interface MvpView {
}
