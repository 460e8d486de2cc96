/*
 * Empty package-private abstract type that declares no fields or methods.
 */
package app.auth.request;

abstract class AuthRequestBase {
}
