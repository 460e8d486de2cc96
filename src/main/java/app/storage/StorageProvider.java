/*
 * Supplies the initializer that prepares storage before use.
 */
package app.storage;

public interface StorageProvider {

    StorageInitializer getInitializer();

}
